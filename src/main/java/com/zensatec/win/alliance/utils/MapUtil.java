/*
 * Builds a driving-route URI for the Baidu or Gaode map app and opens it in that app. It also
 * checks whether each app is installed. Callers pass Baidu coordinates, and the Gaode route
 * converts them first through bd09ToGcj02. Names are URI-encoded, and a null name becomes empty.
 * startActivity throws ActivityNotFoundException when the target app is absent, so callers check
 * isBaiduMapInstalled or isGdMapInstalled first.
 */
package com.zensatec.win.alliance.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.zensatec.win.alliance.app.MyAppliaction;

/**
 * Route to a place in the Baidu or Gaode map app. Origin 0/0 means "from where I am".
 */
public class MapUtil {
    public static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    private static final String GAODE_PACKAGE = "com.autonavi.minimap";

    public static boolean isBaiduMapInstalled() {
        return isInstalled(BAIDU_PACKAGE);
    }

    public static boolean isGdMapInstalled() {
        return isInstalled(GAODE_PACKAGE);
    }

    private static boolean isInstalled(String packageName) {
        Context context = MyAppliaction.mContext;
        // Until the application context is stored, both apps report as not installed.
        if (context == null) return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Coordinates in bd09ll, as the Baidu map gives them. */
    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?mode=driving&coord_type=bd09ll");
        // Only both values being zero drop the origin: slat 0 with slon 116.4 still sends one.
        if (slat != 0 || slon != 0) {
            uri.append("&origin=latlng:").append(slat).append(',').append(slon).append("|name:").append(encode(sname));
        }
        uri.append("&destination=latlng:").append(dlat).append(',').append(dlon).append("|name:").append(encode(dname));
        // src identifies the calling app by its own package name.
        uri.append("&src=").append(context.getPackageName());
        start(context, uri.toString(), BAIDU_PACKAGE);
    }

    /** Coordinates in bd09ll; Gaode takes gcj02, so they are converted. */
    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=").append(context.getPackageName());
        if (slat != 0 || slon != 0) {
            // The origin is converted like the destination, so both ends of the route are in one
            // coordinate system.
            double[] s = bd09ToGcj02(slat, slon);
            uri.append("&slat=").append(s[0]).append("&slon=").append(s[1]).append("&sname=").append(encode(sname));
        }
        double[] d = bd09ToGcj02(dlat, dlon);
        uri.append("&dlat=").append(d[0]).append("&dlon=").append(d[1]).append("&dname=").append(encode(dname));
        uri.append("&dev=0&t=0");
        start(context, uri.toString(), GAODE_PACKAGE);
    }

    private static void start(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        // Starting an activity from an application or service context throws unless NEW_TASK is
        // set.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static String encode(String s) {
        return s == null ? "" : Uri.encode(s);
    }

    /** Baidu bd09 to the Mars grid gcj02: {lat, lng}. */
    private static double[] bd09ToGcj02(double lat, double lng) {
        // Index 0 is latitude and index 1 longitude. The point is shifted by fixed offsets, then
        // turned into a radius z and an angle theta, each nudged by a small sine or cosine term;
        // sine of theta gives the latitude and cosine the longitude.
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = lng - 0.0065, y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }
}
