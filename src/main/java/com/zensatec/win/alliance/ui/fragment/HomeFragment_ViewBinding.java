/*
 * Binds HomeFragment's view fields and click handlers to a layout root. The constructor looks up
 * each required view by resource id and writes it into the fragment's fields. It then attaches
 * debounced click listeners to five containers, and every one of them forwards to the fragment's
 * onViewClicked. unbind undoes both steps. The binder holds the fragment reference between the two
 * calls, so unbind may run only once per binding: a second call finds the target already cleared
 * and throws.
 */
package com.zensatec.win.alliance.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vondear.rxui.view.RxTextViewVerticalMore;
import com.zensatec.win.alliance.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null state to detect a repeated call.
   */
  private HomeFragment target;

  /**
   * Click-target views are kept here, not in the fragment, so that unbind can later detach their
   * listeners.
   */
  private View llHomeSearchview;

  private View rlDamai;

  private View rlXinyu;

  private View rlJifen;

  private View rlDianpu;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field from the quoted description, if the id is missing from
    // the layout or the view is not of the requested class, so a layout change fails at bind time
    // instead of leaving a null field.
    target.rxtextview = Utils.findRequiredViewAsType(source, R.id.rx_textview, "field 'rxtextview'", RxTextViewVerticalMore.class);
    target.ryhomerecyclerview = Utils.findRequiredViewAsType(source, R.id.ry_home_recyclerview, "field 'ryhomerecyclerview'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.srsmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.sr_smartrefreshlayout, "field 'srsmartrefreshlayout'", SmartRefreshLayout.class);
    target.ivjifen = Utils.findRequiredViewAsType(source, R.id.iv_jifen, "field 'ivjifen'", ImageView.class);
    target.ivdianpu = Utils.findRequiredViewAsType(source, R.id.iv_dianpu, "field 'ivdianpu'", ImageView.class);
    target.ivdamai = Utils.findRequiredViewAsType(source, R.id.iv_damai, "field 'ivdamai'", ImageView.class);
    target.ivxinyu = Utils.findRequiredViewAsType(source, R.id.iv_xinyu, "field 'ivxinyu'", ImageView.class);
    target.tvaddamai = Utils.findRequiredViewAsType(source, R.id.tv_ad_damai, "field 'tvaddamai'", TextView.class);
    target.tvadxinyu = Utils.findRequiredViewAsType(source, R.id.tv_ad_xinyu, "field 'tvadxinyu'", TextView.class);
    target.tvadjiefen = Utils.findRequiredViewAsType(source, R.id.tv_ad_jiefen, "field 'tvadjiefen'", TextView.class);
    target.tvaddainpu = Utils.findRequiredViewAsType(source, R.id.tv_ad_dainpu, "field 'tvaddainpu'", TextView.class);
    target.rlv_FenLei = Utils.findRequiredViewAsType(source, R.id.rlv_sy_fenlei, "field 'rlv_FenLei'", RecyclerView.class);
    target.rl_Indicator = Utils.findRequiredViewAsType(source, R.id.rl_indicator, "field 'rl_Indicator'", RelativeLayout.class);
    // main_line is looked up as a plain View, so a view of any type with this id satisfies it.
    target.main_line = Utils.findRequiredView(source, R.id.main_line, "field 'main_line'");
    View view;
    // The description names the handler method rather than a field, so a missing view reports
    // which click handler could not be wired.
    view = Utils.findRequiredView(source, R.id.ll_home_searchview, "method 'onViewClicked'");
    llHomeSearchview = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click targets share this one handler, and the fragment tells them apart by the
        // view passed in as p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_damai, "method 'onViewClicked'");
    rlDamai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xinyu, "method 'onViewClicked'");
    rlXinyu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jifen, "method 'onViewClicked'");
    rlJifen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dianpu, "method 'onViewClicked'");
    rlDianpu = view;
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
    HomeFragment target = this.target;
    // A repeated unbind reaches here with target already null and fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the fragment usable for the rest of this method after the field is
    // cleared.
    this.target = null;

    // Nulling the fragment's fields drops its references to views of the destroyed layout.
    target.rxtextview = null;
    target.ryhomerecyclerview = null;
    target.banner = null;
    target.srsmartrefreshlayout = null;
    target.ivjifen = null;
    target.ivdianpu = null;
    target.ivdamai = null;
    target.ivxinyu = null;
    target.tvaddamai = null;
    target.tvadxinyu = null;
    target.tvadjiefen = null;
    target.tvaddainpu = null;
    target.rlv_FenLei = null;
    target.rl_Indicator = null;
    target.main_line = null;

    // Removing each listener breaks the view's link to an anonymous listener that captures the
    // fragment, so the view no longer keeps the fragment reachable.
    llHomeSearchview.setOnClickListener(null);
    llHomeSearchview = null;
    rlDamai.setOnClickListener(null);
    rlDamai = null;
    rlXinyu.setOnClickListener(null);
    rlXinyu = null;
    rlJifen.setOnClickListener(null);
    rlJifen = null;
    rlDianpu.setOnClickListener(null);
    rlDianpu = null;
  }
}
