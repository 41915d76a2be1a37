/*
 * Binds ShopsortActivity's refresh layout, grid and title view from the source view, and sends
 * clicks on rl_top_bar to onClickedView through a debouncing listener. The one-argument
 * constructor uses the window's decor view as the source. unbind runs only once: it nulls the
 * fields, removes the top bar's listener and drops the kept view, and a second call throws
 * IllegalStateException.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zensatec.win.alliance.R;

public class ShopsortActivity_ViewBinding implements Unbinder {
  private ShopsortActivity target;

  /**
   * The top bar view is kept only so unbind can detach its click listener; it has no field in the
   * activity.
   */
  private View view2131296986;

  @UiThread
  public ShopsortActivity_ViewBinding(ShopsortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopsortActivity_ViewBinding(final ShopsortActivity target, View source) {
    this.target = target;

    View view;
    target.srsortSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_sort_SmartRefreshLayout, "field 'srsortSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rlsortrecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_sort_recyclerview, "field 'rlsortrecyclerview'", RecyclerView.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_bar, "method 'onClickedView'");
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopsortActivity target = this.target;
    // A null target means unbind already ran, so the second call fails here before touching the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srsortSmartRefreshLayout = null;
    target.rlsortrecyclerview = null;
    target.tvtitle = null;

    view2131296986.setOnClickListener(null);
    view2131296986 = null;
  }
}
