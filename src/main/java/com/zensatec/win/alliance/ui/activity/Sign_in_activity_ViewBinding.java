/*
 * Binds Sign_in_activity's views for Butter Knife. The constructor looks up each required view
 * under the given root, writes the matching activity field, routes clicks on four views to the
 * activity's OnClick through debouncing listeners, and resolves two colour resources into int
 * fields. unbind reverses this: it nulls the fields, detaches the listeners, and refuses a second
 * call.
 */
package com.zensatec.win.alliance.ui.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class Sign_in_activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; becoming null is what marks these bindings as cleared.
   */
  private Sign_in_activity target;

  /**
   * Click-source views are kept only so that unbind can detach their listeners.
   */
  private View tvSignView;
  private View signInBackView;
  private View tvSigninExchangeView;
  private View tvSigninDescribeView;

  @UiThread
  public Sign_in_activity_ViewBinding(Sign_in_activity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Sign_in_activity_ViewBinding(final Sign_in_activity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_goods, "field 'recyclerView'", RecyclerView.class);
    // The sign button is both a bound field and a click source, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_signin_txt, "field 'tvSign' and method 'OnClick'");
    target.tvSign = Utils.castView(view, R.id.tv_signin_txt, "field 'tvSign'", TextView.class);
    tvSignView = view;
    // The debouncing listener drops a click that comes right after another one, which keeps a
    // quick double tap from firing OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvTime'", TextView.class);
    target.tvTotalJifen = Utils.findRequiredViewAsType(source, R.id.tv_signin_total_jifen, "field 'tvTotalJifen'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_signin_value, "field 'tvValue'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_signin_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_in_back, "method 'OnClick'");
    signInBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_signin_exchange, "method 'OnClick'");
    tvSigninExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_signin_describe, "method 'OnClick'");
    tvSigninDescribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The colours are resolved once, at bind time, from the root view's context.
    Context context = source.getContext();
    target.color_FF5C2C = ContextCompat.getColor(context, R.color.color_FF5C2C);
    target.color_858585 = ContextCompat.getColor(context, R.color.color_858585);
  }

  @Override
  @CallSuper
  public void unbind() {
    Sign_in_activity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSign = null;
    target.tvTime = null;
    target.tvTotalJifen = null;
    target.tvValue = null;
    target.tvEmpty = null;

    // The listeners are detached so that the views no longer hold the anonymous listeners that
    // reference the activity.
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    signInBackView.setOnClickListener(null);
    signInBackView = null;
    tvSigninExchangeView.setOnClickListener(null);
    tvSigninExchangeView = null;
    tvSigninDescribeView.setOnClickListener(null);
    tvSigninDescribeView = null;
  }
}
