/*
 * Binds the account-management screen's RecyclerView field and sends clicks on the back view and
 * the new-account view to onViewClicked, then undoes both in unbind. Lookups run under the given
 * root, by default the window's decor view, and throw if a required id is missing. unbind may run
 * only once; a second call throws.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class WithdrawaccountManageActivity_ViewBinding implements Unbinder {
  private WithdrawaccountManageActivity target;

  private View view7f080155;

  private View view7f0801ba;

  @UiThread
  public WithdrawaccountManageActivity_ViewBinding(WithdrawaccountManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawaccountManageActivity_ViewBinding(final WithdrawaccountManageActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlmanagerecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_manage_recyclerview, "field 'rlmanagerecyclerview'", RecyclerView.class);
    // Neither clickable view has a field in the activity; each is kept here only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_manage_back, "method 'onViewClicked'");
    view7f080155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_zhanghao, "method 'onViewClicked'");
    view7f0801ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views share one handler, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawaccountManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlmanagerecyclerview = null;

    // Clearing each listener drops its captured reference to the activity.
    view7f080155.setOnClickListener(null);
    view7f080155 = null;
    view7f0801ba.setOnClickListener(null);
    view7f0801ba = null;
  }
}
