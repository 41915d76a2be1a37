// Stand-in for Baidu's internal map.ap: a track's base line style (colour, width); nothing draws it here.
package com.baidu.platform.comapi.map;

public class ap {
    public ap a(int color) {
        return this;
    }

    public ap b(int width) {
        return this;
    }
}
