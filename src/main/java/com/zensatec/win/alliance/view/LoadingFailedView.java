package com.zensatec.win.alliance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Full-size "loading failed, tap to retry" placeholder.
 */
public class LoadingFailedView extends TextView {
    public LoadingFailedView(Context context) {
        this(context, null);
    }

    public LoadingFailedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        if (getText().length() == 0) setText("加载失败，点击重试");
    }
}
