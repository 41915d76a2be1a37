// Stand-in for Baidu's internal track overlay (comapi.map.a.a): holds the tracks c.java gives it.
package com.baidu.mapsdkplatform.comapi.map.a;

import com.baidu.platform.comapi.map.ag;

import java.util.ArrayList;
import java.util.List;

public class a {
    boolean show;
    boolean animate;
    int animationTime;
    int animationDuration;
    int animationType;
    final List<ag> tracks = new ArrayList<>();

    public void SetOverlayShow(boolean show) {
        this.show = show;
    }

    public void clear() {
        tracks.clear();
    }

    // redraw: nothing is drawn by this stand-in
    public void a() {
    }

    public void a(boolean animate, int time, int duration, int type) {
        this.animate = animate;
        animationTime = time;
        animationDuration = duration;
        animationType = type;
    }

    public void a(ag track) {
        tracks.add(track);
    }
}
