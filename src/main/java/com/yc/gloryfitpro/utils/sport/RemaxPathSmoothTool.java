package com.yc.gloryfitpro.utils.sport;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Smooths a recorded track for drawing: repeated points are dropped and every point is averaged
 * with its neighbours (intensity points on each side); the first and the last point stay where
 * they were.
 */
public class RemaxPathSmoothTool {

    private int intensity = 3;

    public void setIntensity(int intensity) {
        this.intensity = Math.max(0, intensity);
    }

    public List<LatLng> pathOptimize(List<LatLng> points) {
        List<LatLng> clean = new ArrayList<>();
        if (points == null) {
            return clean;
        }
        for (LatLng point : points) {
            LatLng last = clean.isEmpty() ? null : clean.get(clean.size() - 1);
            if (last == null || last.latitude != point.latitude || last.longitude != point.longitude) {
                clean.add(point);
            }
        }
        if (clean.size() < 3 || intensity == 0) {
            return clean;
        }
        List<LatLng> smooth = new ArrayList<>(clean.size());
        int last = clean.size() - 1;
        for (int i = 0; i <= last; i++) {
            if (i == 0 || i == last) {
                smooth.add(clean.get(i));
                continue;
            }
            // The window shrinks near the ends so it stays centred on the point.
            int half = Math.min(intensity, Math.min(i, last - i));
            double lat = 0;
            double lng = 0;
            for (int j = i - half; j <= i + half; j++) {
                lat += clean.get(j).latitude;
                lng += clean.get(j).longitude;
            }
            int n = 2 * half + 1;
            smooth.add(new LatLng(lat / n, lng / n));
        }
        return smooth;
    }
}
