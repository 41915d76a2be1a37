/*
 * Connects CollageGroupActivity's tab strip and pager fields to views in its layout and sends
 * img_back clicks to OnClickView. unbind reverses this so the views no longer reach the activity.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zensatec.win.alliance.R;

public class CollageGroupActivity_ViewBinding implements Unbinder {
  private CollageGroupActivity target;

  private View imgBackView;

  @UiThread
  public CollageGroupActivity_ViewBinding(CollageGroupActivity target) {
    // Resolves views under the window's decor view, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollageGroupActivity_ViewBinding(final CollageGroupActivity target, View source) {
    this.target = target;

    View view;
    // The ids slid_tab and vp_seckill_group must exist with these widget types, or the lookup
    // fails.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slid_tab, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_seckill_group, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'OnClickView'");
    imgBackView = view;
    // Rapid repeat taps are filtered by the debouncing listener before OnClickView runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollageGroupActivity target = this.target;
    // Binding may be cleared once; target is nulled, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;

    // Removing the listener drops its reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
