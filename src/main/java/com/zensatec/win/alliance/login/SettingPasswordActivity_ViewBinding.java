/*
 * Connects the two password boxes and two eye icons of the set-password layout to
 * SettingPasswordActivity. Clicks on both eyes, iv_back and tv_password_submit go to its
 * onViewClicked. unbind may run once: it nulls the four fields and detaches the four listeners.
 */
package com.zensatec.win.alliance.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class SettingPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here makes a second unbind throw.
   */
  private SettingPasswordActivity target;

  private View ivEyeKaiClickView;

  private View ivEyeKai2ClickView;

  private View ivBackClickView;

  private View tvPasswordSubmitClickView;

  @UiThread
  public SettingPasswordActivity_ViewBinding(SettingPasswordActivity target) {
    // The decor view is searched for every id, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPasswordActivity_ViewBinding(final SettingPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etsettingpressword = Utils.findRequiredViewAsType(source, R.id.et_setting_pressword, "field 'etsettingpressword'", EditText.class);
    target.etsettingokpressword = Utils.findRequiredViewAsType(source, R.id.et_setting_ok_pressword, "field 'etsettingokpressword'", EditText.class);
    // Each eye icon is both a field, whose image Glide swaps, and a click target, so it is found
    // once and used for both.
    view = Utils.findRequiredView(source, R.id.iv_eye_kai, "field 'iveyekai' and method 'onViewClicked'");
    target.iveyekai = Utils.castView(view, R.id.iv_eye_kai, "field 'iveyekai'", ImageView.class);
    ivEyeKaiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye_kai2, "field 'iveyekai2' and method 'onViewClicked'");
    target.iveyekai2 = Utils.castView(view, R.id.iv_eye_kai2, "field 'iveyekai2'", ImageView.class);
    ivEyeKai2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back and tv_password_submit only take clicks and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_submit, "method 'onViewClicked'");
    tvPasswordSubmitClickView = view;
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
    // Clearing target first makes a repeated call fail fast with IllegalStateException.
    SettingPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etsettingpressword = null;
    target.etsettingokpressword = null;
    target.iveyekai = null;
    target.iveyekai2 = null;

    // Every listener captures target, so detaching them releases the activity from the views.
    ivEyeKaiClickView.setOnClickListener(null);
    ivEyeKaiClickView = null;
    ivEyeKai2ClickView.setOnClickListener(null);
    ivEyeKai2ClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvPasswordSubmitClickView.setOnClickListener(null);
    tvPasswordSubmitClickView = null;
  }
}
