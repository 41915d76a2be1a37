/*
 * Connects ReceiptAddressActivity to its layout. It looks up the recycler view into the activity's
 * field and attaches debouncing click listeners to the back and add-address views, both forwarding
 * to onViewClicked. The one-argument constructor searches the window's decor view, so the content
 * view must already be set. unbind reverses every step and may run only once: a second call throws
 * IllegalStateException because target is already null.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class ReceiptAddressActivity_ViewBinding implements Unbinder {
  private ReceiptAddressActivity target;

  /**
   * These view fields are kept so that unbind can detach the listeners it set.
   */
  private View view2131296684;

  private View view2131297158;

  @UiThread
  public ReceiptAddressActivity_ViewBinding(ReceiptAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptAddressActivity_ViewBinding(final ReceiptAddressActivity target, View source) {
    this.target = target;

    target.rlreceiprecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_receip_recyclerview, "field 'rlreceiprecyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_receipt_back, "method 'onViewClicked'");
    view2131296684 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onViewClicked'");
    view2131297158 = view;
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
    ReceiptAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the check above instead of touching
    // released views.
    this.target = null;

    target.rlreceiprecyclerview = null;

    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131297158.setOnClickListener(null);
    view2131297158 = null;
  }
}
