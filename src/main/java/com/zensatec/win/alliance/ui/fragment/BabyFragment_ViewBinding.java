/*
 * Looks up the RecyclerView and refresh layout that BabyFragment needs in its inflated layout and
 * assigns them to the fragment's fields, then nulls those fields on unbind. unbind may be called
 * only once, because it clears its own target before clearing the fragment's fields.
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

public class BabyFragment_ViewBinding implements Unbinder {
  private BabyFragment target;

  @UiThread
  public BabyFragment_ViewBinding(BabyFragment target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when the id is missing from source or
    // the view is not of the requested class.
    target.rlbabyfragmentrecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_babyfragment_recyclerview, "field 'rlbabyfragmentrecyclerview'", RecyclerView.class);
    target.srsmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.sr_smartrefreshlayout, "field 'srsmartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is cleared, so a repeated unbind throws
    // rather than acting on a released fragment.
    BabyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlbabyfragmentrecyclerview = null;
    target.srsmartrefreshlayout = null;
  }
}
