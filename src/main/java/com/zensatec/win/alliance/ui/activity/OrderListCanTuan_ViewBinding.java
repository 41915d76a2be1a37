/*
 * Binds the title, tab strip and pager views onto an OrderListCanTuan and routes clicks on
 * rl_people_back to its onViewClicked. unbind undoes both and throws if it is called twice.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zensatec.win.alliance.R;

public class OrderListCanTuan_ViewBinding implements Unbinder {
  private OrderListCanTuan target;

  private View view2131296960;

  @UiThread
  public OrderListCanTuan_ViewBinding(OrderListCanTuan target) {
    // Uses the window's decor view as the lookup root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListCanTuan_ViewBinding(final OrderListCanTuan target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent or the view has another class, so a layout
    // missing any of these views fails when binding starts.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.evluationReceivtyTab = Utils.findRequiredViewAsType(source, R.id.evluation_receivty_tab, "field 'evluationReceivtyTab'", SlidingTabLayout.class);
    target.vpRecetivtyContent = Utils.findRequiredViewAsType(source, R.id.vp_recetivty_content, "field 'vpRecetivtyContent'", ViewPager.class);
    // This view is bound for the click only, so view2131296960 is the sole reference unbind can
    // use to detach it.
    view = Utils.findRequiredView(source, R.id.rl_people_back, "method 'onViewClicked'");
    view2131296960 = view;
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
    OrderListCanTuan target = this.target;
    // target is nulled before fields are cleared, so the null check reliably catches a repeated
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.evluationReceivtyTab = null;
    target.vpRecetivtyContent = null;

    // Removing the listener drops its captured reference to the activity.
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
  }
}
