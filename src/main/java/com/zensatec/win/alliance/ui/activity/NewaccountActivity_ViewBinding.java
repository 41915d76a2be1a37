/*
 * Connects NewaccountActivity's view fields and click handler to views under a root. The
 * constructor looks up each view by id and stores it into the activity. It also attaches click
 * listeners to three views, all calling onViewClicked, and keeps those views so unbind can detach
 * them. unbind may run only once: it nulls the activity's view fields and the listeners.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class NewaccountActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. The null check there relies on this to reject a second call.
     */
    private NewaccountActivity target;

    private View rlCleanView;
    private View ivNewaccountBackView;
    private View tvBaocunView;

    @UiThread
    public NewaccountActivity_ViewBinding(NewaccountActivity target) {
        // Uses the window's decor view as the search root, so the content layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewaccountActivity_ViewBinding(final NewaccountActivity target, View source) {
        this.target = target;

        // Each required lookup throws an exception that names the field when the id is missing or
        // the view is of another type.
        target.stswitch = Utils.findRequiredViewAsType(source, R.id.st_switch, "field 'stswitch'", Switch.class);
        target.rggroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rggroup'", RadioGroup.class);
        target.rbbuttonzhifubao = Utils.findRequiredViewAsType(source, R.id.rb_button_zhifubao, "field 'rbbuttonzhifubao'", RadioButton.class);
        target.rbbuttonweixin = Utils.findRequiredViewAsType(source, R.id.rb_button_weixin, "field 'rbbuttonweixin'", RadioButton.class);
        target.etxingming = Utils.findRequiredViewAsType(source, R.id.et_xingming, "field 'etxingming'", EditText.class);
        target.etzhanghao = Utils.findRequiredViewAsType(source, R.id.et_zhanghao, "field 'etzhanghao'", EditText.class);
        target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
        View view;
        // rl_clean is both a field and a click target, so it is found once, then cast and given a
        // listener.
        view = Utils.findRequiredView(source, R.id.rl_clean, "field 'rlclean' and method 'onViewClicked'");
        target.rlclean = Utils.castView(view, R.id.rl_clean, "field 'rlclean'", RelativeLayout.class);
        rlCleanView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap on save sends one
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_newaccount_back, "method 'onViewClicked'");
        ivNewaccountBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_baocun, "method 'onViewClicked'");
        tvBaocunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewaccountActivity target = this.target;
        // A second unbind fails here instead of dereferencing the cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stswitch = null;
        target.rggroup = null;
        target.rbbuttonzhifubao = null;
        target.rbbuttonweixin = null;
        target.etxingming = null;
        target.etzhanghao = null;
        target.tvtitle = null;
        target.rlclean = null;

        // Detaching the listeners stops the views from holding references to the activity after
        // unbinding.
        rlCleanView.setOnClickListener(null);
        rlCleanView = null;
        ivNewaccountBackView.setOnClickListener(null);
        ivNewaccountBackView = null;
        tvBaocunView.setOnClickListener(null);
        tvBaocunView = null;
    }
}
