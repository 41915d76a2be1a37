/*
 * Connects WithdrawdetailActivity to its layout. The constructor finds the five text views and the
 * back icon inside the given root view and stores them on the activity, and unbind clears those
 * references again.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class WithdrawdetailActivity_ViewBinding implements Unbinder {
  private WithdrawdetailActivity target;

  private View view2131296613;

  @UiThread
  public WithdrawdetailActivity_ViewBinding(WithdrawdetailActivity target) {
    // Without an explicit root the activity's decor view is searched, so the content view must
    // already be set when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawdetailActivity_ViewBinding(final WithdrawdetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist and the view to have the given type, and the quoted
    // text names the field in the failure message.
    target.tvtixiantime = Utils.findRequiredViewAsType(source, R.id.tv_tixian_time, "field 'tvtixiantime'", TextView.class);
    target.tvtixianname = Utils.findRequiredViewAsType(source, R.id.tv_tixian_name, "field 'tvtixianname'", TextView.class);
    target.tvtixiantype = Utils.findRequiredViewAsType(source, R.id.tv_tixian_type, "field 'tvtixiantype'", TextView.class);
    target.tvtixianstatus = Utils.findRequiredViewAsType(source, R.id.tv_tixian_status, "field 'tvtixianstatus'", TextView.class);
    target.tvtixinazhanghao = Utils.findRequiredViewAsType(source, R.id.tv_tixina_zhanghao, "field 'tvtixinazhanghao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_detail_back, "method 'onViewClicked'");
    view2131296613 = view;
    // The debouncing listener forwards a tap to onViewClicked and ignores rapid repeated taps.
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
    WithdrawdetailActivity target = this.target;
    // unbind may run only once, because the first call clears target and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvtixiantime = null;
    target.tvtixianname = null;
    target.tvtixiantype = null;
    target.tvtixianstatus = null;
    target.tvtixinazhanghao = null;

    // Detaching the listener drops the back icon's hold on the captured activity.
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
  }
}
