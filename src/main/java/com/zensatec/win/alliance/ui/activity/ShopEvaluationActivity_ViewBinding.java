/*
 * Connects ShopEvaluationActivity to its layout. It assigns the tab-layout and ViewPager fields by
 * id and attaches a debounced click listener to the back button, which calls onViewClicked. The
 * one-argument constructor binds against the activity's decor view. unbind nulls both fields and
 * removes the listener, and it may run only once.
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

public class ShopEvaluationActivity_ViewBinding implements Unbinder {
  private ShopEvaluationActivity target;

  private View ivShopEvaluationBackView;

  @UiThread
  public ShopEvaluationActivity_ViewBinding(ShopEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopEvaluationActivity_ViewBinding(final ShopEvaluationActivity target, View source) {
    this.target = target;

    View view;
    // These required lookups fail immediately if an id is missing or has another type, before
    // initView uses the fields.
    target.evluationevaluationtab = Utils.findRequiredViewAsType(source, R.id.evluation_evaluation_tab, "field 'evluationevaluationtab'", SlidingTabLayout.class);
    target.vpevaluationcontent = Utils.findRequiredViewAsType(source, R.id.vp_evaluation_content, "field 'vpevaluationcontent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_evaluation_back, "method 'onViewClicked'");
    ivShopEvaluationBackView = view;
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
    ShopEvaluationActivity target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evluationevaluationtab = null;
    target.vpevaluationcontent = null;

    // The listener is removed so that a click after unbinding cannot call finish on the activity.
    ivShopEvaluationBackView.setOnClickListener(null);
    ivShopEvaluationBackView = null;
  }
}
