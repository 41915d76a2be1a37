// Stand-in for Baidu Map's model.CoordUtil: LatLng <-> Mercator metres (spherical Mercator; GeoPoint is (y, x)).
package com.baidu.mapapi.model;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class CoordUtil {
    private static final double R = 6378137;

    public static GeoPoint ll2mc(LatLng ll) {
        // Spherical Mercator here; the Baidu SDK's own Mercator projection gives different values.
        double y = R * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(ll.latitude) / 2));
        return new GeoPoint(y, R * Math.toRadians(ll.longitude));
    }

    public static LatLng mc2ll(GeoPoint p) {
        double lat = Math.toDegrees(2 * Math.atan(Math.exp(p.getLatitudeE6() / R)) - Math.PI / 2);
        return new LatLng(lat, Math.toDegrees(p.getLongitudeE6() / R));
    }
}
