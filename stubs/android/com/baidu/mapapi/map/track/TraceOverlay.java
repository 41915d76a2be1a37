// Stand-in for Baidu Map's track.TraceOverlay: a track (points, colour, width, animation) to draw.
package com.baidu.mapapi.map.track;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapsdkplatform.comapi.map.a.b;

import java.util.ArrayList;
import java.util.List;

public class TraceOverlay {
    public b mListener;
    private final List<LatLng> points = new ArrayList<>();

    /**
     * Fixed values here; in the Baidu SDK these getters return what TraceOptions set.
     */
    public boolean isAnimate() {
        return true;
    }

    public boolean isTrackMove() {
        return false;
    }

    public int getAnimationTime() {
        return 300;
    }

    public int getAnimationDuration() {
        return 0;
    }

    public int getAnimationType() {
        return 0;
    }

    public int getColor() {
        return 0xAAFF0000;
    }

    public int getWidth() {
        return 14;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
