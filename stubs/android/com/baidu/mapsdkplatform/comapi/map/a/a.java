// Stand-in for Baidu's internal track overlay (comapi.map.a.a): no map engine here, so it draws and keeps nothing.
package com.baidu.mapsdkplatform.comapi.map.a;

import com.baidu.platform.comapi.map.ag;

public class a {
    public void SetOverlayShow(boolean show) {
    }

    public void clear() {
    }

    public void a() {
    }

    public void a(boolean animate, int time, int duration, int type) {
    }

    public void a(ag track) {
    }
}
