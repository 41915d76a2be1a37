/*
 * Connects ShoppingcartFragment to its inflated layout. The constructor looks up a recycler view,
 * three text views, a linear layout and an image view by id and stores them in the fragment's
 * fields. Clicks on tvManage, tvJiesuan and ivSelAll are all sent through debouncing listeners to
 * the fragment's single onViewClicked handler. unbind reverses all of this and may run only once,
 * after which the fragment's view fields are null.
 */
package com.zensatec.win.alliance.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class ShoppingcartFragment_ViewBinding implements Unbinder {
  private ShoppingcartFragment target;

  /**
   * Keeps the clickable view so unbind can detach its listener after the fragment's own field has
   * already been set to null.
   */
  private View tvManageView;

  private View tvJiesuanView;

  private View ivSelAllView;

  @UiThread
  public ShoppingcartFragment_ViewBinding(final ShoppingcartFragment target, View source) {
    this.target = target;

    View view;
    target.rlcarrecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_car_recyclerview, "field 'rlcarrecyclerview'", RecyclerView.class);
    // A required lookup fails with this description if the id is absent from the layout, naming
    // both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onViewClicked'");
    target.tvManage = Utils.castView(view, R.id.tv_manage, "field 'tvManage'", TextView.class);
    tvManageView = view;
    // All three clickable views share onViewClicked, so that handler must tell them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_jiesuan, "field 'tvJiesuan' and method 'onViewClicked'");
    target.tvJiesuan = Utils.castView(view, R.id.tv_jiesuan, "field 'tvJiesuan'", TextView.class);
    tvJiesuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sel_all, "field 'ivSelAll' and method 'onViewClicked'");
    target.ivSelAll = Utils.castView(view, R.id.iv_sel_all, "field 'ivSelAll'", ImageView.class);
    ivSelAllView = view;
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
    ShoppingcartFragment target = this.target;
    // Clearing target on the first call makes any later call fail here instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlcarrecyclerview = null;
    target.tvManage = null;
    target.tvTotalMoney = null;
    target.llMoney = null;
    target.tvJiesuan = null;
    target.ivSelAll = null;

    // Listeners are removed before the views are dropped so the views no longer reach the fragment
    // through the anonymous listeners.
    tvManageView.setOnClickListener(null);
    tvManageView = null;
    tvJiesuanView.setOnClickListener(null);
    tvJiesuanView = null;
    ivSelAllView.setOnClickListener(null);
    ivSelAllView = null;
  }
}
