/*
 * Binds the six PeopleActivity view fields (the list and the share, member, valid-member, weekly
 * and total counters) by id under a root view. Clicks on the back and web-link views both go to
 * onViewClidked, which separates them by id. unbind reverses all of this: it clears the fields,
 * detaches both listeners and refuses to run twice.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class PeopleActivity_ViewBinding implements Unbinder {

    /**
     * unbind sets this to null, and a null here means the bindings are already cleared.
     */
    private PeopleActivity target;

    /**
     * Both clickable views are held here because the activity has no fields for them, and unbind
     * needs them to remove the listeners.
     */
    private View ivPeopleBackView;
    private View tvPeopleView;

    @UiThread
    public PeopleActivity_ViewBinding(PeopleActivity target) {
        // Uses the decor view as the root, so the content view must be set before this constructor
        // runs or the lookups throw.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public PeopleActivity_ViewBinding(final PeopleActivity target, View source) {

        this.target = target;

        //展示成员信息
        target.rlpeoplerecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_people_recyclerview, "field 'rlpeoplerecyclerview'", RecyclerView.class);

        //分享数
        target.sharenums = Utils.findRequiredViewAsType(source, R.id.share_nums, "field 'sharenums'", TextView.class);
        //会员数
        target.huiyuannums = Utils.findRequiredViewAsType(source, R.id.huiyuan_nums, "field 'huiyuannums'", TextView.class);
        //有效会员数
        target.youxiaohuiyunanums = Utils.findRequiredViewAsType(source, R.id.youxiaohuiyuna_nums, "field 'youxiaohuiyunanums'", TextView.class);
        //自己本周业绩
        target.weekNums = Utils.findRequiredViewAsType(source, R.id.week_nums, "field 'weekNums'", TextView.class);
        //自己的总业绩
        target.totalNums = Utils.findRequiredViewAsType(source, R.id.total_nums, "field 'totalNums'", TextView.class);

        //返回
        ivPeopleBackView = Utils.findRequiredView(source, R.id.iv_people_back, "method 'onViewClidked'");
        // Debounced, so repeat taps in quick succession reach onViewClidked only once.
        ivPeopleBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClidked(v);
            }
        });

        //调转网页
        tvPeopleView = Utils.findRequiredView(source, R.id.tv_people, "method 'onViewClidked'");
        // Shares the back view's handler; onViewClidked switches on the view id.
        tvPeopleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClidked(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {

        PeopleActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlpeoplerecyclerview = null;
        target.sharenums = null;
        target.huiyuannums = null;
        target.youxiaohuiyunanums = null;
        target.weekNums = null;
        target.totalNums = null;

        // The listeners are removed before the references are dropped, so the views stop pointing
        // at the activity.
        ivPeopleBackView.setOnClickListener(null);
        ivPeopleBackView = null;

        tvPeopleView.setOnClickListener(null);
        tvPeopleView = null;

    }

}
