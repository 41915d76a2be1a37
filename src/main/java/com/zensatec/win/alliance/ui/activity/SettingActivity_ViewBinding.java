/*
 * Connects a SettingActivity to its views. The constructor finds the avatar, nickname and phone
 * views under a root view, stores them in the activity, and attaches debounced click listeners to
 * the avatar and ten other controls, all calling the activity's onViewClicked, which tells them
 * apart by view ID. Each clickable view is also held in a field here so that unbind can remove its
 * listener. unbind runs once, nulls the activity's three view fields, clears every listener, and
 * throws if called again.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; nulled by unbind, which marks the bindings as cleared.
   */
  private SettingActivity target;

  /**
   * Each of these fields holds one clickable view only so unbind can detach its listener.
   */
  private View view7f0903f7;

  private View view7f0901f6;

  private View view7f090489;

  private View view7f0903ef;

  private View view7f0903ec;

  private View view7f0903f0;

  private View view7f0903f2;

  private View view7f0903f3;

  private View view7f0903f8;

  private View view7f0903f1;

  private View view7f0903ed;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a click target, so it is found once, cast for the field, and
    // given a listener; the description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.iv_touxiang, "field 'ivtouxiang' and method 'onViewClicked'");
    target.ivtouxiang = Utils.castView(view, R.id.iv_touxiang, "field 'ivtouxiang'", ImageView.class);
    view7f0903f7 = view;
    // Debounced listener: rapid repeat taps are dropped before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Nickname and phone text views are display-only, so they get no listener.
    target.tvnicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tvnicheng'", TextView.class);
    target.tvphone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvphone'", TextView.class);
    // The remaining views are bound only as click targets and route to the same onViewClicked
    // switch.
    view = Utils.findRequiredView(source, R.id.iv_setting_back, "method 'onViewClicked'");
    view7f0901f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dianji_touxiang, "method 'onViewClicked'");
    view7f090489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_nicheng, "method 'onViewClicked'");
    view7f0903ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_dizhi, "method 'onViewClicked'");
    view7f0903ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_modify_phone, "method 'onViewClicked'");
    view7f0903f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_modify_prassword, "method 'onViewClicked'");
    view7f0903f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_tixian_zhanghao, "method 'onViewClicked'");
    view7f0903f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuichu_zhanghao, "method 'onViewClicked'");
    view7f0903f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_policy, "method 'onViewClicked'");
    view7f0903f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Logout, "method 'onViewClicked'");
    view7f0903ed = view;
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
    SettingActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivtouxiang = null;
    target.tvnicheng = null;
    target.tvphone = null;

    // Listeners capture the activity, so they are removed before the view fields are dropped; all
    // eleven clickable views are cleared.
    view7f0903f7.setOnClickListener(null);
    view7f0903f7 = null;
    view7f0901f6.setOnClickListener(null);
    view7f0901f6 = null;
    view7f090489.setOnClickListener(null);
    view7f090489 = null;
    view7f0903ef.setOnClickListener(null);
    view7f0903ef = null;
    view7f0903ec.setOnClickListener(null);
    view7f0903ec = null;
    view7f0903f0.setOnClickListener(null);
    view7f0903f0 = null;
    view7f0903f2.setOnClickListener(null);
    view7f0903f2 = null;
    view7f0903f3.setOnClickListener(null);
    view7f0903f3 = null;
    view7f0903f8.setOnClickListener(null);
    view7f0903f8 = null;
    view7f0903f1.setOnClickListener(null);
    view7f0903f1 = null;
    view7f0903ed.setOnClickListener(null);
    view7f0903ed = null;
  }
}
