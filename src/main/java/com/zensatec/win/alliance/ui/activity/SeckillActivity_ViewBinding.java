/*
 * Connects SeckillActivity's slot list, goods list and refresh layout to its fields, and sends
 * back-button clicks to OnClickView. The back view is kept here so unbind can remove its listener,
 * and unbind clears all of it and may be called only once.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zensatec.win.alliance.R;

public class SeckillActivity_ViewBinding implements Unbinder {
  private SeckillActivity target;

  private View view2131296600;

  @UiThread
  public SeckillActivity_ViewBinding(SeckillActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeckillActivity_ViewBinding(final SeckillActivity target, View source) {
    this.target = target;

    View view;
    target.rlvTimes = Utils.findRequiredViewAsType(source, R.id.seckill_timelist, "field 'rlvTimes'", RecyclerView.class);
    target.rlvGoods = Utils.findRequiredViewAsType(source, R.id.seckill_goodslist, "field 'rlvGoods'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_seckill, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The back button is only a click target, so it is kept here, not on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClickView'");
    view2131296600 = view;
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
    SeckillActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvTimes = null;
    target.rlvGoods = null;
    target.smartRefreshLayout = null;

    // Detaching the listener stops the back view from holding the activity after unbinding.
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
  }
}
