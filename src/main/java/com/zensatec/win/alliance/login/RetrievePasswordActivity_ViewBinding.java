/*
 * Connects twelve views of the retrieve-password layout to RetrievePasswordActivity's fields and
 * sends clicks on tv_getcode, tv_submit, tv_regist_code and iv_back to its onViewClicked. The
 * constructor finds each view by id under a root view, checks its type and assigns it. Views that
 * also take clicks are found once and kept privately for unbind. unbind may run only once: it
 * nulls the fields, detaches every listener and forgets the held views, and a second call throws
 * IllegalStateException.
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

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; that null is how a repeated unbind is detected.
   */
  private RetrievePasswordActivity target;

  /**
   * Held only so unbind can detach the listener; iv_back has no field on the activity, so
   * ivBackClickView is its only reference.
   */
  private View tvGetcodeClickView;

  private View tvSubmitClickView;

  private View tvRegistCodeClickView;

  private View ivBackClickView;

  @UiThread
  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
    // The decor view is the root searched for every id, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if et_phone is missing or is not an EditText, so layout mistakes surface
    // immediately instead of as a null field.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Found once as a View because the same view serves both the tvgetcode field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvgetcode' and method 'onViewClicked'");
    target.tvgetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvgetcode'", TextView.class);
    tvGetcodeClickView = view;
    // Debouncing drops a click that follows another too quickly, which keeps a double tap from
    // posting sendSms twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvsubmit' and method 'onViewClicked'");
    target.tvsubmit = Utils.castView(view, R.id.tv_submit, "field 'tvsubmit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivduihaohui = Utils.findRequiredViewAsType(source, R.id.iv_duihao_hui, "field 'ivduihaohui'", ImageView.class);
    target.tvetcode = Utils.findRequiredViewAsType(source, R.id.tv_etcode, "field 'tvetcode'", TextView.class);
    target.llphone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llphone'", LinearLayout.class);
    target.llregistcode = Utils.findRequiredViewAsType(source, R.id.ll_regist_code, "field 'llregistcode'", LinearLayout.class);
    target.llcode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llcode'", LinearLayout.class);
    // v_view is bound as a TextView, so the layout must declare a TextView or a subclass at that
    // id or binding throws.
    target.vview = Utils.findRequiredViewAsType(source, R.id.v_view, "field 'vview'", TextView.class);
    target.tvphone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvphone'", TextView.class);
    target.etcode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etcode'", EditText.class);
    // tv_regist_code is both a field, whose text the countdown updates, and a resend click target.
    view = Utils.findRequiredView(source, R.id.tv_regist_code, "field 'tvregistcode' and method 'onViewClicked'");
    target.tvregistcode = Utils.castView(view, R.id.tv_regist_code, "field 'tvregistcode'", TextView.class);
    tvRegistCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click target only; the activity holds no field for iv_back.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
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
    // target is cleared before the fields are nulled, so a second unbind fails fast rather than
    // running on a detached activity.
    RetrievePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these view fields sees null.
    target.etPhone = null;
    target.tvgetcode = null;
    target.tvsubmit = null;
    target.ivduihaohui = null;
    target.tvetcode = null;
    target.llphone = null;
    target.llregistcode = null;
    target.llcode = null;
    target.vview = null;
    target.tvphone = null;
    target.etcode = null;
    target.tvregistcode = null;

    // Each listener captures target, so detaching it stops the views from keeping the activity
    // reachable.
    tvGetcodeClickView.setOnClickListener(null);
    tvGetcodeClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
    tvRegistCodeClickView.setOnClickListener(null);
    tvRegistCodeClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
