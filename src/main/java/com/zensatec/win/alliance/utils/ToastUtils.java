/*
 * Shows short toasts from a text or a string resource. The previous toast is cancelled first, so
 * only the latest stays on screen. The safe variant posts to the main thread and then does the
 * same.
 */
package com.zensatec.win.alliance.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts through one shared Toast, so repeated messages replace each other.
 */
public class ToastUtils {
    private static Toast sToast;

    public static void showShortToast(Context context, String text) {
        if (context == null) return;
        if (sToast != null) sToast.cancel();
        // The application context keeps the shared Toast from holding on to an activity.
        sToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        sToast.show();
    }

    public static void showShortToast(Context context, int resId) {
        if (context == null) return;
        showShortToast(context, context.getString(resId));
    }

    /** May be called from any thread. */
    public static void showShortToastSafe(final Context context, final int resId) {
        // The toast appears on a later turn of the main loop, not before this method returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showShortToast(context, resId);
            }
        });
    }
}
