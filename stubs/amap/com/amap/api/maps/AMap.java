/*
 * Holds the camera and my-location state of this stub's MapView: camera moves redraw the view and
 * are reported to the camera listener, and my-location follows Android's LocationManager.
 */
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;

/**
 * A plain stand-in for the AMap SDK written for this app: the map of a MapView. It keeps a camera
 * (starting at 39.90923, 116.397428, zoom 10) that moveCamera/animateCamera and dragging the view
 * move; each move is reported to the OnCameraChangeListener on the main thread (onCameraChange,
 * then onCameraChangeFinish). With my-location enabled it follows the device's LocationManager
 * (every enabled provider but "passive", and the newest last known fix) and reports each fix to
 * the OnMyLocationChangeListener; getMyLocation() is the last fix, null before the first.
 */
public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private OnCameraChangeListener cameraListener;
    private OnMyLocationChangeListener locationListener;
    private MyLocationStyle style = new MyLocationStyle();
    private boolean myLocationEnabled;
    private boolean listening;
    private boolean located;
    private Location myLocation;

    private final LocationListener fixes = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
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

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        apply(update);
    }

    /**
     * Moves the camera at once in this stub, with no animation, unlike the AMap SDK, where
     * animateCamera animates the move.
     */
    public void animateCamera(CameraUpdate update) {
        apply(update);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        locationListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.style = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            startLocation();
        } else {
            stopLocation();
        }
    }

    public Location getMyLocation() {
        return myLocation;
    }

    CameraPosition camera() {
        return camera;
    }

    private void apply(CameraUpdate update) {
        camera = new CameraPosition(update.target != null ? update.target : camera.target,
                Float.isNaN(update.zoom) ? camera.zoom : update.zoom);
        view.invalidate();
        final CameraPosition position = camera;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (cameraListener != null) {
                    cameraListener.onCameraChange(position);
                    cameraListener.onCameraChangeFinish(position);
                }
            }
        });
    }

    /** A drag of the view moved the camera to target. */
    void dragTo(LatLng target) {
        camera = new CameraPosition(target, camera.zoom);
        view.invalidate();
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
        }
    }

    void dragEnded() {
        if (cameraListener != null) {
            cameraListener.onCameraChangeFinish(camera);
        }
    }

    void startLocation() {
        if (!myLocationEnabled || listening) {
            return;
        }
        LocationManager manager = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        Location newest = null;
        try {
            for (String provider : manager.getProviders(true)) {
                if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    continue;
                }
                manager.requestLocationUpdates(provider, style.getInterval(), 0, fixes, Looper.getMainLooper());
                listening = true;
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
            }
        } catch (SecurityException e) {
            // No location permission: no fixes.
        }
        if (newest != null) {
            final Location last = newest;
            main.post(new Runnable() {
                @Override
                public void run() {
                    report(last);
                }
            });
        }
    }

    void stopLocation() {
        if (listening) {
            LocationManager manager = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
            manager.removeUpdates(fixes);
            listening = false;
        }
    }

    private void report(Location location) {
        myLocation = location;
        if (!located && style.getMyLocationType() == MyLocationStyle.LOCATION_TYPE_LOCATE) {
            located = true;
            apply(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
        if (locationListener != null) {
            locationListener.onMyLocationChange(location);
        }
    }
}
