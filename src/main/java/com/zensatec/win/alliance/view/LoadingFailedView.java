/*
 * Adds nothing to View beyond the one-argument constructor, so it shows only what is set on it.
 */
package com.zensatec.win.alliance.view;

import android.content.Context;
import android.view.View;

/**
 * The "loading failed" view: BaseActivity only holds it, sets its background and removes it.
 */
public class LoadingFailedView extends View {
    public LoadingFailedView(Context context) {
        super(context);
    }
}
