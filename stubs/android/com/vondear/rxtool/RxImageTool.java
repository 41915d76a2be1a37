// Stand-in for RxTool's RxImageTool: sp to px with the system display metrics.
package com.vondear.rxtool;

import android.content.res.Resources;

public class RxImageTool {
    public static int sp2px(float spValue) {
        return (int) (spValue * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
