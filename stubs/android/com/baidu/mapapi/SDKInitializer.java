// Stand-in for Baidu Map's SDKInitializer: nothing to load here (no native map engine).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
