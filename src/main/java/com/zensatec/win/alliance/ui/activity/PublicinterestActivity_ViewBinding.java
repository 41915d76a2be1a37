/*
 * Binds PublicinterestActivity's WebView by id and sends clicks on the back view to onViewClicked.
 * unbind clears the field, removes the listener and throws if it runs twice.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class PublicinterestActivity_ViewBinding implements Unbinder {

    private PublicinterestActivity target;
    /**
     * Held only so unbind can detach its listener.
     */
    private View ivPeopleBackView;

    @UiThread
    public PublicinterestActivity_ViewBinding(PublicinterestActivity target) {
        // Uses the decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublicinterestActivity_ViewBinding(final PublicinterestActivity target, View source) {

        this.target = target;

        //公益活动
        target.interestwebview = Utils.findRequiredViewAsType(source, R.id.interest_webview, "field 'interestwebview'", WebView.class);
        //返回
        ivPeopleBackView = Utils.findRequiredView(source, R.id.iv_people_back, "method 'onViewClicked'");
        // Debounced, so quick repeat taps close the screen only once.
        ivPeopleBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {

        PublicinterestActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.interestwebview = null;
        ivPeopleBackView.setOnClickListener(null);
        ivPeopleBackView = null;

    }
}
