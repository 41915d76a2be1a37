/*
 * Fills IntergralShopActivity's tab layout and ViewPager fields from views found under a root
 * view. It sends clicks on both the back button and the other button to the single OnClick method,
 * which tells them apart by id. unbind clears the fields and both listeners, and throws if called
 * again.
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

public class IntergralShopActivity_ViewBinding implements Unbinder {
  private IntergralShopActivity target;

  /**
   * Back-button view, kept so unbind can detach its listener.
   */
  private View view2131296647;

  /**
   * View for the button that opens MyChangeGoods, kept for the same reason.
   */
  private View view2131297260;

  @UiThread
  public IntergralShopActivity_ViewBinding(IntergralShopActivity target) {
    // Binds against the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntergralShopActivity_ViewBinding(final IntergralShopActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or is not a SlidingTabLayout. The message names the field.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.intergral_slid_tab, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_intergral_content, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_integral_back, "method 'OnClick'");
    view2131296647 = view;
    // Repeat clicks in rapid succession are ignored before OnClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The same method is bound again. OnClick switches on the view id, so both buttons need their
    // own listener.
    view = Utils.findRequiredView(source, R.id.tv_integral_mine, "method 'OnClick'");
    view2131297260 = view;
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
    IntergralShopActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;

    // The listeners are removed before the view references are dropped, so the views no longer
    // hold the activity.
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131297260.setOnClickListener(null);
    view2131297260 = null;
  }
}
