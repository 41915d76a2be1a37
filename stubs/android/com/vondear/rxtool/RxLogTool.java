// Stand-in for RxTool's RxLogTool: info logs through android.util.Log.
package com.vondear.rxtool;

import android.util.Log;

public class RxLogTool {
    public static void i(Object msg) {
        i("RxLogTool", msg);
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
