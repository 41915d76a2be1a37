/*
 * Binds TransferAccountsActivity's views for Butter Knife. The constructor looks up the name label
 * and the two input fields under the given root and assigns them to the activity. It also attaches
 * debouncing click listeners to three views, each forwarding to the activity's single OnClick.
 * unbind nulls the fields, detaches the listeners, and throws if the bindings were already
 * cleared.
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

public class TransferAccountsActivity_ViewBinding implements Unbinder {
  /**
   * A null value after unbind marks these bindings as cleared.
   */
  private TransferAccountsActivity target;

  /**
   * These click views are kept only so that unbind can remove their listeners.
   */
  private View tvAllView;
  private View pointExchangeSubmitView;
  private View ivBackView;

  @UiThread
  public TransferAccountsActivity_ViewBinding(TransferAccountsActivity target) {
    // Binds against the window's decor view, so the layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferAccountsActivity_ViewBinding(final TransferAccountsActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing from the layout fails here with an exception that names the
    // field.
    target.tvOrtherName = Utils.findRequiredViewAsType(source, R.id.tv_other_name, "field 'tvOrtherName'", TextView.class);
    target.editOtherMobile = Utils.findRequiredViewAsType(source, R.id.edit_other_mobile, "field 'editOtherMobile'", EditText.class);
    target.editValue = Utils.findRequiredViewAsType(source, R.id.edit_value, "field 'editValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'OnClick'");
    tvAllView = view;
    // All three listeners forward to the same OnClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.point_exchange_submit, "method 'OnClick'");
    pointExchangeSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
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
    TransferAccountsActivity target = this.target;
    // Calling unbind twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrtherName = null;
    target.editOtherMobile = null;
    target.editValue = null;

    // Detaching the listeners drops their references to the activity.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    pointExchangeSubmitView.setOnClickListener(null);
    pointExchangeSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
