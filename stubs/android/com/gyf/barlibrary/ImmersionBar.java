// Stand-in for ImmersionBar 2.3: collects the bar settings and on init() applies them to the activity's window (bar colours, light/dark icons, soft-input mode).
package com.gyf.barlibrary;

import android.app.Activity;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private final Activity activity;
    private boolean keyboardEnable, darkFont, fullScreen;
    private int keyboardMode, statusBarColor, navigationBarColor;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar keyboardEnable(boolean enable, int keyboardMode) {
        keyboardEnable = enable;
        this.keyboardMode = keyboardMode;
        return this;
    }

    public ImmersionBar navigationBarWithKitkatEnable(boolean enable) {
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = colorRes;
        return this;
    }

    /**
     * statusAlpha is ignored here, while ImmersionBar uses it to darken the status bar on devices
     * that cannot show dark icons.
     */
    public ImmersionBar statusBarDarkFont(boolean darkFont, float statusAlpha) {
        this.darkFont = darkFont;
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        navigationBarColor = colorRes;
        return this;
    }

    public ImmersionBar fullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public void init() {
        if (activity == null) return;
        Window window = activity.getWindow();
        if (keyboardEnable) window.setSoftInputMode(keyboardMode);
        // Below API 21 this stub applies no bar settings, unlike ImmersionBar, which makes the
        // bars translucent on KitKat.
        if (Build.VERSION.SDK_INT < 21) return;
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (statusBarColor != 0) window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColor));
        if (navigationBarColor != 0) window.setNavigationBarColor(ContextCompat.getColor(activity, navigationBarColor));
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= 23) {
            flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        flags = fullScreen ? flags | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION : flags & ~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Empty here, whereas ImmersionBar frees what it kept for the activity.
     */
    public void destroy() {
    }
}
