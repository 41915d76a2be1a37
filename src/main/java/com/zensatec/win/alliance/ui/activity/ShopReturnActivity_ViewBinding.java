/*
 * Wires ShopReturnActivity's views and clicks. The constructor finds tv_kuaidi_name,
 * et_return_order and tv_return_submit in the source view, assigns them to the activity's fields,
 * and sends clicks on those two text views and on iv_return_back to onViewClicked through
 * debouncing listeners. The one-argument constructor uses the window's decor view as the source.
 * unbind undoes all of this once.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class ShopReturnActivity_ViewBinding implements Unbinder {
  private ShopReturnActivity target;

  /**
   * This field and the next two keep the views that got click listeners, so unbind can detach them
   * later.
   */
  private View view2131297278;

  private View view2131297351;

  private View view2131296691;

  @UiThread
  public ShopReturnActivity_ViewBinding(ShopReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopReturnActivity_ViewBinding(final ShopReturnActivity target, View source) {
    this.target = target;

    View view;
    // The same view both fills the tvkuaidiname field and receives a click listener, so the lookup
    // is done once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_kuaidi_name, "field 'tvkuaidiname' and method 'onViewClicked'");
    target.tvkuaidiname = Utils.castView(view, R.id.tv_kuaidi_name, "field 'tvkuaidiname'", TextView.class);
    view2131297278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etreturnorder = Utils.findRequiredViewAsType(source, R.id.et_return_order, "field 'etreturnorder'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_return_submit, "field 'tvreturnsubmit' and method 'onViewClicked'");
    target.tvreturnsubmit = Utils.castView(view, R.id.tv_return_submit, "field 'tvreturnsubmit'", TextView.class);
    view2131297351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no field in the activity; it is looked up only so its click can go to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_return_back, "method 'onViewClicked'");
    view2131296691 = view;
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
    ShopReturnActivity target = this.target;
    // target doubles as the bound flag, so a second unbind call throws instead of clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvkuaidiname = null;
    target.etreturnorder = null;
    target.tvreturnsubmit = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so a view kept
    // alive elsewhere no longer keeps the activity alive.
    view2131297278.setOnClickListener(null);
    view2131297278 = null;
    view2131297351.setOnClickListener(null);
    view2131297351 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
  }
}
