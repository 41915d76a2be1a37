// Stand-in for Umeng's commonsdk UMConfigure: the SDK's start-up call (nothing to start here).
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /**
     * Does nothing here, whereas the Umeng SDK would start its services.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
