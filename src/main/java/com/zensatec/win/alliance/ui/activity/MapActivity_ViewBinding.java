/*
 * Wires MapActivity's back and locate buttons to its onViewClicked method, and throws if either
 * view is missing from the layout. The one-argument constructor uses the activity's decor view as
 * the root. unbind clears both listeners and may be called only once.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  private View view2131296666;

  private View view2131296616;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_map_back, "method 'onViewClicked'");
    view2131296666 = view;
    // DebouncingOnClickListener ignores taps that follow too quickly after a handled one, so rapid
    // repeats do not double-trigger.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dingwei, "method 'onViewClicked'");
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because the first call already set target to null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
  }
}
