/*
 * Binds the order-details screen's views and click handlers onto an OrderDetailsActivity and later
 * releases them. The constructor looks up every view under a root view and stores it in the
 * activity's fields. It hooks eight clickable views to the activity's single onViewClicked method
 * and keeps those views in private fields. unbind clears the activity's fields and detaches the
 * listeners, and it may run only once per binding. Any activity code that reads these fields must
 * run after construction and before unbind.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind; a null here is how a second unbind
   * call is detected.
   */
  private OrderDetailsActivity target;

  /**
   * Each private View field holds one clickable view found in the constructor, so unbind can
   * remove its listener; the activity keeps no other handle on the back view.
   */
  private View view2131297305;

  private View view2131297326;

  private View view2131297239;

  private View view2131297291;

  private View view2131297337;

  private View view2131297362;

  private View view2131297406;

  private View view2131296670;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout rather
    // than one subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // class; the quoted text only names the field in that error.
    target.ivdaifukuan = Utils.findRequiredViewAsType(source, R.id.iv_daifukuan, "field 'ivdaifukuan'", ImageView.class);
    target.llfukuantime = Utils.findRequiredViewAsType(source, R.id.ll_fukuan_time, "field 'llfukuantime'", LinearLayout.class);
    target.llfahuotime = Utils.findRequiredViewAsType(source, R.id.ll_fahuo_time, "field 'llfahuotime'", LinearLayout.class);
    target.llfukuanlayout = Utils.findRequiredViewAsType(source, R.id.ll_fukuan_layout, "field 'llfukuanlayout'", LinearLayout.class);
    target.tvdaifahuo = Utils.findRequiredViewAsType(source, R.id.tv_daifahuo, "field 'tvdaifahuo'", TextView.class);
    target.tvordertitledate = Utils.findRequiredViewAsType(source, R.id.tv_order_title_date, "field 'tvordertitledate'", TextView.class);
    target.tvordertitledengdai = Utils.findRequiredViewAsType(source, R.id.tv_order_title_dengdai, "field 'tvordertitledengdai'", TextView.class);
    // Clickable views are found once and then cast, so the same View instance is stored both in
    // the activity field and in the private field that unbind uses.
    view = Utils.findRequiredView(source, R.id.tv_quxiaodingdan, "field 'tvquxiaodingdan' and method 'onViewClicked'");
    target.tvquxiaodingdan = Utils.castView(view, R.id.tv_quxiaodingdan, "field 'tvquxiaodingdan'", TextView.class);
    view2131297337 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled; every button here calls the same target.onViewClicked, which therefore has to tell
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shenqing_tuikuan, "field 'tvshenqingtuikuan' and method 'onViewClicked'");
    target.tvshenqingtuikuan = Utils.castView(view, R.id.tv_shenqing_tuikuan, "field 'tvshenqingtuikuan'", TextView.class);
    view2131297362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixing_fahuo, "field 'tvtixingfahuo' and method 'onViewClicked'");
    target.tvtixingfahuo = Utils.castView(view, R.id.tv_tixing_fahuo, "field 'tvtixingfahuo'", TextView.class);
    view2131297406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_wuliu, "field 'tvlookwuliu' and method 'onViewClicked'");
    target.tvlookwuliu = Utils.castView(view, R.id.tv_look_wuliu, "field 'tvlookwuliu'", TextView.class);
    view2131297291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fukuan, "field 'tvfukuan' and method 'onViewClicked'");
    target.tvfukuan = Utils.castView(view, R.id.tv_fukuan, "field 'tvfukuan'", TextView.class);
    view2131297239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok_shouhuo, "field 'tvokshouhuo' and method 'onViewClicked'");
    target.tvokshouhuo = Utils.castView(view, R.id.tv_ok_shouhuo, "field 'tvokshouhuo'", TextView.class);
    view2131297305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pingjia, "field 'tvpingjia' and method 'onViewClicked'");
    target.tvpingjia = Utils.castView(view, R.id.tv_pingjia, "field 'tvpingjia'", TextView.class);
    view2131297326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain display views from here down get fields only, with no listeners, so unbind just nulls
    // them.
    target.tvdianpuname = Utils.findRequiredViewAsType(source, R.id.tv_dianpu_name, "field 'tvdianpuname'", TextView.class);
    target.ivgoodimage = Utils.findRequiredViewAsType(source, R.id.iv_good_image, "field 'ivgoodimage'", ImageView.class);
    target.tvgoodsname = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvgoodsname'", TextView.class);
    target.tvguige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvguige'", TextView.class);
    target.tvqian = Utils.findRequiredViewAsType(source, R.id.tv_qian, "field 'tvqian'", TextView.class);
    target.tvjifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvjifen'", TextView.class);
    target.tvnum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvnum'", TextView.class);
    target.tvfukuanqian = Utils.findRequiredViewAsType(source, R.id.tv_fukuan_qian, "field 'tvfukuanqian'", TextView.class);
    target.tvordernum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvordernum'", TextView.class);
    target.tvcreatetime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvcreatetime'", TextView.class);
    target.tvfukuantime = Utils.findRequiredViewAsType(source, R.id.tv_fukuan_time, "field 'tvfukuantime'", TextView.class);
    target.tvfahuotime = Utils.findRequiredViewAsType(source, R.id.tv_fahuo_time, "field 'tvfahuotime'", TextView.class);
    target.tvchengjiaotime = Utils.findRequiredViewAsType(source, R.id.tv_chengjiao_time, "field 'tvchengjiaotime'", TextView.class);
    target.llguanbitime = Utils.findRequiredViewAsType(source, R.id.ll_guanbi_time, "field 'llguanbitime'", LinearLayout.class);
    target.tvguanbitime = Utils.findRequiredViewAsType(source, R.id.tv_guanbi_time, "field 'tvguanbitime'", TextView.class);
    target.llchengjiaotime = Utils.findRequiredViewAsType(source, R.id.ll_chengjiao_time, "field 'llchengjiaotime'", LinearLayout.class);
    target.rlbottonanniu = Utils.findRequiredViewAsType(source, R.id.rl_botton_anniu, "field 'rlbottonanniu'", RelativeLayout.class);
    // The back view gets a click handler but no activity field, so this private field is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.iv_order_back, "method 'onViewClicked'");
    view2131296670 = view;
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
    OrderDetailsActivity target = this.target;
    // Calling unbind a second time fails fast instead of dereferencing views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field on the activity is null, so any late callback touching
    // them would hit a NullPointerException.
    target.ivdaifukuan = null;
    target.llfukuantime = null;
    target.llfahuotime = null;
    target.llfukuanlayout = null;
    target.tvdaifahuo = null;
    target.tvordertitledate = null;
    target.tvordertitledengdai = null;
    target.tvquxiaodingdan = null;
    target.tvshenqingtuikuan = null;
    target.tvtixingfahuo = null;
    target.tvlookwuliu = null;
    target.tvfukuan = null;
    target.tvokshouhuo = null;
    target.tvpingjia = null;
    target.tvdianpuname = null;
    target.ivgoodimage = null;
    target.tvgoodsname = null;
    target.tvguige = null;
    target.tvqian = null;
    target.tvjifen = null;
    target.tvnum = null;
    target.tvfukuanqian = null;
    target.tvordernum = null;
    target.tvcreatetime = null;
    target.tvfukuantime = null;
    target.tvfahuotime = null;
    target.tvchengjiaotime = null;
    target.llguanbitime = null;
    target.tvguanbitime = null;
    target.llchengjiaotime = null;
    target.rlbottonanniu = null;

    // Each listener is an anonymous class that captures target, so it is removed to stop the views
    // from keeping the activity reachable.
    view2131297337.setOnClickListener(null);
    view2131297337 = null;
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131297406.setOnClickListener(null);
    view2131297406 = null;
    view2131297291.setOnClickListener(null);
    view2131297291 = null;
    view2131297239.setOnClickListener(null);
    view2131297239 = null;
    view2131297305.setOnClickListener(null);
    view2131297305 = null;
    view2131297326.setOnClickListener(null);
    view2131297326 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
  }
}
