/*
 * Connects Dialog_VerifiCode's two input fields and two text views to its layout and routes taps
 * on submit and send to Dialog_VerifiCode.OnClickView. The one-argument constructor searches the
 * dialog window's decor view, so the content view must already be set, as
 * Dialog_VerifiCode.onCreate does before ButterKnife.bind. unbind clears all four injected fields
 * and detaches both click listeners, and may run only once per binding.
 */
package com.zensatec.win.alliance.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class Dialog_VerifiCode_ViewBinding implements Unbinder {
  private Dialog_VerifiCode target;

  private View submitView;

  private View sendView;

  @UiThread
  public Dialog_VerifiCode_ViewBinding(Dialog_VerifiCode target) {
    // Uses the root of the whole dialog window as the search scope for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_VerifiCode_ViewBinding(final Dialog_VerifiCode target, View source) {
    this.target = target;

    // Throws with this description if the id is missing or is not an EditText, so the layout must
    // contain both input fields.
    target.editCode = Utils.findRequiredViewAsType(source, R.id.dialog_code, "field 'editCode'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dialog_submit, "field 'tvSubmit' and method 'OnClickView'");
    target.tvSubmit = Utils.castView(view, R.id.dialog_submit, "field 'tvSubmit'", TextView.class);
    // Kept so unbind can detach the listener from the same view.
    submitView = view;
    // Debouncing suppresses rapid repeat taps, so one quick double tap on send does not report the
    // phone number twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'OnClickView'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_VerifiCode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail the check above.
    this.target = null;

    target.editCode = null;
    target.editPhone = null;
    target.tvSubmit = null;
    target.tvSend = null;

    submitView.setOnClickListener(null);
    submitView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
