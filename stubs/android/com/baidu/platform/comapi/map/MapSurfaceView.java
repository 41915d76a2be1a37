// Stand-in for Baidu's internal map.MapSurfaceView (no GL surface here): its base map; overlays are not drawn.
package com.baidu.platform.comapi.map;

import com.baidu.mapsdkplatform.comapi.map.a.a;
import com.baidu.mapsdkplatform.comapi.map.d;

public class MapSurfaceView {
    private final d baseMap = new d();

    public d getBaseMap() {
        return baseMap;
    }

    public void addOverlay(a overlay) {
    }

    public void removeOverlay(a overlay) {
    }
}
