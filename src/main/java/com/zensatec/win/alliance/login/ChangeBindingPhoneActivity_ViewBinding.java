/*
 * Connects ChangeBindingPhoneActivity's @BindView fields and its @OnClick handler to views in a
 * layout, and undoes that in unbind. Each required view is looked up by id through ButterKnife's
 * Utils, which throws with the quoted field or method description if the id is absent, and is then
 * cast to the field's type. The five clickable views get DebouncingOnClickListener instances that
 * forward to onViewClicked, and they are kept in fields so unbind can detach them. unbind may run
 * only once; a second call throws.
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

public class ChangeBindingPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private ChangeBindingPhoneActivity target;

  /**
   * Each of these fields keeps one click-bound view only so unbind can remove its listener; the
   * iv_back view is held this way although the activity has no field for it.
   */
  private View view7f090426;

  private View view7f090425;

  private View view7f090424;

  private View view7f090444;

  private View view7f090158;

  @UiThread
  public ChangeBindingPhoneActivity_ViewBinding(ChangeBindingPhoneActivity target) {
    // Binds against the activity's decor view, so the content layout must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBindingPhoneActivity_ViewBinding(final ChangeBindingPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_password_submit, "field 'tvpasswordsubmit' and method 'onViewClicked'");
    target.tvpasswordsubmit = Utils.castView(view, R.id.tv_password_submit, "field 'tvpasswordsubmit'", TextView.class);
    view7f090426 = view;
    // DebouncingOnClickListener drops a click posted in the same frame as an earlier one, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_next, "field 'tv_password_next' and method 'onViewClicked'");
    target.tv_password_next = Utils.castView(view, R.id.tv_password_next, "field 'tv_password_next'", TextView.class);
    view7f090425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_again_submit, "field 'tvpasswordagainsubmit' and method 'onViewClicked'");
    target.tvpasswordagainsubmit = Utils.castView(view, R.id.tv_password_again_submit, "field 'tvpasswordagainsubmit'", TextView.class);
    view7f090424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in a single call.
    target.etcode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etcode'", EditText.class);
    target.etnewphone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etnewphone'", EditText.class);
    target.llcode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llcode'", LinearLayout.class);
    target.llregistcode = Utils.findRequiredViewAsType(source, R.id.ll_regist_code, "field 'llregistcode'", LinearLayout.class);
    target.llphonechange = Utils.findRequiredViewAsType(source, R.id.ll_phone_change, "field 'llphonechange'", LinearLayout.class);
    target.ivduihaohui = Utils.findRequiredViewAsType(source, R.id.iv_duihao_hui, "field 'ivduihaohui'", ImageView.class);
    target.tvxain = Utils.findRequiredViewAsType(source, R.id.tv_xain, "field 'tvxain'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNumber'", TextView.class);
    target.ivduihaoregisthui = Utils.findRequiredViewAsType(source, R.id.iv_duihao_regist_hui, "field 'ivduihaoregisthui'", ImageView.class);
    target.tvyanzheng = Utils.findRequiredViewAsType(source, R.id.tv_yanzheng, "field 'tvyanzheng'", TextView.class);
    target.tvtphone = Utils.findRequiredViewAsType(source, R.id.tv_tphone, "field 'tvtphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_regist_code, "field 'tvregistcode' and method 'onViewClicked'");
    target.tvregistcode = Utils.castView(view, R.id.tv_regist_code, "field 'tvregistcode'", TextView.class);
    view7f090444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back has only a click binding, so the view is stored for unbind but never cast or
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090158 = view;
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
    ChangeBindingPhoneActivity target = this.target;
    // Guards against unbinding twice; target is nulled right after, so any later call reaches this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree; code that touches
    // them after unbind gets a NullPointerException.
    target.tvpasswordsubmit = null;
    target.tv_password_next = null;
    target.tvpasswordagainsubmit = null;
    target.etcode = null;
    target.etnewphone = null;
    target.llcode = null;
    target.llregistcode = null;
    target.llphonechange = null;
    target.ivduihaohui = null;
    target.tvxain = null;
    target.tvPhoneNumber = null;
    target.ivduihaoregisthui = null;
    target.tvyanzheng = null;
    target.tvtphone = null;
    target.tvregistcode = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // target and so the activity.
    view7f090426.setOnClickListener(null);
    view7f090426 = null;
    view7f090425.setOnClickListener(null);
    view7f090425 = null;
    view7f090424.setOnClickListener(null);
    view7f090424 = null;
    view7f090444.setOnClickListener(null);
    view7f090444 = null;
    view7f090158.setOnClickListener(null);
    view7f090158 = null;
  }
}
