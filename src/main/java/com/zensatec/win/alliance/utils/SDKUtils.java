/*
 * Tells whether the device runs API level 21 (Lollipop) or newer.
 */
package com.zensatec.win.alliance.utils;

import android.os.Build;

public class SDKUtils {
    public static boolean hasLOLLIPOP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
