/*
 * Connects the fragment's RecyclerView and SmartRefreshLayout fields to the views with the
 * matching ids in the inflated layout, and clears them again on unbind. The constructor fails if
 * either view is missing or has the wrong type.
 */
package com.zensatec.win.alliance.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zensatec.win.alliance.R;

public class OrderFragmentCanTuan_ViewBinding implements Unbinder {
  private OrderFragmentCanTuan target;

  @UiThread
  public OrderFragmentCanTuan_ViewBinding(OrderFragmentCanTuan target, View source) {
    this.target = target;

    target.rlallrecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_all_recyclerview, "field 'rlallrecyclerview'", RecyclerView.class);
    target.srsmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.sr_smartrefreshlayout, "field 'srsmartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragmentCanTuan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above, so unbinding can
    // happen only once.
    this.target = null;

    target.rlallrecyclerview = null;
    target.srsmartrefreshlayout = null;
  }
}
