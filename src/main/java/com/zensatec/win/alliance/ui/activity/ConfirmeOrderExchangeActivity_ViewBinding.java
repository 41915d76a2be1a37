/*
 * Wires ConfirmeOrderExchangeActivity to its layout. The constructor finds each view by resource
 * id and stores it in the activity's fields. It attaches debounced click listeners that all
 * forward to the activity's single OnClick method, and it decodes three bitmaps from resources
 * onto the activity. Views that carry listeners are also kept in this object's own fields so
 * unbind can detach them later. unbind may run only once: it nulls the activity's view fields and
 * removes every listener this object installed.
 */
package com.zensatec.win.alliance.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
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

public class ConfirmeOrderExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. unbind sets it to null, and that null is how a second unbind call is detected.
   */
  private ConfirmeOrderExchangeActivity target;

  /**
   * Views that were given click listeners. They are kept here because tv_submit_exchange and
   * iv_exchange_back have no matching activity field, yet unbind still has to clear their
   * listeners.
   */
  private View addressNoView;
  private View addressHaveView;
  private View payAliView;
  private View payWechatView;
  private View payBalanceView;
  private View submitExchangeView;
  private View exchangeBackView;

  @UiThread
  public ConfirmeOrderExchangeActivity_ViewBinding(ConfirmeOrderExchangeActivity target) {
    // Uses the window's decor view as the lookup root, so every id below may sit anywhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is absent or the view has the wrong type, and the
   * error names the field or method from its description string. A layout change that drops one of
   * these ids therefore fails here, during binding, rather than later when the view is used.
   */
  @UiThread
  public ConfirmeOrderExchangeActivity_ViewBinding(final ConfirmeOrderExchangeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_address_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_text, "field 'tvAddress'", TextView.class);
    // ll_address_no is both a field and a click source. It is found once as a plain View, then
    // cast to LinearLayout for the field, while the uncast reference keeps the listener.
    view = Utils.findRequiredView(source, R.id.ll_address_no, "field 'llAddressNo' and method 'OnClick'");
    target.llAddressNo = Utils.castView(view, R.id.ll_address_no, "field 'llAddressNo'", LinearLayout.class);
    addressNoView = view;
    // The debouncing listener ignores further clicks until the current one has been posted
    // through, so a quick double tap calls OnClick once. Every listener here passes the clicked
    // view, so OnClick must tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_have, "field 'llAddressHave' and method 'OnClick'");
    target.llAddressHave = Utils.castView(view, R.id.ll_address_have, "field 'llAddressHave'", LinearLayout.class);
    addressHaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_img_goods, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_goodname, "field 'tvGoodsName'", TextView.class);
    target.tvAttr = Utils.findRequiredViewAsType(source, R.id.tv_confirm_attr, "field 'tvAttr'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_confirm_goodnum, "field 'tvGoodsNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_confirm_money, "field 'tvMoney'", TextView.class);
    target.tvHeji = Utils.findRequiredViewAsType(source, R.id.tv_confirm_heji, "field 'tvHeji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pay_ali, "field 'ivPayAli' and method 'OnClick'");
    target.ivPayAli = Utils.castView(view, R.id.iv_pay_ali, "field 'ivPayAli'", ImageView.class);
    payAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay_wechat, "field 'ivPayWechat' and method 'OnClick'");
    target.ivPayWechat = Utils.castView(view, R.id.iv_pay_wechat, "field 'ivPayWechat'", ImageView.class);
    payWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay_balance, "field 'ivPayBalance' and method 'OnClick'");
    target.ivPayBalance = Utils.castView(view, R.id.iv_pay_balance, "field 'ivPayBalance'", ImageView.class);
    payBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llExchangePay = Utils.findRequiredViewAsType(source, R.id.ll_exchange_pay, "field 'llExchangePay'", LinearLayout.class);
    // The submit and back views are found only to receive listeners; the activity holds no field
    // for them.
    view = Utils.findRequiredView(source, R.id.tv_submit_exchange, "method 'OnClick'");
    submitExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exchange_back, "method 'OnClick'");
    exchangeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });

    // The bitmaps are decoded with the resources of the source view's context, once per binding,
    // and unbind leaves them on the activity.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.icon_check = BitmapFactory.decodeResource(res, R.mipmap.icon_check);
    target.icon_uncheck = BitmapFactory.decodeResource(res, R.mipmap.icon_uncheck);
    target.icon_enable_nor = BitmapFactory.decodeResource(res, R.mipmap.icon_enable_nor);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target first, so a second unbind call throws IllegalStateException instead
    // of repeating the cleanup.
    ConfirmeOrderExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.llAddressNo = null;
    target.llAddressHave = null;
    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvAttr = null;
    target.tvGoodsNum = null;
    target.tvMoney = null;
    target.tvHeji = null;
    target.ivPayAli = null;
    target.ivPayWechat = null;
    target.ivPayBalance = null;
    target.llExchangePay = null;

    // Removing each listener drops the anonymous class's reference to the activity, which the view
    // would otherwise keep alive.
    addressNoView.setOnClickListener(null);
    addressNoView = null;
    addressHaveView.setOnClickListener(null);
    addressHaveView = null;
    payAliView.setOnClickListener(null);
    payAliView = null;
    payWechatView.setOnClickListener(null);
    payWechatView = null;
    payBalanceView.setOnClickListener(null);
    payBalanceView = null;
    submitExchangeView.setOnClickListener(null);
    submitExchangeView = null;
    exchangeBackView.setOnClickListener(null);
    exchangeBackView = null;
  }
}
