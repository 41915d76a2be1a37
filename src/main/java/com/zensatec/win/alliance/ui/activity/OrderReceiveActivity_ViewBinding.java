/*
 * Connects the order-receive screen's views to fields of an OrderReceiveActivity and sends clicks
 * on the confirm-receipt view to its OnClick method. The constructor looks up each view by
 * resource id under a root view and throws at once if one is missing. unbind later clears the same
 * fields and the listener. The two must pair up: construct once on the UI thread, then unbind at
 * most once.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class OrderReceiveActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled here; unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    private OrderReceiveActivity target;

    /**
     * Kept so unbind can detach the listener, because the activity has no field for this view.
     */
    private View tvSubmitReceiveView;

    @UiThread
    public OrderReceiveActivity_ViewBinding(OrderReceiveActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or every required lookup throws.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public OrderReceiveActivity_ViewBinding(final OrderReceiveActivity target, View source) {

        this.target = target;

        //订单信息
        target.tvGoodNameTop = Utils.findRequiredViewAsType(source, R.id.good_name_top, "field 'tvGoodNameTop'", TextView.class);
        target.tvGoodPriceTop = Utils.findRequiredViewAsType(source, R.id.good_price_top, "field 'tvGoodPriceTop'", TextView.class);

        target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.good_price, "field 'tvGoodPrice'", TextView.class);
        target.tvGoodPricePT = Utils.findRequiredViewAsType(source, R.id.good_price_pintuan, "field 'tvGoodPricePT'", TextView.class);

        target.tvGoodSpecifiTop = Utils.findRequiredViewAsType(source, R.id.good_Specifi_top, "field 'tvGoodSpecifiTop'", TextView.class);

        target.IvGoodImage = Utils.findRequiredViewAsType(source, R.id.good_image, "field 'IvGoodImage'", ImageView.class);
        target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'tvGoodName'", TextView.class);
        target.tvGoodSpecifi = Utils.findRequiredViewAsType(source, R.id.good_Specifi, "field 'tvGoodSpecifi'", TextView.class);
        target.tvGoodPriceTotal = Utils.findRequiredViewAsType(source, R.id.good_price_total, "field 'tvGoodPriceTotal'", TextView.class);

        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);

        //预估收货规则
        target.tvReceiveRule = Utils.findRequiredViewAsType(source, R.id.receive_rule, "field 'tvReceiveRule'", TextView.class);

        //确认收货
        tvSubmitReceiveView = Utils.findRequiredView(source, R.id.tv_submit_receive, "method 'OnClick'");
        // The debouncing listener ignores repeat clicks in quick succession, so a fast double tap
        // reaches OnClick once.
        tvSubmitReceiveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {

        OrderReceiveActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's view references, so any code that runs after
        // unbind sees null views.
        target.tvGoodNameTop = null;
        target.tvGoodPriceTop = null;
        target.tvGoodPrice = null;
        target.tvGoodPricePT = null;
        target.tvGoodSpecifiTop = null;
        target.IvGoodImage = null;
        target.tvGoodName = null;
        target.tvGoodSpecifi = null;
        target.tvGoodPriceTotal = null;
        target.tvOrderNumber = null;
        target.tvCreateTime = null;
        target.tvReceiveRule = null;

        // The listener is removed so the held view no longer points back to the activity through
        // the anonymous class.
        tvSubmitReceiveView.setOnClickListener(null);
        tvSubmitReceiveView = null;

    }


}
