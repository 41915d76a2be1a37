// Stand-in for Baidu Map's model.LatLngBounds (only its Builder is used; nothing reads the bounds).
package com.baidu.mapapi.model;

public class LatLngBounds {
    public static class Builder {
        public Builder include(LatLng point) {
            return this;
        }
    }
}
