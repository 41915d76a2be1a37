/*
 * Connects AboutMeActivity to its layout. The constructor finds tv_about and stores it in the
 * activity's tvabout field, then gives iv_back a debounced click listener that forwards to
 * onViewClicked. It keeps that view in a field so unbind can detach the listener; unbind clears
 * both and throws if it is called a second time.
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

public class AboutMeActivity_ViewBinding implements Unbinder {
  private AboutMeActivity target;

  private View view2131296600;

  @UiThread
  public AboutMeActivity_ViewBinding(AboutMeActivity target) {
    // With only an activity given, lookups start from its window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutMeActivity_ViewBinding(final AboutMeActivity target, View source) {
    this.target = target;

    View view;
    target.tvabout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvabout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296600 = view;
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
    AboutMeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvabout = null;

    view2131296600.setOnClickListener(null);
    view2131296600 = null;
  }
}
