// Stand-in for Baidu's internal map.ag: a track to draw (c = move along the track); nothing draws it here.
package com.baidu.platform.comapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.List;

public class ag {
    public boolean c;

    public ag(ap base) {
    }

    public void a(List<GeoPoint> points) {
    }

    public void a(ar line) {
    }
}
