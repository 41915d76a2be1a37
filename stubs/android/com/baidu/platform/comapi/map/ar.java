// Stand-in for Baidu's internal map.ar: a track's drawn line style (kind, colour, width); nothing draws it here.
package com.baidu.platform.comapi.map;

public class ar {
    public ar d(int kind) {
        return this;
    }

    public ar a(int color) {
        return this;
    }

    public ar b(int width) {
        return this;
    }
}
