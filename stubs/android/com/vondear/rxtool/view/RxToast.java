// Stand-in for RxTool's RxToast: a plain short Toast on the application context (found through ActivityThread), on the main thread.
package com.vondear.rxtool.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class RxToast {
    private static Context context() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application context", e);
        }
    }

    public static void normal(String message) {
        // This shows a plain system Toast, unlike RxToast, which shows its own styled toast
        // layout.
        Runnable show = () -> Toast.makeText(context(), message, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else new Handler(Looper.getMainLooper()).post(show);
    }

    public static void showToast(String message) {
        normal(message);
    }

    public static void showToast(int resId) {
        normal(context().getString(resId));
    }
}
