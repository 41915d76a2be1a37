/*
 * Connects CollectionActivity to its layout. The constructor looks up the four views the activity
 * keeps as fields and routes clicks on the back icon and both tab rows to onViewClicked; unbind
 * reverses all of that. The click views are kept in private fields only so unbind can detach their
 * listeners. Every lookup is required, so binding must happen after the layout is set, or a
 * missing id fails at once.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  private View ivColloectionBackView;
  private View llBaobeiView;
  private View llDianpuView;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    target.vbaobeiview = Utils.findRequiredView(source, R.id.v_baobei_view, "field 'vbaobeiview'");
    target.vdianpuview = Utils.findRequiredView(source, R.id.v_dianpu_view, "field 'vdianpuview'");
    target.tvbaobei = Utils.findRequiredViewAsType(source, R.id.tv_baobei, "field 'tvbaobei'", TextView.class);
    target.tvdianpu = Utils.findRequiredViewAsType(source, R.id.tv_dianpu, "field 'tvdianpu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_colloection_back, "method 'onViewClicked'");
    ivColloectionBackView = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a fast double tap
    // on a tab row triggers only one switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baobei, "method 'onViewClicked'");
    llBaobeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dianpu, "method 'onViewClicked'");
    llDianpuView = view;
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
    CollectionActivity target = this.target;
    // Clearing target first marks the binding as spent, so a second unbind finds it null and
    // throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vbaobeiview = null;
    target.vdianpuview = null;
    target.tvbaobei = null;
    target.tvdianpu = null;

    // Removing the anonymous listeners, which hold the activity, stops the views from calling back
    // into it after unbind.
    ivColloectionBackView.setOnClickListener(null);
    ivColloectionBackView = null;
    llBaobeiView.setOnClickListener(null);
    llBaobeiView = null;
    llDianpuView.setOnClickListener(null);
    llDianpuView = null;
  }
}
