/*
 * Wires the four tappable views of Dialog_policy to its onViewClicked handler; no view fields are
 * injected because the dialog declares none. The one-argument constructor searches the dialog
 * window's decor view, so the content view must already be set, as Dialog_policy.onCreate does
 * before ButterKnife.bind. Each view is kept in its own field so unbind can later detach its
 * listener, and unbind may run only once per binding.
 */
package com.zensatec.win.alliance.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class Dialog_policy_ViewBinding implements Unbinder {
  private Dialog_policy target;

  private View confirmView;

  private View cancelView;

  private View privacyView;

  private View serviceView;

  @UiThread
  public Dialog_policy_ViewBinding(Dialog_policy target) {
    // The decor view is the root of the whole dialog window, so every id in the inflated layout is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_policy_ViewBinding(final Dialog_policy target, View source) {
    this.target = target;

    View view;
    // The description names only the method because no field is bound to this view; a missing id
    // throws with this text.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    // Debouncing suppresses rapid repeat taps, so one quick double tap cannot fire the confirm
    // callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two link views go through the same handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    serviceView = view;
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
    // Checks the field directly; no target fields need clearing because none were injected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener stops taps on these views from reaching a dialog whose binding has
    // been released.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
