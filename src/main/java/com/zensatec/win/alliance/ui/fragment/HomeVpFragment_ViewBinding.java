/*
 * Connects HomeVpFragment's grid field to the rl_vp_recyclerview view of a layout root and clears
 * it on unbind. The lookup throws if that view is missing or is not a RecyclerView, and a second
 * unbind throws because the target is already null.
 */
package com.zensatec.win.alliance.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class HomeVpFragment_ViewBinding implements Unbinder {
  private HomeVpFragment target;

  @UiThread
  public HomeVpFragment_ViewBinding(HomeVpFragment target, View source) {
    this.target = target;

    target.rlvprecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_vp_recyclerview, "field 'rlvprecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvprecyclerview = null;
  }
}
