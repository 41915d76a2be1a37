/*
 * Connects SearchViewActivity's views to its fields and sends clicks on two of those views to its
 * onViewclicked method. The constructor looks up each required view in the source hierarchy, casts
 * it and stores it on the target. The two clickable views are also kept in this binding so that
 * unbind can detach their listeners. unbind then nulls everything and works only once.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchViewActivity_ViewBinding implements Unbinder {
  private SearchViewActivity target;

  private View view2131297189;

  private View view2131296603;

  @UiThread
  public SearchViewActivity_ViewBinding(SearchViewActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchViewActivity_ViewBinding(final SearchViewActivity target, View source) {
    this.target = target;

    View view;
    target.homesearchview = Utils.findRequiredViewAsType(source, R.id.home_searchview, "field 'homesearchview'", SearchView.class);
    target.TagFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'TagFlowLayout'", TagFlowLayout.class);
    // The clear icon is both a field and a click source, so it is looked up once, cast for the
    // field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_cleacn, "field 'ivcleacn' and method 'onViewclicked'");
    target.ivcleacn = Utils.castView(view, R.id.iv_cleacn, "field 'ivcleacn'", ImageView.class);
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclicked(p0);
      }
    });
    target.tdflowlayout = Utils.findRequiredViewAsType(source, R.id.td_flowlayout, "field 'tdflowlayout'", TagFlowLayout.class);
    // The cancel view is only a click source, so it is not stored on the activity, only kept here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewclicked'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchViewActivity target = this.target;
    // A second unbind fails here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homesearchview = null;
    target.TagFlowLayout = null;
    target.ivcleacn = null;
    target.tdflowlayout = null;

    // Removes the listeners before dropping the views, so no view keeps the anonymous listener
    // and, through it, the activity.
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
