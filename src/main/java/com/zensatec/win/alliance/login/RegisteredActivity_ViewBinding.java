/*
 * Connects the views of the registration layout to RegisteredActivity's fields and sends clicks on
 * four views to its single onViewClicked handler. The constructor finds each view by id under a
 * root view, checks its type and assigns it to the activity. Views that also take clicks are kept
 * in private fields so the listeners can be removed later. unbind reverses everything in one call:
 * it nulls the activity's fields, then detaches each listener and drops the held views.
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

public class RegisteredActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null means the bindings are already cleared, and a second
   * unbind throws on that check.
   */
  private RegisteredActivity target;

  /**
   * Kept only so unbind can remove the listener. For iv_back and iv_yqoqingma the activity has no
   * field, so these private references are the only handle on those views.
   */
  private View tvGetcodeClickView;

  private View tvSubmitClickView;

  private View ivBackClickView;

  private View ivYqoqingmaClickView;

  @UiThread
  public RegisteredActivity_ViewBinding(RegisteredActivity target) {
    // Uses the window's decor view as the root so any view in the activity's content can be found.
    // The content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredActivity_ViewBinding(final RegisteredActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. A layout change that drops or retypes one of these views therefore fails at bind time,
    // not later with a null field.
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_InviteCode, "field 'etInviteCode'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // tv_getcode is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvgetcode' and method 'onViewClicked'");
    target.tvgetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvgetcode'", TextView.class);
    tvGetcodeClickView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // reaches onViewClicked once. Every listener passes on the clicked view, and the activity
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivduihaohui = Utils.findRequiredViewAsType(source, R.id.iv_duihao_hui, "field 'ivduihaohui'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvsubmit' and method 'onViewClicked'");
    target.tvsubmit = Utils.castView(view, R.id.tv_submit, "field 'tvsubmit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvcode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvcode'", TextView.class);
    target.llphonecode = Utils.findRequiredViewAsType(source, R.id.ll_phone_code, "field 'llphonecode'", LinearLayout.class);
    target.llregistcode = Utils.findRequiredViewAsType(source, R.id.ll_regist_code, "field 'llregistcode'", LinearLayout.class);
    target.tvregistcode = Utils.findRequiredViewAsType(source, R.id.tv_regist_code, "field 'tvregistcode'", TextView.class);
    target.etcode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etcode'", EditText.class);
    target.llcode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llcode'", LinearLayout.class);
    target.tvnumberphone = Utils.findRequiredViewAsType(source, R.id.tv_number_phone, "field 'tvnumberphone'", TextView.class);
    // iv_back and iv_yqoqingma are click targets only, with no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yqoqingma, "method 'onViewClicked'");
    ivYqoqingmaClickView = view;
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
    // Reads, then clears, this.target before doing any work, so a repeated call hits the null
    // check and throws IllegalStateException.
    RegisteredActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any activity code that touches these fields after unbind sees null.
    target.etInviteCode = null;
    target.etPhone = null;
    target.tvgetcode = null;
    target.ivduihaohui = null;
    target.tvsubmit = null;
    target.tvcode = null;
    target.llphonecode = null;
    target.llregistcode = null;
    target.tvregistcode = null;
    target.etcode = null;
    target.llcode = null;
    target.tvnumberphone = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable.
    tvGetcodeClickView.setOnClickListener(null);
    tvGetcodeClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivYqoqingmaClickView.setOnClickListener(null);
    ivYqoqingmaClickView = null;
  }
}
