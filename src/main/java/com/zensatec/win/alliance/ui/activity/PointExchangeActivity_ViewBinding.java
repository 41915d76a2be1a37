/*
 * Binds PointExchangeActivity's input, points label and all-points view by id. Clicks on the
 * all-points, back and submit views all go to the single handler OnClicView. unbind clears the
 * three fields, removes all three listeners and throws if it is called again.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class PointExchangeActivity_ViewBinding implements Unbinder {

    private PointExchangeActivity target;

    /**
     * The three clickable views are held so unbind can detach them; of these, only the all-points
     * view is also a field of the activity.
     */
    private View tvAllExchangeView;
    private View ivBackView;
    private View pointExchangeSubmitView;

    @UiThread
    public PointExchangeActivity_ViewBinding(PointExchangeActivity target) {
        // Searches the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PointExchangeActivity_ViewBinding(final PointExchangeActivity target, View source) {

        this.target = target;

        //自动输入
        tvAllExchangeView = Utils.findRequiredView(source, R.id.tv_all_exchange, "field 'tvAllExchange' and method 'OnClicView'");
        target.tvAllExchange = Utils.castView(tvAllExchangeView, R.id.tv_all_exchange, "field 'tvAllExchange'", TextView.class);
        // Debounced, so rapid repeat taps call OnClicView once.
        tvAllExchangeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClicView(v);
            }
        });

        //积分账户
        target.tvExchangeValue = Utils.findRequiredViewAsType(source, R.id.point_exchange_value, "field 'tvExchangeValue'", TextView.class);
        //编辑框
        target.editValue = Utils.findRequiredViewAsType(source, R.id.edit_value, "field 'editValue'", EditText.class);
        //返回
        ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClicView'");
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClicView(v);
            }
        });

        //提现到余额
        pointExchangeSubmitView = Utils.findRequiredView(source, R.id.point_exchange_submit, "method 'OnClicView'");
        // Submit shares the handler with the other views; OnClicView branches on the view id.
        pointExchangeSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClicView(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {

        PointExchangeActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAllExchange = null;
        target.tvExchangeValue = null;
        target.editValue = null;

        // The listeners are removed so the views no longer reference the activity.
        tvAllExchangeView.setOnClickListener(null);
        tvAllExchangeView = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;

        pointExchangeSubmitView.setOnClickListener(null);
        pointExchangeSubmitView = null;

    }
}
