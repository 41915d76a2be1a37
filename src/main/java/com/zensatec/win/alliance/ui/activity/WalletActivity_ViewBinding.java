/*
 * Connects WalletActivity to its layout. It looks up the three balance text views and assigns them
 * to the activity's fields, then wires seven clickable views to the activity's single
 * onViewClicked handler. Each clickable view is kept in its own field so that unbind can detach
 * its listener. unbind then clears everything and may run only once.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private WalletActivity target;

  /**
   * Each of these view fields holds one clicked view so its listener can be removed in unbind.
   */
  private View view2131296364;

  private View view2131296988;

  private View view2131296989;

  private View view2131296990;

  private View view2131296991;

  private View view2131296713;

  private View view2131297417;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type. A layout change therefore surfaces at bind time rather than later as a null
    // field.
    target.tvzongyue = Utils.findRequiredViewAsType(source, R.id.tv_zong_yu_e, "field 'tvzongyue'", TextView.class);
    target.tvjifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvjifen'", TextView.class);
    target.tvdongjieyue = Utils.findRequiredViewAsType(source, R.id.tv_dongjie_yu_e, "field 'tvdongjieyue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wallet_back, "method 'onViewClicked'");
    view2131296713 = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // finished on the main thread, so a fast double tap opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_guize, "method 'onViewClicked'");
    view2131297417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet_tixian, "method 'onViewClicked'");
    view2131296989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet_tixianjilu, "method 'onViewClicked'");
    view2131296990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet_yongjinjilu, "method 'onViewClicked'");
    view2131296991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wallet_Recharge, "method 'onViewClicked'");
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet_huishoujilu, "method 'onViewClicked'");
    view2131296988 = view;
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
    WalletActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvzongyue = null;
    target.tvjifen = null;
    target.tvdongjieyue = null;

    // Removing the listeners drops their references to the activity, so the views no longer reach
    // it after unbind.
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131297417.setOnClickListener(null);
    view2131297417 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
    view2131296989.setOnClickListener(null);
    view2131296989 = null;
    view2131296990.setOnClickListener(null);
    view2131296990 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131296991.setOnClickListener(null);
    view2131296991 = null;
  }
}
