/*
 * Keeps one spinner dialog, rebuilt whenever getInstance is asked for a different owning context.
 * OkGoUtils shows it during progress requests. Its window background is made fully transparent,
 * and touches outside it do not close it.
 */
package com.zensatec.win.alliance.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The shared "loading" dialog: a spinner in the middle of the screen. One at a time, made anew
 * when another screen asks for it.
 */
public class LoadingDialog extends Dialog {
    private static LoadingDialog sInstance;
    private final Context mOwner;

    private LoadingDialog(Context context) {
        super(context);
        mOwner = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(0));
    }

    public static synchronized LoadingDialog getInstance(Context context) {
        // The owner is compared by identity. A new screen gets a new dialog, and the old dialog is
        // just dropped, not dismissed.
        if (sInstance == null || sInstance.mOwner != context) {
            sInstance = new LoadingDialog(context);
        }
        return sInstance;
    }

    /**
     * Passing null makes the next getInstance build a fresh dialog.
     */
    public static synchronized void setInstance(LoadingDialog dialog) {
        sInstance = dialog;
    }
}
