/*
 * Fills LogisticsActivity's list and two text fields from views found under a root view, and
 * routes back-button clicks to onViewClicked. unbind clears those fields and the listener, and
 * throws if it has already run.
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

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  /**
   * Back-button view, kept so unbind can remove its listener.
   */
  private View view2131296689;

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // Binds against the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type. The message names the
    // failing field.
    target.listviewRV = Utils.findRequiredViewAsType(source, R.id.listviewRV, "field 'listviewRV'", RecyclerView.class);
    target.tvyudannumber = Utils.findRequiredViewAsType(source, R.id.tv_yudan_number, "field 'tvyudannumber'", TextView.class);
    target.tvkuaidi = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi, "field 'tvkuaidi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_refund_back, "method 'onViewClicked'");
    view2131296689 = view;
    // The debouncing listener drops rapid repeat clicks, so finish runs once per tap burst.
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
    LogisticsActivity target = this.target;
    // A null target marks a second unbind, which is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listviewRV = null;
    target.tvyudannumber = null;
    target.tvkuaidi = null;

    // The listener is removed so the back button no longer references the activity after
    // unbinding.
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
  }
}
