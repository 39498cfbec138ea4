/*
 * Draws a grid that moves with the camera, plus the camera's centre and zoom as text, in place of
 * map tiles; dragging moves the camera of its AMap.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

import java.util.Locale;

/**
 * A plain stand-in for the AMap SDK written for this app: draws a placeholder (a grid that moves
 * with the camera, and the camera's centre and zoom as text) instead of map tiles, and never
 * loads anything. Dragging it moves the camera of getMap().
 */
public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;
    private boolean dragged;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Does nothing in this stub, unlike the AMap SDK, where the host must call onCreate for the
     * map to be created.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        map.startLocation();
    }

    public void onPause() {
        map.stopLocation();
    }

    public void onDestroy() {
        map.stopLocation();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Degrees per pixel at the camera's zoom (256 dp tiles). */
    private double degreesPerPixel() {
        return 360.0 / (256 * getResources().getDisplayMetrics().density * Math.pow(2, map.camera().zoom));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragged = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                double step = degreesPerPixel();
                LatLng target = map.camera().target;
                double lat = Math.max(-85, Math.min(85, target.latitude + (event.getY() - lastY) * step));
                double lon = target.longitude - (event.getX() - lastX) * step;
                lon = ((lon + 540) % 360) - 180;
                lastX = event.getX();
                lastY = event.getY();
                dragged = true;
                map.dragTo(new LatLng(lat, lon));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged) {
                    map.dragEnded();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFE6EEDD);
        CameraPosition camera = map.camera();
        double step = degreesPerPixel();
        float cell = 48 * getResources().getDisplayMetrics().density;
        float offX = (float) (-(camera.target.longitude / step) % cell);
        float offY = (float) ((camera.target.latitude / step) % cell);
        paint.setColor(0xFFC8D4BC);
        for (float x = offX - cell; x < getWidth(); x += cell) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (float y = offY - cell; y < getHeight(); y += cell) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        paint.setColor(0xFF37474F);
        canvas.drawText(String.format(Locale.US, "地图占位  %.5f, %.5f  z%.0f",
                camera.target.latitude, camera.target.longitude, camera.zoom),
                paint.getTextSize(), getHeight() - paint.getTextSize(), paint);
    }
}
