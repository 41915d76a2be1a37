/*
 * Connects FootprintActivity to its layout. The constructor looks up the three required views by
 * id and casts them into the activity's fields. It also attaches debounced click listeners to the
 * clear text and the back icon, both forwarding to onViewClicked. unbind reverses this by nulling
 * the fields and detaching the listeners; a second call throws.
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

public class FootprintActivity_ViewBinding implements Unbinder {
  private FootprintActivity target;

  /**
   * Holds the clickable views so that unbind can remove their listeners.
   */
  private View view2131297238;

  private View view2131296628;

  @UiThread
  public FootprintActivity_ViewBinding(FootprintActivity target) {
    // Uses the window's decor view as the root when searching for view ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootprintActivity_ViewBinding(final FootprintActivity target, View source) {
    this.target = target;

    View view;
    target.rlfootprintrecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_footprint_recyclerview, "field 'rlfootprintrecyclerview'", RecyclerView.class);
    target.srsmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.sr_smartrefreshlayout, "field 'srsmartrefreshlayout'", SmartRefreshLayout.class);
    // The clear TextView is looked up once and serves both as the bound field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_footprint_clear, "field 'tvfootprintclear' and method 'onViewClicked'");
    target.tvfootprintclear = Utils.castView(view, R.id.tv_footprint_clear, "field 'tvfootprintclear'", TextView.class);
    view2131297238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_footprint_back, "method 'onViewClicked'");
    view2131296628 = view;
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
    FootprintActivity target = this.target;
    // Guards against unbinding twice, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlfootprintrecyclerview = null;
    target.srsmartrefreshlayout = null;
    target.tvfootprintclear = null;

    view2131297238.setOnClickListener(null);
    view2131297238 = null;
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
  }
}
