/*
 * Base class for the app's activities on top of BasesActivity. It sets up the title bar, trims and
 * converts text input with fallbacks for empty values, formats dates, loads images through Glide
 * and sets the JPush alias. Location state is static, so the last fix and address are shared by
 * every activity. startMap fills that state through setLocation, which looks up the address on a
 * background thread. The number helpers don't catch parse errors, so non-numeric text throws
 * NumberFormatException.
 */
package com.lanvalor.wuche_shipper.x_base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.xu.xbase.bases.BasesActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's base activity: title bar, value helpers, images, location and the push alias.
 */
public abstract class WCBaseActivity extends BasesActivity {

    /** circle-cropped avatars */
    public static RequestOptions mCircleRequestOptions = RequestOptions.circleCropTransform()
            .placeholder(R.drawable.image_placeholder);
    /**
     * Uses the same placeholder while loading and when the load fails.
     */
    public static RequestOptions mOptions = new RequestOptions()
            .placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder);
    /** last location fix and its address */
    public static double mLongitude;
    public static double mLatitude;
    /**
     * Stays empty until the first geocoding result arrives.
     */
    public static String mAddress = "";
    /** rows the base keeps for list screens (none) */
    protected List<String> mListData = new ArrayList<>();
    /**
     * Kept so that stopLocation can remove the same listener that startMap registered.
     */
    private LocationManager mLocationManager;
    private LocationListener mLocationListener;

    /** fills the shared title bar and wires its back arrow */
    public void appBar(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        // Passing this works because BasesActivity is a View.OnClickListener; the subclass's
        // onClick must handle iv_back.
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    /** a hook for screens that keep rows in mListData; the base adds none */
    protected void addData() {
    }

    /**
     * Leading and trailing spaces are dropped, so "  " gives "".
     */
    public String getETString(EditText et) {
        return et.getText().toString().trim();
    }

    /** lets the field take at most `decimals` digits after the point */
    public void setEditText(EditText et, final int decimals) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example with decimals = 2: "3.456" has the dot at 1, and 5 - 1 - 1 = 3 > 2, so
                // everything from index 4 is deleted, giving "3.45". ".5" becomes "0.5". The edit
                // starts the watcher again, but the second pass finds nothing to change.
                int dot = s.toString().indexOf('.');
                if (dot == 0) {
                    s.insert(0, "0");
                } else if (dot > 0 && s.length() - dot - 1 > decimals) {
                    s.delete(dot + decimals + 1, s.length());
                }
            }
        });
    }

    /** null -> "" */
    public static String getStringText(String s) {
        // Keeps null out of setText and string joins.
        return s == null ? "" : s;
    }

    /** null or empty -> "0" */
    public static String getNumber(String s) {
        // Example: "" gives "0", "12" stays "12"; the text is not checked to be numeric.
        return TextUtils.isEmpty(s) ? "0" : s;
    }

    public double getDouble(String s) {
        // Null or "" gives 0; any other non-numeric text, such as "abc", throws
        // NumberFormatException.
        return TextUtils.isEmpty(s) ? 0 : Double.parseDouble(s);
    }

    public float getFloat(String s) {
        return TextUtils.isEmpty(s) ? 0 : Float.parseFloat(s);
    }

    public int getInt(String s) {
        // Decimals also throw here, for example "3.5".
        return TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s);
    }

    /** yyyy-MM-dd */
    public String getTime(Date date) {
        // A new formatter on each call, so threads never share one; Locale.CHINA keeps the output
        // the same on any device locale.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** yyyy-MM-dd HH:mm */
    public String getTimeMinute(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    /** yyyy-MM-dd HH:mm:ss */
    public String getTimeSecond(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    public void glide(String url, ImageView imageView, RequestOptions options) {
        Glide.with(this).load(url).apply(options).into(imageView);
    }

    /** JPush alias = the user's code */
    public void setALiasAndTags() {
        // 101 is the sequence number JPush returns in its alias callback. UrlContent.USER_CODE is
        // read at call time, so it must be set before this call.
        JPushInterface.setAlias(this, 101, UrlContent.USER_CODE);
    }

    /** starts location updates that fill mLongitude, mLatitude and mAddress */
    @SuppressLint("MissingPermission")
    public void startMap(final Context context) {
        // Reads from the passed context; the activity itself is not used for the system service.
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (mLocationManager == null) return;
        mLocationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                setLocation(context, location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            // Only enabled providers are used; each one reports every 2000 ms with a 0 m minimum
            // distance, so every fix calls setLocation.
            for (String provider : mLocationManager.getProviders(true)) {
                Location last = mLocationManager.getLastKnownLocation(provider);
                // Seeds the fields from the last known fix before any update arrives.
                if (last != null) setLocation(context, last);
                mLocationManager.requestLocationUpdates(provider, 2000, 0, mLocationListener);
            }
        } catch (SecurityException e) {
            // no location permission: the fields keep their last values
            e.printStackTrace();
        }
    }

    public void stopLocation() {
        if (mLocationManager != null && mLocationListener != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
        // The manager stays set; only the listener is dropped, so a second call does nothing
        // harmful.
        mLocationListener = null;
    }

    private static void setLocation(final Context context, final Location location) {
        mLongitude = location.getLongitude();
        mLatitude = location.getLatitude();
        // Without a Geocoder only the coordinates change and mAddress keeps its old value.
        if (!Geocoder.isPresent()) return;
        // getFromLocation can block on the network, so it runs on a new thread for each fix.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Address> list = new Geocoder(context, Locale.CHINA)
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    // At most one result is asked for; with no result or no first address line,
                    // mAddress keeps its previous value.
                    if (list != null && !list.isEmpty() && list.get(0).getAddressLine(0) != null) {
                        mAddress = list.get(0).getAddressLine(0);
                    }
                } catch (Exception e) {
                    // Covers IOException when the geocoding service can't be reached.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
