package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A plain stand-in for the AMap search SDK written for this app: requestInputtipsAsyn answers on
 * the main thread, with code 1000, two tips made from the query (it asks no service): for keyword
 * K, "K" at a point near the city (a city "lat_lon" as RegeocodeAddress.getAdCode() gives, else
 * 39.90923, 116.397428), within 0.1 degree by K's hash, its district and address from that point;
 * and "K(区域)", an area tip without a point.
 */
public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        double lat = 39.90923, lon = 116.397428;
        String[] city = query.city == null ? new String[0] : query.city.split("_");
        if (city.length == 2) {
            try {
                lat = Double.parseDouble(city[0]);
                lon = Double.parseDouble(city[1]);
            } catch (NumberFormatException e) {
                lat = 39.90923;
                lon = 116.397428;
            }
        }
        int hash = query.keyword.hashCode();
        LatLonPoint point = new LatLonPoint(lat + (hash % 100) / 1000.0, lon + ((hash / 100) % 100) / 1000.0);
        String district = (point.getLatitude() >= 0 ? "北纬" : "南纬")
                + String.format(Locale.US, "%.2f", Math.abs(point.getLatitude()))
                + (point.getLongitude() >= 0 ? " 东经" : " 西经")
                + String.format(Locale.US, "%.2f", Math.abs(point.getLongitude()));
        final List<Tip> tips = new ArrayList<>();
        tips.add(new Tip(query.keyword, district,
                String.format(Locale.US, "(%.5f, %.5f)", point.getLatitude(), point.getLongitude()), point));
        tips.add(new Tip(query.keyword + "(区域)", district, "", null));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, 1000);
                }
            }
        });
    }
}
