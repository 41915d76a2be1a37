/*
 * Binds ChangePasswordActivity's annotated fields and click handler. The constructor finds each
 * view in the source tree by id, casts it to the field's type and assigns it to the activity. The
 * six clickable views also get a DebouncingOnClickListener that forwards to onViewClicked. Those
 * six are kept in the view… fields so that unbind can detach their listeners later. unbind clears
 * every field and listener, and a second call throws because target is already null.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, and also serves as the already-unbound check.
   */
  private ChangePasswordActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity has no field for this view.
   */
  private View view2131296600;

  private View view2131297192;

  private View view2131296624;

  private View view2131296625;

  private View view2131297389;

  private View view2131297348;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method so the failure message points at them.
    view = Utils.findRequiredView(source, R.id.tv_changge_code, "field 'tvchanggecode' and method 'onViewClicked'");
    target.tvchanggecode = Utils.castView(view, R.id.tv_changge_code, "field 'tvchanggecode'", TextView.class);
    view2131297192 = view;
    // Collapses rapid repeated taps before they reach onViewClicked, which, for example, keeps a
    // double tap from sending a request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_code, "field 'tvsubmitcode' and method 'onViewClicked'");
    target.tvsubmitcode = Utils.castView(view, R.id.tv_submit_code, "field 'tvsubmitcode'", TextView.class);
    view2131297389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handling are found and cast in one call, with no extra reference
    // kept.
    target.etcode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etcode'", EditText.class);
    target.tvphone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvphone'", TextView.class);
    target.ivduihaohui = Utils.findRequiredViewAsType(source, R.id.iv_duihao_hui, "field 'ivduihaohui'", ImageView.class);
    target.tvnewmima = Utils.findRequiredViewAsType(source, R.id.tv_newmima, "field 'tvnewmima'", TextView.class);
    target.llregistcode = Utils.findRequiredViewAsType(source, R.id.ll_regist_code, "field 'llregistcode'", LinearLayout.class);
    target.llcode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llcode'", LinearLayout.class);
    target.llchangeshurupassword = Utils.findRequiredViewAsType(source, R.id.ll_change_shuru_password, "field 'llchangeshurupassword'", LinearLayout.class);
    target.etnewpassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etnewpassword'", EditText.class);
    target.etoknewpassword = Utils.findRequiredViewAsType(source, R.id.et_ok_new_password, "field 'etoknewpassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_regist_code, "field 'tvregistcode' and method 'onViewClicked'");
    target.tvregistcode = Utils.castView(view, R.id.tv_regist_code, "field 'tvregistcode'", TextView.class);
    view2131297348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye_kai, "field 'iveyekai' and method 'onViewClicked'");
    target.iveyekai = Utils.castView(view, R.id.iv_eye_kai, "field 'iveyekai'", ImageView.class);
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye_kai2, "field 'iveyekai2' and method 'onViewClicked'");
    target.iveyekai2 = Utils.castView(view, R.id.iv_eye_kai2, "field 'iveyekai2'", ImageView.class);
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back has a listener but no activity field, so nothing is cast or assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296600 = view;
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
    ChangePasswordActivity target = this.target;
    // A second unbind fails fast here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on.
    target.tvchanggecode = null;
    target.tvsubmitcode = null;
    target.etcode = null;
    target.tvphone = null;
    target.ivduihaohui = null;
    target.tvnewmima = null;
    target.llregistcode = null;
    target.llcode = null;
    target.llchangeshurupassword = null;
    target.etnewpassword = null;
    target.etoknewpassword = null;
    target.tvregistcode = null;
    target.iveyekai = null;
    target.iveyekai2 = null;

    // Removing each listener drops the views' references to the anonymous listeners, which hold
    // the activity.
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
    view2131297389.setOnClickListener(null);
    view2131297389 = null;
    view2131297348.setOnClickListener(null);
    view2131297348 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
  }
}
