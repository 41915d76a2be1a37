/*
 * Connects MerchantDetailsActivity's annotated fields to views in its layout and routes clicks on
 * back, collect and the four sort tabs to its onViewClicked. The constructor does every lookup at
 * once and fails if a required view is missing or has the wrong type. It keeps its own references
 * to the clicked views so unbind can detach their listeners. unbind may run only once; it nulls
 * every bound field on the activity, and a second call throws.
 */
package com.zensatec.win.alliance.ui.activity;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zensatec.win.alliance.R;

public class MerchantDetailsActivity_ViewBinding implements Unbinder {
  private MerchantDetailsActivity target;

  /**
   * Click targets are kept here, apart from the activity's fields, because iv_back has no field
   * and unbind needs these views after the activity's fields are nulled.
   */
  private View viewDpShoucang;

  private View viewButton1;

  private View viewButton2;

  private View viewButton3;

  private View viewButton4;

  private View viewBack;

  @UiThread
  public MerchantDetailsActivity_ViewBinding(MerchantDetailsActivity target) {
    // The window's decor view is the root, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantDetailsActivity_ViewBinding(final MerchantDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given class, and puts the description
    // string into the error message.
    target.merchantrecyclerview = Utils.findRequiredViewAsType(source, R.id.merchant_recyclerview, "field 'merchantrecyclerview'", RecyclerView.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
    target.tvhaopingnums = Utils.findRequiredViewAsType(source, R.id.tv_haoping_nums, "field 'tvhaopingnums'", TextView.class);
    target.tvshopnums = Utils.findRequiredViewAsType(source, R.id.tv_shop_nums, "field 'tvshopnums'", TextView.class);
    target.tvshoucangnums = Utils.findRequiredViewAsType(source, R.id.tv_shoucang_nums, "field 'tvshoucangnums'", TextView.class);
    target.ivbackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivbackground'", ImageView.class);
    // The collect icon is both a field and a click target, so it is found once, cast for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_dp_shoucang, "field 'ivdpshoucang' and method 'onViewClicked'");
    target.ivdpshoucang = Utils.castView(view, R.id.iv_dp_shoucang, "field 'ivdpshoucang'", ImageView.class);
    viewDpShoucang = view;
    // The debouncing listener drops a click that arrives before the main thread's next frame, so a
    // quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button1, "field 'tvbutton1' and method 'onViewClicked'");
    target.tvbutton1 = Utils.castView(view, R.id.tv_button1, "field 'tvbutton1'", TextView.class);
    viewButton1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button2, "field 'tvbutton2' and method 'onViewClicked'");
    target.tvbutton2 = Utils.castView(view, R.id.tv_button2, "field 'tvbutton2'", TextView.class);
    viewButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button3, "field 'tvbutton3' and method 'onViewClicked'");
    target.tvbutton3 = Utils.castView(view, R.id.tv_button3, "field 'tvbutton3'", TextView.class);
    viewButton3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button4, "field 'tvbutton4' and method 'onViewClicked'");
    target.tvbutton4 = Utils.castView(view, R.id.tv_button4, "field 'tvbutton4'", TextView.class);
    viewButton4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivjiageshang = Utils.findRequiredViewAsType(source, R.id.iv_jiage_shang, "field 'ivjiageshang'", ImageView.class);
    target.ivjiagexia = Utils.findRequiredViewAsType(source, R.id.iv_jiage_xia, "field 'ivjiagexia'", ImageView.class);
    target.ivjifenshang = Utils.findRequiredViewAsType(source, R.id.iv_jifen_shang, "field 'ivjifenshang'", ImageView.class);
    target.ivjifenxia = Utils.findRequiredViewAsType(source, R.id.iv_jifen_xia, "field 'ivjifenxia'", ImageView.class);
    target.srsmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.sr_smartrefreshlayout, "field 'srsmartrefreshlayout'", SmartRefreshLayout.class);
    target.llbacktouming = Utils.findRequiredViewAsType(source, R.id.ll_back_touming, "field 'llbacktouming'", LinearLayout.class);
    // The back button has a method binding but no field, so it is only found and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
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
    MerchantDetailsActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a second call throws.
    this.target = null;

    // Nulling the fields drops the activity's references to the view hierarchy.
    target.merchantrecyclerview = null;
    target.tvtitle = null;
    target.tvhaopingnums = null;
    target.tvshopnums = null;
    target.tvshoucangnums = null;
    target.ivbackground = null;
    target.ivdpshoucang = null;
    target.tvbutton1 = null;
    target.tvbutton2 = null;
    target.tvbutton3 = null;
    target.tvbutton4 = null;
    target.ivjiageshang = null;
    target.ivjiagexia = null;
    target.ivjifenshang = null;
    target.ivjifenxia = null;
    target.srsmartrefreshlayout = null;
    target.llbacktouming = null;

    // Detaching the listeners stops these views from keeping the anonymous listeners alive, since
    // those listeners hold the activity.
    viewDpShoucang.setOnClickListener(null);
    viewDpShoucang = null;
    viewButton1.setOnClickListener(null);
    viewButton1 = null;
    viewButton2.setOnClickListener(null);
    viewButton2 = null;
    viewButton3.setOnClickListener(null);
    viewButton3 = null;
    viewButton4.setOnClickListener(null);
    viewButton4 = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
