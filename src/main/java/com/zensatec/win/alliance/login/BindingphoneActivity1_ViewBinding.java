/*
 * Connects BindingphoneActivity1's annotated fields to the views in its layout and sends clicks on
 * five views to onViewClicked. The constructor looks up each required view by id in source, casts
 * it to the field's type and assigns it. Views that receive clicks are also kept here so unbind
 * can remove their listeners. unbind clears the target, every view field and every listener, and
 * may run only once.
 */
package com.zensatec.win.alliance.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class BindingphoneActivity1_ViewBinding implements Unbinder {
  private BindingphoneActivity1 target;

  /**
   * References to the clickable views; iv_back and iv_yqoqingma have no field in the activity and
   * are reachable only through these.
   */
  private View view2131297243;

  private View view2131297388;

  private View view2131297348;

  private View view2131296600;

  private View view2131296721;

  @UiThread
  public BindingphoneActivity1_ViewBinding(BindingphoneActivity1 target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingphoneActivity1_ViewBinding(final BindingphoneActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvgetcode' and method 'onViewClicked'");
    target.tvgetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvgetcode'", TextView.class);
    view2131297243 = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the previous one has been
    // released on the main thread, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvsubmit' and method 'onViewClicked'");
    target.tvsubmit = Utils.castView(view, R.id.tv_submit, "field 'tvsubmit'", TextView.class);
    view2131297388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivduihaohui = Utils.findRequiredViewAsType(source, R.id.iv_duihao_hui, "field 'ivduihaohui'", ImageView.class);
    target.tvcode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvcode'", TextView.class);
    target.llphonecode = Utils.findRequiredViewAsType(source, R.id.ll_phone_code, "field 'llphonecode'", LinearLayout.class);
    target.llregistcode = Utils.findRequiredViewAsType(source, R.id.ll_regist_code, "field 'llregistcode'", LinearLayout.class);
    target.tvphone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_regist_code, "field 'tvregistcode' and method 'onViewClicked'");
    target.tvregistcode = Utils.castView(view, R.id.tv_regist_code, "field 'tvregistcode'", TextView.class);
    view2131297348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etcode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etcode'", EditText.class);
    target.llcode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llcode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yqoqingma, "method 'onViewClicked'");
    view2131296721 = view;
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
    BindingphoneActivity1 target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so the state check above fails on any later call.
    this.target = null;

    target.etInviteCode = null;
    target.etPhone = null;
    target.tvgetcode = null;
    target.tvsubmit = null;
    target.ivduihaohui = null;
    target.tvcode = null;
    target.llphonecode = null;
    target.llregistcode = null;
    target.tvphone = null;
    target.tvregistcode = null;
    target.etcode = null;
    target.llcode = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // the click callbacks.
    view2131297243.setOnClickListener(null);
    view2131297243 = null;
    view2131297388.setOnClickListener(null);
    view2131297388 = null;
    view2131297348.setOnClickListener(null);
    view2131297348 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
  }
}
