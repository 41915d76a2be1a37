// Stand-in for Baidu Map's MarkerOptions.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    @Override
    Marker build() {
        // Unlike the Baidu SDK, a null icon is not rejected here.
        if (position == null) throw new IllegalArgumentException("marker's position can not be null");
        return new Marker(position, title, icon);
    }
}
