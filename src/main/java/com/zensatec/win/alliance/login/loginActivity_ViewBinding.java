/*
 * Wires loginActivity's views: the constructor finds each required view in source by id, stores
 * typed references in the activity's fields, and gives clickable views a DebouncingOnClickListener
 * that forwards to onViewClicked. It keeps its own references to those clickable views so unbind
 * can remove their listeners before nulling every field. The layout must already be set when it is
 * built, since each required lookup fails on a missing id, and unbind works only once.
 */
package com.zensatec.win.alliance.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class loginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already released.
   */
  private loginActivity target;

  /**
   * Clickable views are held here only so unbind can detach their listeners.
   */
  private View ivEyeKaiView;

  private View tvLoginView;

  private View tvRegisteredView;

  private View tvWangPasswordView;

  private View ivWeixinView;

  private View ivQqView;

  private View ivWeiboView;

  private View tvYoukeView;

  private View tvLoginPolicyView;

  private View tvLoginServiceView;

  @UiThread
  public loginActivity_ViewBinding(loginActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public loginActivity_ViewBinding(final loginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in its message, if the id is absent or the view has
    // another type.
    target.etphone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etphone'", EditText.class);
    target.etpassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etpassword'", EditText.class);
    // iv_eye_kai is both a field and a click target, so it is looked up once, cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_eye_kai, "field 'iveyekai' and method 'onViewClicked'");
    target.iveyekai = Utils.castView(view, R.id.iv_eye_kai, "field 'iveyekai'", ImageView.class);
    ivEyeKaiView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding, so a quick double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvlogin' and method 'onViewClicked'");
    target.tvlogin = Utils.castView(view, R.id.tv_login, "field 'tvlogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox_login_policy, "field 'checkBox'", CheckBox.class);
    // Click-only views such as this one are not stored on the activity, only in this class.
    view = Utils.findRequiredView(source, R.id.tv_registered, "method 'onViewClicked'");
    tvRegisteredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wang_password, "method 'onViewClicked'");
    tvWangPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "method 'onViewClicked'");
    ivWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
    ivQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weibo, "method 'onViewClicked'");
    ivWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_youke, "method 'onViewClicked'");
    tvYoukeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_policy, "method 'onViewClicked'");
    tvLoginPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_service, "method 'onViewClicked'");
    tvLoginServiceView = view;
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
    loginActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.etphone = null;
    target.etpassword = null;
    target.iveyekai = null;
    target.tvlogin = null;
    target.checkBox = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // listeners that point back at the activity.
    ivEyeKaiView.setOnClickListener(null);
    ivEyeKaiView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisteredView.setOnClickListener(null);
    tvRegisteredView = null;
    tvWangPasswordView.setOnClickListener(null);
    tvWangPasswordView = null;
    ivWeixinView.setOnClickListener(null);
    ivWeixinView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
    ivWeiboView.setOnClickListener(null);
    ivWeiboView = null;
    tvYoukeView.setOnClickListener(null);
    tvYoukeView = null;
    tvLoginPolicyView.setOnClickListener(null);
    tvLoginPolicyView = null;
    tvLoginServiceView.setOnClickListener(null);
    tvLoginServiceView = null;
  }
}
