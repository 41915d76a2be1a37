/*
 * Binds CommissionrecordActivity's RecyclerView and SmartRefreshLayout fields and sends back-icon
 * clicks to onViewClicked; unbind nulls those fields and detaches the listener. Every lookup is
 * required and type-checked, so construction must follow setting the content view.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zensatec.win.alliance.R;

public class CommissionrecordActivity_ViewBinding implements Unbinder {
  private CommissionrecordActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity has no field for this view.
   */
  private View ivCommissonBackView;

  @UiThread
  public CommissionrecordActivity_ViewBinding(CommissionrecordActivity target) {
    // Searches from the decor view, so the whole window's hierarchy must already contain the bound
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionrecordActivity_ViewBinding(final CommissionrecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlcommissonrecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_commisson_recyclerview, "field 'rlcommissonrecyclerview'", RecyclerView.class);
    target.srsmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.sr_smartrefreshlayout, "field 'srsmartrefreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_commisson_back, "method 'onViewClicked'");
    ivCommissonBackView = view;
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
    CommissionrecordActivity target = this.target;
    // target is cleared before the fields, so any repeated unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlcommissonrecyclerview = null;
    target.srsmartrefreshlayout = null;

    // Detaching the listener stops the back icon from reaching the activity once unbound.
    ivCommissonBackView.setOnClickListener(null);
    ivCommissonBackView = null;
  }
}
