/*
 * Colours the status bar of one activity's window, and switches its text and icons between dark
 * and light. Every call acts on the window captured at construction, and returns early on versions
 * too old for it.
 */
package com.zensatec.win.alliance.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and the shade of its text and icons.
 */
public class ImmersiveStatusBar {
    private final Window mWindow;

    public ImmersiveStatusBar(Activity activity) {
        mWindow = activity.getWindow();
    }

    public void setColorBar(int color) {
        if (!SDKUtils.hasLOLLIPOP()) return;
        // A translucent status bar ignores the colour, and the window paints the bar background
        // only while this flag is set.
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        mWindow.setStatusBarColor(color);
    }

    /** dark: dark text and icons, for a light bar. */
    public void setStatusTextAndIconColor(boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = mWindow.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Reading, then changing one bit, keeps the other system UI flags as they were.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
