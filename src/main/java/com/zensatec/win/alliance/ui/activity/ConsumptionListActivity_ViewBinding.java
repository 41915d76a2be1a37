/*
 * Binds ConsumptionListActivity's four view fields from the layout and routes clicks on
 * iv_point_back to the activity's OnClick through a debounced listener. The back view is held here
 * only so unbind can remove that listener. unbind nulls the fields and may run only once.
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

public class ConsumptionListActivity_ViewBinding implements Unbinder {
  private ConsumptionListActivity target;

  private View pointBackView;

  @UiThread
  public ConsumptionListActivity_ViewBinding(ConsumptionListActivity target) {
    // Looks views up from the decor view, so the ids may sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumptionListActivity_ViewBinding(final ConsumptionListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the stated type, so a layout
    // mismatch fails during binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.point_recycler, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvLoadError = Utils.findRequiredViewAsType(source, R.id.tv_load_error, "field 'tvLoadError'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_integral_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_point_back, "method 'OnClick'");
    pointBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumptionListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.tvLoadError = null;
    target.tvTitle = null;

    // Clearing the listener releases the anonymous class's hold on the activity.
    pointBackView.setOnClickListener(null);
    pointBackView = null;
  }
}
