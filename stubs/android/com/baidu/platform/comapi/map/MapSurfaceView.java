// Stand-in for Baidu's internal map.MapSurfaceView (no GL surface here): its base map and the overlays it holds.
package com.baidu.platform.comapi.map;

import com.baidu.mapsdkplatform.comapi.map.a.a;
import com.baidu.mapsdkplatform.comapi.map.d;

import java.util.ArrayList;
import java.util.List;

public class MapSurfaceView {
    private final d baseMap = new d();
    private final List<a> overlays = new ArrayList<>();

    public d getBaseMap() {
        return baseMap;
    }

    public void addOverlay(a overlay) {
        overlays.add(overlay);
    }

    public void removeOverlay(a overlay) {
        overlays.remove(overlay);
    }
}
