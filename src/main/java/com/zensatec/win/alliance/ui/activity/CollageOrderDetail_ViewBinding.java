/*
 * Connects CollageOrderDetail's fields to views in its layout: the address texts, four avatar
 * images, three status labels, the goods views, the launcher label and the logistics button.
 * Clicks on both tv_look_wuliu and iv_back go to the same OnClickView, which tells them apart by
 * view id. unbind clears every field and removes both listeners so the views no longer reference
 * the activity.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class CollageOrderDetail_ViewBinding implements Unbinder {
  private CollageOrderDetail target;

  private View tvLookWuLiuView;

  private View ivBackView;

  @UiThread
  public CollageOrderDetail_ViewBinding(CollageOrderDetail target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollageOrderDetail_ViewBinding(final CollageOrderDetail target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if its id is missing from the layout or names a different widget type, so
    // layout ids and field types must stay in step.
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'tvAddress'", TextView.class);
    target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'ivImage1'", ImageView.class);
    target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'ivImage2'", ImageView.class);
    target.ivImage3 = Utils.findRequiredViewAsType(source, R.id.image_3, "field 'ivImage3'", ImageView.class);
    target.ivImage4 = Utils.findRequiredViewAsType(source, R.id.image_4, "field 'ivImage4'", ImageView.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.status_2, "field 'tvStatus2'", TextView.class);
    target.tvStatus3 = Utils.findRequiredViewAsType(source, R.id.status_3, "field 'tvStatus3'", TextView.class);
    target.tvStatus4 = Utils.findRequiredViewAsType(source, R.id.status_4, "field 'tvStatus4'", TextView.class);
    target.ivGoodImg = Utils.findRequiredViewAsType(source, R.id.good_img, "field 'ivGoodImg'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodSpecifi = Utils.findRequiredViewAsType(source, R.id.good_Specifi, "field 'tvGoodSpecifi'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price_single, "field 'tvPrice'", TextView.class);
    target.tvLaunchName = Utils.findRequiredViewAsType(source, R.id.tv_launch, "field 'tvLaunchName'", TextView.class);
    // tv_look_wuliu is both a field and a click target. It is found once as a plain View, then
    // cast to TextView for the field, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_look_wuliu, "field 'tvLookWuLiu' and method 'OnClickView'");
    target.tvLookWuLiu = Utils.castView(view, R.id.tv_look_wuliu, "field 'tvLookWuLiu'", TextView.class);
    tvLookWuLiuView = view;
    // The debouncing listener filters rapid repeat taps, so a single press opens LogisticsActivity
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // The back image is bound only for its click, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClickView'");
    ivBackView = view;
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
    CollageOrderDetail target = this.target;
    // target is nulled on the first call, so calling unbind again throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so code that still runs after unbind, such as a late request
    // callback, meets null views.
    target.tvNamePhone = null;
    target.tvAddress = null;
    target.ivImage1 = null;
    target.ivImage2 = null;
    target.ivImage3 = null;
    target.ivImage4 = null;
    target.tvStatus2 = null;
    target.tvStatus3 = null;
    target.tvStatus4 = null;
    target.ivGoodImg = null;
    target.tvGoodName = null;
    target.tvGoodSpecifi = null;
    target.tvPrice = null;
    target.tvLaunchName = null;
    target.tvLookWuLiu = null;

    // Removing each listener drops the anonymous class that holds the activity, then the stored
    // view reference is cleared.
    tvLookWuLiuView.setOnClickListener(null);
    tvLookWuLiuView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
