/*
 * Connects a SeckillDetailActivity to its views. The constructor looks up each required view under
 * a root view, stores it in the activity's fields, and puts debounced click listeners on the buy,
 * back and share views, all of which call the activity's OnClickView. The three clickable views
 * are also held in this object's own fields so that unbind can detach their listeners later.
 * unbind is meant to run once after construction: it nulls the activity's view fields, removes the
 * listeners, and throws if called again.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;
import com.youth.banner.Banner;

public class SeckillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  private SeckillDetailActivity target;

  /**
   * Buy view, kept here only so unbind can clear its listener.
   */
  private View view7f0903cb;

  private View view7f0901ea;

  private View view7f090216;

  @UiThread
  public SeckillDetailActivity_ViewBinding(SeckillDetailActivity target) {
    // Uses the window's decor view as the search root, so the whole activity hierarchy is
    // searched; the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeckillDetailActivity_ViewBinding(final SeckillDetailActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.seckill_detalis_banner, "field 'banner'", Banner.class);
    target.tvBannerIndex = Utils.findRequiredViewAsType(source, R.id.tv_banner_index, "field 'tvBannerIndex'", TextView.class);
    target.tvBannerTotal = Utils.findRequiredViewAsType(source, R.id.tv_banner_total, "field 'tvBannerTotal'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.seckill_detail_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.seckill_detail_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.seckill_detail_second, "field 'tvSecond'", TextView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.seckill_detail_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodDescri = Utils.findRequiredViewAsType(source, R.id.seckill_detail_descri, "field 'tvGoodDescri'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.seckill_detail_price, "field 'tvGoodPrice'", TextView.class);
    target.ll_images = Utils.findRequiredViewAsType(source, R.id.seckill_detail_imgs, "field 'll_images'", LinearLayout.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.seckill_detail_time_ll, "field 'll_time'", LinearLayout.class);
    // Buy is looked up once and then cast, because it is both a field and a click target; the
    // description string names both so a lookup error can report either use.
    view = Utils.findRequiredView(source, R.id.seckill_detail_buy, "field 'tvBuy' and method 'OnClickView'");
    target.tvBuy = Utils.castView(view, R.id.seckill_detail_buy, "field 'tvBuy'", TextView.class);
    view7f0903cb = view;
    // Each click goes through ButterKnife's debouncing listener, which drops rapid repeat clicks
    // before they reach OnClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // Back and share are only click targets, so no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClickView'");
    view7f0901ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'OnClickView'");
    view7f090216 = view;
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
    SeckillDetailActivity target = this.target;
    // Guard against double unbind: target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvBannerIndex = null;
    target.tvBannerTotal = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.tvGoodName = null;
    target.tvGoodDescri = null;
    target.tvGoodPrice = null;
    target.ll_images = null;
    target.ll_time = null;
    target.tvBuy = null;

    // Removing the listeners breaks the link from each view to an anonymous listener that still
    // captures the activity.
    view7f0903cb.setOnClickListener(null);
    view7f0903cb = null;
    view7f0901ea.setOnClickListener(null);
    view7f0901ea = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
  }
}
