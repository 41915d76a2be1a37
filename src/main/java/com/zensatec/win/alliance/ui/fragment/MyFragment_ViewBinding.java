/*
 * Connects a MyFragment to the views of its inflated layout and later detaches it. The constructor
 * looks up each required view in source by resource id and assigns eighteen display views straight
 * onto fields of the fragment. It wires twenty-three more views as click sources, all forwarding
 * to the fragment's single onViewclidked handler, which must tell them apart by the clicked view
 * it receives. Each click source is also kept in a field here so unbind can remove its listener
 * later. The constructor runs once on the UI thread after the layout exists, and unbind may follow
 * at most once.
 */
package com.zensatec.win.alliance.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensatec.win.alliance.R;

/**
 * Holds the fragment being bound plus one reference per clickable view; every one of these fields
 * becomes null in unbind.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind treats a null here as proof that it
   * already ran.
   */
  private MyFragment target;

  /**
   * The view fields are kept only so unbind can clear their listeners; each is paired with the id
   * looked up just before it is assigned in the constructor.
   */
  private View view2131296962;

  private View view2131296963;

  private View view2131296994;

  private View view2131296944;

  private View view2131296766;

  private View view2131296742;

  private View view2131296762;

  private View view2131296761;

  private View view2131296699;

  private View view2131296793;

  private View view2131297165;

  private View view2131296763;

  private View view2131296758;

  private View view2131296797;

  private View view2131296789;

  private View view2131296802;

  private View view2131297242;

  private View view2131296760;

  private View view2131296772;

  private View view2131296781;

  private View view2131296749;

  private View view2131296790;

  private View view2131296801;

  /**
   * Every lookup here is required, so a layout missing any of these ids throws at bind time
   * instead of leaving a null field; the quoted text names the field or method in that error.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Scratch variable reused by every click block: each block stores its found view here, copies
    // it into its own field, then attaches the listener.
    View view;
    // Display-only views go straight into fields of the fragment; nothing in this class listens on
    // them, and findRequiredViewAsType also checks that each view has the given class.
    target.ivusertouxiang = Utils.findRequiredViewAsType(source, R.id.iv_user_touxiang, "field 'ivusertouxiang'", ImageView.class);
    target.tvnicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tvnicheng'", TextView.class);
    target.tvyaoqingcode = Utils.findRequiredViewAsType(source, R.id.tv_yaoqing_code, "field 'tvyaoqingcode'", TextView.class);
    target.tvyue = Utils.findRequiredViewAsType(source, R.id.tv_yu_e, "field 'tvyue'", TextView.class);
    target.tvJiFen = Utils.findRequiredViewAsType(source, R.id.tv_ji_fen, "field 'tvJiFen'", TextView.class);
    target.tvXiaoFeiDian = Utils.findRequiredViewAsType(source, R.id.tv_xiaofeidian, "field 'tvXiaoFeiDian'", TextView.class);
    target.tvkaituanquan = Utils.findRequiredViewAsType(source, R.id.tv_kaituanquan, "field 'tvkaituanquan'", TextView.class);
    target.tvordernumber1 = Utils.findRequiredViewAsType(source, R.id.tv_order_number1, "field 'tvordernumber1'", TextView.class);
    target.tvordernumber2 = Utils.findRequiredViewAsType(source, R.id.tv_order_number2, "field 'tvordernumber2'", TextView.class);
    target.tvordernumber3 = Utils.findRequiredViewAsType(source, R.id.tv_order_number3, "field 'tvordernumber3'", TextView.class);
    target.tvordernumber4 = Utils.findRequiredViewAsType(source, R.id.tv_order_number4, "field 'tvordernumber4'", TextView.class);
    target.tvordernumber5 = Utils.findRequiredViewAsType(source, R.id.tv_order_number5, "field 'tvordernumber5'", TextView.class);
    target.tvhuiyuan = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan, "field 'tvhuiyuan'", TextView.class);
    // The five order-number containers are bound as RelativeLayout, so the elements with these ids
    // must have that type or the type check fails.
    target.rlordernumber1 = Utils.findRequiredViewAsType(source, R.id.rl_order_number1, "field 'rlordernumber1'", RelativeLayout.class);
    target.rlordernumber2 = Utils.findRequiredViewAsType(source, R.id.rl_order_number2, "field 'rlordernumber2'", RelativeLayout.class);
    target.rlordernumber3 = Utils.findRequiredViewAsType(source, R.id.rl_order_number3, "field 'rlordernumber3'", RelativeLayout.class);
    target.rlordernumber4 = Utils.findRequiredViewAsType(source, R.id.rl_order_number4, "field 'rlordernumber4'", RelativeLayout.class);
    target.rlordernumber5 = Utils.findRequiredViewAsType(source, R.id.rl_order_number5, "field 'rlordernumber5'", RelativeLayout.class);
    // Each click block looks up the view, keeps it in its own field for unbind, and sets a
    // DebouncingOnClickListener, which ignores repeat clicks arriving in quick succession so a
    // fast double tap reaches the handler once.
    view = Utils.findRequiredView(source, R.id.rl_qianbao, "method 'onViewclidked'");
    view2131296962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the clicked view p0, so onViewclidked has to branch on its id; a
        // new click target needs a block here, a case in the handler, and a matching clear in
        // unbind.
        target.onViewclidked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qiandao, "method 'onViewclidked'");
    view2131296963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclidked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xiaofeidian, "method 'onViewclidked'");
    view2131296994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclidked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kaituanquan, "method 'onViewclidked'");
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclidked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gr_fankui, "method 'onViewclidked'");
    view2131296766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclidked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_me, "method 'onViewclidked'");
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclidked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_zuji, "method 'onViewclidked'");
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclidked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_shoucang, "method 'onViewclidked'");
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclidked(p0);
      }
    });
    // This target is an image rather than a container; findRequiredView does no type check, so the
    // listener goes on whatever view the layout has for this id.
    view = Utils.findRequiredView(source, R.id.iv_shezhi, "method 'onViewclidked'");
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclidked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_renmai, "method 'onViewclidked'");
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclidked(p0);
      }
    });
    // Text views such as this one and tv_fuzhi below are wired to the same handler as the row
    // containers.
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewclidked'");
    view2131297165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclidked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fukuan, "method 'onViewclidked'");
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclidked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fahuo, "method 'onViewclidked'");
    view2131296758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclidked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shouhuo, "method 'onViewclidked'");
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclidked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pingjia, "method 'onViewclidked'");
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclidked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tuikuan, "method 'onViewclidked'");
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclidked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuzhi, "method 'onViewclidked'");
    view2131297242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclidked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_share, "method 'onViewclidked'");
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclidked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jifen_me, "method 'onViewclidked'");
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclidked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_group, "method 'onViewclidked'");
    view2131296781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclidked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cantuan, "method 'onViewclidked'");
    view2131296749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclidked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_point_exchange, "method 'onViewclidked'");
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclidked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transfer_accounts, "method 'onViewclidked'");
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclidked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the fragment's fields can
    // still be nulled through it afterwards.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first is what makes the null check above reject a repeated call.
    this.target = null;

    // Dropping the fragment's view references lets the old view tree be collected while the
    // fragment object itself stays alive.
    target.ivusertouxiang = null;
    target.tvnicheng = null;
    target.tvyaoqingcode = null;
    target.tvyue = null;
    target.tvJiFen = null;
    target.tvXiaoFeiDian = null;
    target.tvkaituanquan = null;
    target.tvordernumber1 = null;
    target.tvordernumber2 = null;
    target.tvordernumber3 = null;
    target.tvordernumber4 = null;
    target.tvordernumber5 = null;
    target.tvhuiyuan = null;
    target.rlordernumber1 = null;
    target.rlordernumber2 = null;
    target.rlordernumber3 = null;
    target.rlordernumber4 = null;
    target.rlordernumber5 = null;

    // Each listener is removed before its field is cleared, because the anonymous listeners
    // capture target and would otherwise keep the fragment reachable from the view tree.
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    // Every click block in the constructor has a matching pair here, so the counts must stay equal
    // when targets are added or removed.
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
  }
}
