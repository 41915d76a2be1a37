/*
 * Binds the withdraw screen's views into WithdrawActivity's fields and sends clicks on four views
 * to its onViewClicked method, then undoes both in unbind. The constructor looks up each view by
 * id under a root view and casts it where the field needs a concrete type. Each clickable view is
 * also kept in a private field so that unbind can detach its listener. unbind may run only once,
 * because it nulls target and a second call finds null and throws.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View view7f080155;

  private View view7f080164;

  private View view7f08016b;

  private View view7f080180;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // The one-argument form searches under the window's decor view, so the activity's content view
    // must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // text only names the field in that error message.
    target.ivzhifuimage = Utils.findRequiredViewAsType(source, R.id.iv_zhifu_image, "field 'ivzhifuimage'", ImageView.class);
    target.tvtixianname = Utils.findRequiredViewAsType(source, R.id.tv_tixian_name, "field 'tvtixianname'", TextView.class);
    target.tvtixianzhuanghao = Utils.findRequiredViewAsType(source, R.id.tv_tixian_zhuanghao, "field 'tvtixianzhuanghao'", TextView.class);
    target.tvtixiankeyong = Utils.findRequiredViewAsType(source, R.id.tv_tixian_keyong, "field 'tvtixiankeyong'", TextView.class);
    target.ettixianjine = Utils.findRequiredViewAsType(source, R.id.et_tixian_jine, "field 'ettixianjine'", EditText.class);
    target.llwithdrawzhanghao = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_zhanghao, "field 'llwithdrawzhanghao'", LinearLayout.class);
    target.rlmeiyouzhanghao = Utils.findRequiredViewAsType(source, R.id.rl_meiyou_zhanghao, "field 'rlmeiyouzhanghao'", RelativeLayout.class);
    // The submit view is both a field and a click target, so it is found untyped, then cast for
    // the field, and the same reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_tixian_submit, "field 'tvtixiansubmit' and method 'onViewClicked'");
    target.tvtixiansubmit = Utils.castView(view, R.id.tv_tixian_submit, "field 'tvtixiansubmit'", TextView.class);
    view7f080180 = view;
    // ButterKnife's debouncing listener ignores a click that comes in while an earlier debounced
    // click is still being handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share one handler, which must tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdraw_zhanghao, "field 'rlwithdrawzhanghao' and method 'onViewClicked'");
    target.rlwithdrawzhanghao = Utils.castView(view, R.id.rl_withdraw_zhanghao, "field 'rlwithdrawzhanghao'", RelativeLayout.class);
    view7f08016b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view and the tianxie view have no field in the activity; only their listeners are
    // bound.
    view = Utils.findRequiredView(source, R.id.iv_tixian_back, "method 'onViewClicked'");
    view7f080155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdraw_tianxie, "method 'onViewClicked'");
    view7f080164 = view;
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
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivzhifuimage = null;
    target.tvtixianname = null;
    target.tvtixianzhuanghao = null;
    target.tvtixiankeyong = null;
    target.ettixianjine = null;
    target.llwithdrawzhanghao = null;
    target.rlmeiyouzhanghao = null;
    target.tvtixiansubmit = null;
    target.rlwithdrawzhanghao = null;

    // Removing each listener drops the anonymous class's captured reference to the activity, so
    // views that outlive the binding do not keep it alive.
    view7f080180.setOnClickListener(null);
    view7f080180 = null;
    view7f08016b.setOnClickListener(null);
    view7f08016b = null;
    view7f080155.setOnClickListener(null);
    view7f080155 = null;
    view7f080164.setOnClickListener(null);
    view7f080164 = null;
  }
}
