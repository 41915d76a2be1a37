// Stand-in for utilcode's LogUtils: error logs of the joined arguments through android.util.Log.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {
    public static void e(Object... contents) {
        StringBuilder sb = new StringBuilder();
        for (Object o : contents) sb.append(o).append(' ');
        // Fixed tag here; utilcode by default tags with the calling class.
        Log.e("LogUtils", sb.toString().trim());
    }
}
