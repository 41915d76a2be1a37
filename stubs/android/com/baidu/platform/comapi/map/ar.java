// Stand-in for Baidu's internal map.ar: a track's drawn line style (kind, colour, width).
package com.baidu.platform.comapi.map;

public class ar {
    int kind;
    int color;
    int width;

    public ar d(int kind) {
        this.kind = kind;
        return this;
    }

    public ar a(int color) {
        this.color = color;
        return this;
    }

    public ar b(int width) {
        this.width = width;
        return this;
    }
}
