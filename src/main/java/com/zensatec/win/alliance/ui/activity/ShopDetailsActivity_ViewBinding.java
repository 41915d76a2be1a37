/*
 * Connects ShopDetailsActivity to its layout. The constructor first assigns fourteen view fields
 * on the activity: text views, images, a Banner and a RecyclerView. It then attaches debounced
 * click listeners to nine views, all of which call the activity's onViewClicked. Each clickable
 * view is also kept in a field of this class so that unbind can remove its listener. unbind runs
 * once: it nulls the activity's view fields and detaches and drops every listener view, so the
 * activity's fields must not be used after it.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;
import com.youth.banner.Banner;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
  private ShopDetailsActivity target;

  /**
   * Each of these view fields exists only so that unbind can remove the listener; none is read
   * anywhere else.
   */
  private View ivSpFanhuiView;

  private View llLookAllView;

  private View tvJinruDianpuView;

  private View tvAddGouwucheView;

  private View llDianpuView;

  private View llPhoneView;

  private View llShoucangView;

  private View tvDetailsFukuanView;

  private View ivDetailShareView;

  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    // Binding against the decor view searches the whole activity window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails immediately if the id is missing or the view has another type, so
    // a layout change surfaces when the activity binds.
    target.tvqian = Utils.findRequiredViewAsType(source, R.id.tv_qian, "field 'tvqian'", TextView.class);
    target.tvjifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvjifen'", TextView.class);
    target.tvshoptitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tvshoptitle'", TextView.class);
    target.tvshopneirong = Utils.findRequiredViewAsType(source, R.id.tv_shop_neirong, "field 'tvshopneirong'", TextView.class);
    target.tvnumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvnumber'", TextView.class);
    target.ivtouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivtouxiang'", ImageView.class);
    target.tvnickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvnickname'", TextView.class);
    target.tvpinglunneirong = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_neirong, "field 'tvpinglunneirong'", TextView.class);
    target.tvdianputitle = Utils.findRequiredViewAsType(source, R.id.tv_dianpu_title, "field 'tvdianputitle'", TextView.class);
    target.tvxiaoshounum = Utils.findRequiredViewAsType(source, R.id.tv_xiaoshou_num, "field 'tvxiaoshounum'", TextView.class);
    target.shopdetalisbanner = Utils.findRequiredViewAsType(source, R.id.shop_detalis_banner, "field 'shopdetalisbanner'", Banner.class);
    target.rlimgrecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_img_recyclerview, "field 'rlimgrecyclerview'", RecyclerView.class);
    target.ivshoucang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'ivshoucang'", ImageView.class);
    target.ivshangbiao = Utils.findRequiredViewAsType(source, R.id.iv_shangbiao, "field 'ivshangbiao'", ImageView.class);
    // All nine clickable ids go to the same onViewClicked. Adding a new button means adding
    // another block here, a matching field, and a clearing step in unbind.
    view = Utils.findRequiredView(source, R.id.iv_sp_fanhui, "method 'onViewClicked'");
    ivSpFanhuiView = view;
    // A debouncing listener ignores clicks that arrive before the previous click has been handled,
    // which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look_all, "method 'onViewClicked'");
    llLookAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jinru_dianpu, "method 'onViewClicked'");
    tvJinruDianpuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_gouwuche, "method 'onViewClicked'");
    tvAddGouwucheView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoucang, "method 'onViewClicked'");
    llShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_details_fukuan, "method 'onViewClicked'");
    tvDetailsFukuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail_share, "method 'onViewClicked'");
    ivDetailShareView = view;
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
    ShopDetailsActivity target = this.target;
    // A second unbind call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so that the activity no longer holds references to the layout's views
    // after unbinding.
    target.tvqian = null;
    target.tvjifen = null;
    target.tvshoptitle = null;
    target.tvshopneirong = null;
    target.tvnumber = null;
    target.ivtouxiang = null;
    target.tvnickname = null;
    target.tvpinglunneirong = null;
    target.tvdianputitle = null;
    target.tvxiaoshounum = null;
    target.shopdetalisbanner = null;
    target.rlimgrecyclerview = null;
    target.ivshoucang = null;
    target.ivshangbiao = null;

    // Each listener is detached before its field is dropped, so later clicks cannot reach an
    // unbound activity.
    ivSpFanhuiView.setOnClickListener(null);
    ivSpFanhuiView = null;
    llLookAllView.setOnClickListener(null);
    llLookAllView = null;
    tvJinruDianpuView.setOnClickListener(null);
    tvJinruDianpuView = null;
    tvAddGouwucheView.setOnClickListener(null);
    tvAddGouwucheView = null;
    llDianpuView.setOnClickListener(null);
    llDianpuView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llShoucangView.setOnClickListener(null);
    llShoucangView = null;
    tvDetailsFukuanView.setOnClickListener(null);
    tvDetailsFukuanView = null;
    ivDetailShareView.setOnClickListener(null);
    ivDetailShareView = null;
  }
}
