// Stand-in for Baidu's internal map.ag: a track to draw (points and styles; c = move along the track).
package com.baidu.platform.comapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.List;

public class ag {
    public boolean c;
    final ap base;
    List<GeoPoint> points;
    ar line;

    public ag(ap base) {
        this.base = base;
    }

    public void a(List<GeoPoint> points) {
        this.points = points;
    }

    public void a(ar line) {
        this.line = line;
    }
}
