// Stand-in for Baidu's internal map.ap: a track's base line style (colour, width).
package com.baidu.platform.comapi.map;

public class ap {
    int color;
    int width;

    public ap a(int color) {
        this.color = color;
        return this;
    }

    public ap b(int width) {
        this.width = width;
        return this;
    }
}
