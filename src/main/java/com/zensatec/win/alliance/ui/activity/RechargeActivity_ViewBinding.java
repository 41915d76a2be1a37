/*
 * Connects RechargeActivity to its layout. It fills the recycler view and the two payment check
 * icons into the activity's fields, and attaches debouncing click listeners to the back, WeChat
 * row, Alipay row and submit views. All four listeners forward to OnClick, which tells the views
 * apart by id. The one-argument constructor searches the window's decor view, so the content view
 * must be set first. unbind nulls the fields and removes each listener, and a second call throws
 * IllegalStateException.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Each of these four fields keeps a view that received a listener, so that unbind can remove it.
   */
  private View view2131296713;

  private View view2131296967;

  private View view2131296968;

  private View view2131296363;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and its
    // message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_recharge_money, "field 'recyclerView'", RecyclerView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_recharge_wechat, "field 'ivWechat'", ImageView.class);
    target.ivZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_recharge_zhifubao, "field 'ivZhifubao'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_wallet_back, "method 'OnClick'");
    view2131296713 = view;
    // A click arriving right after another is dropped, so rapid taps on submit call OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recharge_wechat, "method 'OnClick'");
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recharge_zhifubao, "method 'OnClick'");
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge_submit, "method 'OnClick'");
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views, so a repeated unbind fails at the check above.
    this.target = null;

    target.recyclerView = null;
    target.ivWechat = null;
    target.ivZhifubao = null;

    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
  }
}
