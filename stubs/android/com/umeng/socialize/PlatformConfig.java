// Stand-in for Umeng's PlatformConfig: the app keys of the share platforms (unused: no platform app here).
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
