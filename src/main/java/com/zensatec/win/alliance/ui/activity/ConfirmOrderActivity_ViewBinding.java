/*
 * Wires ConfirmOrderActivity to its layout by filling thirteen view fields and sending clicks from
 * seven views to the single onViewClicked method, which tells them apart by view id. Four views
 * are both fields and click targets: each is found once, cast to its declared type, then given a
 * listener. The back row, the submit button and the balance-payment row are click-only and are
 * referenced only by this binding's private fields. unbind nulls every field, then detaches every
 * listener, and a second call throws.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * Each click target is held here so unbind can detach its listener. rlBackView, tvSubmitView and
   * rlPayBalanceView have no matching field on the activity.
   */
  private View llAddressNoView;
  private View llAddressHaveView;
  private View rl_pay_aliView;
  private View rl_pay_wechatView;
  private View rlBackView;
  private View tvSubmitView;
  private View rlPayBalanceView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing ll_address_no is reported
    // against both uses. castView then checks that the found view is a LinearLayout before
    // assigning it.
    view = Utils.findRequiredView(source, R.id.ll_address_no, "field 'llAddressNo' and method 'onViewClicked'");
    target.llAddressNo = Utils.castView(view, R.id.ll_address_no, "field 'llAddressNo'", LinearLayout.class);
    llAddressNoView = view;
    // Debounced like every listener here, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get a type-checked lookup and no listener.
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressMobile = Utils.findRequiredViewAsType(source, R.id.tv_address_mobile, "field 'tvAddressMobile'", TextView.class);
    target.tvAddressText = Utils.findRequiredViewAsType(source, R.id.tv_address_text, "field 'tvAddressText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address_have, "field 'llAddressHave' and method 'onViewClicked'");
    target.llAddressHave = Utils.castView(view, R.id.ll_address_have, "field 'llAddressHave'", LinearLayout.class);
    llAddressHaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.ivPayAli = Utils.findRequiredViewAsType(source, R.id.iv_pay_ali, "field 'ivPayAli'", ImageView.class);
    target.ivPayWechat = Utils.findRequiredViewAsType(source, R.id.iv_pay_wechat, "field 'ivPayWechat'", ImageView.class);
    // ivPayBalance is bound as a field, while its row rl_pay_balance is bound below as click-only.
    // The ali and wechat rows, by contrast, are both fields and click targets.
    target.ivPayBalance = Utils.findRequiredViewAsType(source, R.id.iv_pay_balance, "field 'ivPayBalance'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_ali, "field 'rl_pay_ali' and method 'onViewClicked'");
    target.rl_pay_ali = Utils.castView(view, R.id.rl_pay_ali, "field 'rl_pay_ali'", RelativeLayout.class);
    rl_pay_aliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_wechat, "field 'rl_pay_wechat' and method 'onViewClicked'");
    target.rl_pay_wechat = Utils.castView(view, R.id.rl_pay_wechat, "field 'rl_pay_wechat'", RelativeLayout.class);
    rl_pay_wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The click-only views below use findRequiredView without a cast, since nothing on the
    // activity stores them.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The balance row also routes to onViewClicked, so that method must handle R.id.rl_pay_balance
    // alongside the other six ids.
    view = Utils.findRequiredView(source, R.id.rl_pay_balance, "method 'onViewClicked'");
    rlPayBalanceView = view;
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
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the null check and throws
    // rather than nulling twice.
    this.target = null;

    target.llAddressNo = null;
    target.tvAddressName = null;
    target.tvAddressMobile = null;
    target.tvAddressText = null;
    target.llAddressHave = null;
    target.rvGoods = null;
    target.ivPayAli = null;
    target.ivPayWechat = null;
    target.ivPayBalance = null;
    target.tvPrice = null;
    target.tvJifen = null;
    target.rl_pay_ali = null;
    target.rl_pay_wechat = null;

    // Removing each listener detaches the anonymous classes that hold the activity, so the views
    // no longer call back into it; the references are then dropped.
    llAddressNoView.setOnClickListener(null);
    llAddressNoView = null;
    llAddressHaveView.setOnClickListener(null);
    llAddressHaveView = null;
    rl_pay_aliView.setOnClickListener(null);
    rl_pay_aliView = null;
    rl_pay_wechatView.setOnClickListener(null);
    rl_pay_wechatView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    rlPayBalanceView.setOnClickListener(null);
    rlPayBalanceView = null;
  }
}
