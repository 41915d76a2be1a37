/*
 * Wires GroupDetailActivity's annotated fields and its OnClickView handler to the views in its
 * layout. The constructor looks each view up by id under a root view and assigns it to the
 * matching activity field. It then gives the share bar, back button and submit bar click listeners
 * that all call OnClickView. unbind undoes this: it clears the fields, detaches the three
 * listeners and drops the activity, and can run only once.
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

public class GroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings were already cleared.
   */
  private GroupDetailActivity target;

  /**
   * The three views that carry click listeners are kept so that unbind can remove those listeners.
   */
  private View view2131296353;
  private View view2131296600;
  private View view2131296354;

  @UiThread
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, and the quoted description
    // names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.seckill_detalis_banner, "field 'banner'", Banner.class);
    target.tvBannerIndex = Utils.findRequiredViewAsType(source, R.id.tv_banner_index, "field 'tvBannerIndex'", TextView.class);
    target.tvBannerTotal = Utils.findRequiredViewAsType(source, R.id.tv_banner_total, "field 'tvBannerTotal'", TextView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.seckill_detail_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodDescri = Utils.findRequiredViewAsType(source, R.id.seckill_detail_descri, "field 'tvGoodDescri'", TextView.class);
    target.tvPriceGroup = Utils.findRequiredViewAsType(source, R.id.price_group, "field 'tvPriceGroup'", TextView.class);
    target.tvPriceSingle = Utils.findRequiredViewAsType(source, R.id.price_single, "field 'tvPriceSingle'", TextView.class);
    target.tvSurplusNum = Utils.findRequiredViewAsType(source, R.id.surplus_num, "field 'tvSurplusNum'", TextView.class);
    target.tvSplledNum = Utils.findRequiredViewAsType(source, R.id.Spelled_num, "field 'tvSplledNum'", TextView.class);
    target.ll_images = Utils.findRequiredViewAsType(source, R.id.seckill_detail_imgs, "field 'll_images'", LinearLayout.class);
    target.tvNeedQuan = Utils.findRequiredViewAsType(source, R.id.need_quan, "field 'tvNeedQuan'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'tvSubmit'", TextView.class);
    // bottom_share is both a bound field and a click target, so one lookup serves both; the local
    // view variable is reused for each click target.
    view = Utils.findRequiredView(source, R.id.bottom_share, "field 'bottom_share' and method 'OnClickView'");
    target.bottom_share = Utils.castView(view, R.id.bottom_share, "field 'bottom_share'", LinearLayout.class);
    view2131296353 = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so one tap does
    // not run OnClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClickView'");
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_submit, "method 'OnClickView'");
    view2131296354 = view;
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
    GroupDetailActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvBannerIndex = null;
    target.tvBannerTotal = null;
    target.tvGoodName = null;
    target.tvGoodDescri = null;
    target.tvPriceGroup = null;
    target.tvPriceSingle = null;
    target.tvSurplusNum = null;
    target.tvSplledNum = null;
    target.ll_images = null;
    target.tvNeedQuan = null;
    target.tvSubmit = null;
    target.bottom_share = null;

    // Removing the listeners stops these views from calling OnClickView on an activity whose
    // fields are now null.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
  }
}
