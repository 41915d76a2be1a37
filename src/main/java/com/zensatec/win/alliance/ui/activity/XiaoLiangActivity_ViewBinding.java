/*
 * Binds XiaoLiangActivity's fields to views in its layout. The recycler view, title row, title
 * text and refresh layout are found in the root view and assigned to the activity. The back
 * container gets a debouncing click listener that calls onViewClicked. unbind clears every field
 * and the listener, and it may be called only once.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zensatec.win.alliance.R;

public class XiaoLiangActivity_ViewBinding implements Unbinder {
  private XiaoLiangActivity target;

  private View view2131296922;

  @UiThread
  public XiaoLiangActivity_ViewBinding(XiaoLiangActivity target) {
    // The decor view is used as the search root, so the activity's content view has to be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaoLiangActivity_ViewBinding(final XiaoLiangActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist and the view to have the given type, and the quoted
    // text names the field in the failure message.
    target.xiaoliangrecyclerciew = Utils.findRequiredViewAsType(source, R.id.xiaoliang_recyclerciew, "field 'xiaoliangrecyclerciew'", RecyclerView.class);
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'lltitle'", LinearLayout.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
    target.srsmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.sr_smartrefreshlayout, "field 'srsmartrefreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_bai_back, "method 'onViewClicked'");
    view2131296922 = view;
    // Taps are forwarded to onViewClicked, and rapid repeats are ignored by the debouncing
    // listener.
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
    XiaoLiangActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xiaoliangrecyclerciew = null;
    target.lltitle = null;
    target.tvtitle = null;
    target.srsmartrefreshlayout = null;

    // Removing the listener releases the captured activity reference held by the back container.
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
  }
}
