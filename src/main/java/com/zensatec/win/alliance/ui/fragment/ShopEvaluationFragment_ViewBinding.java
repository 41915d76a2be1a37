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

public class ShopEvaluationFragment_ViewBinding implements Unbinder {
  private ShopEvaluationFragment target;

  @UiThread
  public ShopEvaluationFragment_ViewBinding(ShopEvaluationFragment target, View source) {
    this.target = target;

    target.rl_img_recyclerciew = Utils.findRequiredViewAsType(source, R.id.rl_img_recyclerciew, "field 'rl_img_recyclerciew'", RecyclerView.class);
    target.srsmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.sr_smartrefreshlayout, "field 'srsmartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopEvaluationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any second unbind call fail the check above.
    this.target = null;

    target.rl_img_recyclerciew = null;
    target.srsmartrefreshlayout = null;
  }
}
