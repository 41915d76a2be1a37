/*
 * Connects AllorderActivity's tab strip and pager fields to views in its layout, and sends clicks
 * on rl_people_back to onViewClicked. unbind undoes both so the activity's fields and the click
 * listener no longer point at the views.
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

public class AllorderActivity_ViewBinding implements Unbinder {
  private AllorderActivity target;

  private View rlPeopleBackView;

  @UiThread
  public AllorderActivity_ViewBinding(AllorderActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllorderActivity_ViewBinding(final AllorderActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this lookup fail, so the layout must keep these
    // ids and widget types.
    target.evluationReceivtyTab = Utils.findRequiredViewAsType(source, R.id.evluation_receivty_tab, "field 'evluationReceivtyTab'", SlidingTabLayout.class);
    target.vpRecetivtyContent = Utils.findRequiredViewAsType(source, R.id.vp_recetivty_content, "field 'vpRecetivtyContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_people_back, "method 'onViewClicked'");
    rlPeopleBackView = view;
    // The debouncing listener filters rapid repeat clicks before passing one on to onViewClicked.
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
    AllorderActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evluationReceivtyTab = null;
    target.vpRecetivtyContent = null;

    // Removing the listener drops the anonymous class that still references the activity.
    rlPeopleBackView.setOnClickListener(null);
    rlPeopleBackView = null;
  }
}
