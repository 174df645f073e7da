/* Stand-in for Google Maps (play-services-maps), which needs the Google Play services app this test phone lacks: the map keeps what is drawn on it. */
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A map without tiles: it keeps the lines and markers added to it, the camera and the settings,
 * and draws the kept lines and markers (fitted to the view) on its view and into snapshots.
 */
public final class GoogleMap {

    /** Told the picture of the map. */
    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private static final int SNAPSHOT_SIZE = 512;

    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(0, 0)).zoom(2).build();
    private boolean myLocationEnabled;
    /** The view showing this map, redrawn on every change; null before the fragment has one. */
    private SupportMapFragment.MapView view;

    GoogleMap() {
    }

    void setView(SupportMapFragment.MapView view) {
        this.view = view;
        changed();
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        changed();
        return polyline;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        changed();
        return marker;
    }

    /** Moves at once; there is no animation to wait for. */
    public void animateCamera(CameraUpdate update) {
        cameraPosition = update.position;
        changed();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The lines added, oldest first. */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    /** A picture of the kept lines and markers, the size of the map's view, on the main thread. */
    public void snapshot(SnapshotReadyCallback callback) {
        int w = view != null && view.getWidth() > 0 ? view.getWidth() : SNAPSHOT_SIZE;
        int h = view != null && view.getHeight() > 0 ? view.getHeight() : SNAPSHOT_SIZE;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        draw(canvas, w, h);
        mainHandler.post(() -> callback.onSnapshotReady(bitmap));
    }

    private void changed() {
        if (view != null) {
            view.postInvalidate();
        }
    }

    /** Draws lines and markers, scaled so all their points fit in w x h with a margin. */
    void draw(Canvas canvas, int w, int h) {
        double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE, minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
        List<LatLng> all = new ArrayList<>();
        for (Polyline polyline : polylines) {
            all.addAll(polyline.getPoints());
        }
        for (Marker marker : markers) {
            all.add(marker.getPosition());
        }
        if (all.isEmpty()) {
            return;
        }
        for (LatLng p : all) {
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude);
            maxLng = Math.max(maxLng, p.longitude);
        }
        float margin = Math.min(w, h) * 0.1f;
        double span = Math.max(Math.max(maxLat - minLat, maxLng - minLng), 1e-9);
        double scale = (Math.min(w, h) - 2 * margin) / span;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline polyline : polylines) {
            paint.setColor(polyline.getColor());
            paint.setStrokeWidth(polyline.getWidth());
            List<LatLng> points = polyline.getPoints();
            for (int i = 1; i < points.size(); i++) {
                LatLng a = points.get(i - 1);
                LatLng b = points.get(i);
                canvas.drawLine(x(a, minLng, scale, margin), y(a, maxLat, scale, margin),
                        x(b, minLng, scale, margin), y(b, maxLat, scale, margin), paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        for (Marker marker : markers) {
            LatLng p = marker.getPosition();
            canvas.drawCircle(x(p, minLng, scale, margin), y(p, maxLat, scale, margin), 12f, paint);
        }
    }

    private static float x(LatLng p, double minLng, double scale, float margin) {
        return (float) (margin + (p.longitude - minLng) * scale);
    }

    private static float y(LatLng p, double maxLat, double scale, float margin) {
        return (float) (margin + (maxLat - p.latitude) * scale);
    }
}
