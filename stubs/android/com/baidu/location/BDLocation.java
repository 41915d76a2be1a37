// Stand-in for Baidu Location's BDLocation: one fix. locType 61 = GPS, 161 = network, 62 = no fix
// (then latitude/longitude are 4.9E-324 as Baidu reports them). No address lookup here: getAddrStr() is null.
package com.baidu.location;

public class BDLocation {
    private final int locType;
    private final double latitude;
    private final double longitude;

    BDLocation(int locType, double latitude, double longitude) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return null;
    }
}
