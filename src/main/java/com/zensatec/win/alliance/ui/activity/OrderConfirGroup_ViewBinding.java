/*
 * Connects OrderConfirGroup to its layout. The constructor looks up each view by id, stores it in
 * the activity's matching field, and attaches click listeners to the two address panels, submit
 * and back, all forwarding to OnClickView. Each listener is a DebouncingOnClickListener, so rapid
 * repeated taps collapse into one call. unbind reverses this by nulling every field and listener,
 * and it may run only once.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class OrderConfirGroup_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private OrderConfirGroup target;

  /**
   * Kept only so unbind can detach their listeners. The submit and back views have no field on the
   * activity.
   */
  private View llAddressHaveView;
  private View llAddressNoView;
  private View submitView;
  private View ivBackView;

  @UiThread
  public OrderConfirGroup_ViewBinding(OrderConfirGroup target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirGroup_ViewBinding(final OrderConfirGroup target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type, and names the field in the message.
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'tvAddress'", TextView.class);
    // Each address panel is both a field and a click target, so it is looked up once, cast for the
    // field, and then given its listener.
    view = Utils.findRequiredView(source, R.id.ll_address_have, "field 'llAddressHave' and method 'OnClickView'");
    target.llAddressHave = Utils.castView(view, R.id.ll_address_have, "field 'llAddressHave'", LinearLayout.class);
    llAddressHaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_no, "field 'llAddressNo' and method 'OnClickView'");
    target.llAddressNo = Utils.castView(view, R.id.ll_address_no, "field 'llAddressNo'", LinearLayout.class);
    llAddressNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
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
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.price_total, "field 'tvPriceTotal'", TextView.class);
    target.tvMoneyFreight = Utils.findRequiredViewAsType(source, R.id.money_freight, "field 'tvMoneyFreight'", TextView.class);
    target.tvMoneyTotal = Utils.findRequiredViewAsType(source, R.id.money_total, "field 'tvMoneyTotal'", TextView.class);
    // submit and iv_back are only clickable: they are looked up but never stored on the activity.
    view = Utils.findRequiredView(source, R.id.submit, "method 'OnClickView'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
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
    OrderConfirGroup target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above catches any repeated call.
    this.target = null;

    target.tvNamePhone = null;
    target.tvAddress = null;
    target.llAddressHave = null;
    target.llAddressNo = null;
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
    target.tvPriceTotal = null;
    target.tvMoneyFreight = null;
    target.tvMoneyTotal = null;

    // Detaching the listeners drops each view's reference back to the activity through the
    // anonymous listener classes.
    llAddressHaveView.setOnClickListener(null);
    llAddressHaveView = null;
    llAddressNoView.setOnClickListener(null);
    llAddressNoView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
