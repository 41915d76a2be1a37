/*
 * Shows four point balances passed in through the launching Intent and sends taps on thirteen
 * views either back (the back icon finishes the activity) or to list screens. initData copies four
 * string extras into fields and TextViews. onClick fills the shared bundle with a title and a type
 * code, then opens ConsumptionListActivity, or Consumption_intoAndout for the rl_into and rl_out
 * rows. The @BindView fields and the @OnClick handler are wired by
 * Consumption_pointsActivity_ViewBinding.
 */
package com.zensatec.win.alliance.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.base.BaseActivity;

public class Consumption_pointsActivity extends BaseActivity {
    /**
     * One Bundle is reused for every navigation tap. Each case clears it first, so keys from an
     * earlier tap never carry into the next screen's extras.
     */
    Bundle bundle;
    /**
     * Mapping set in initData: frozen shows consumePoint, no_frozen shows freezeConsumePoint,
     * no_frozen_pintuan shows recycleFreezeConsumePoint and no_frozen_miaosha shows
     * seckillFreezeConsumePoint.
     */
    @BindView(R.id.frozen)
    TextView frozen;
    @BindView(R.id.no_frozen)
    TextView no_frozen;
    @BindView(R.id.no_frozen_pintuan)
    TextView no_frozen_pintuan;
    @BindView(R.id.no_frozen_miaosha)
    TextView no_frozen_miaosha;

    /**
     * The "0" defaults last only until initData runs. getStringExtra returns null for a missing
     * extra, so a missing key replaces "0" with null.
     */
    private String freezeConsumePoint = "0";
    private String consumePoint = "0";
    private String recycleFreezeConsumePoint = "0";
    private String seckillFreezeConsumePoint = "0";

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_consumption_point;
    }

    @Override
    public void initView() {
        // onClick calls bundle.clear() without a null check, so this allocation must happen before
        // any row is tapped.
        bundle = new Bundle();
    }

    @Override
    public void initData() {
        consumePoint = getIntent().getStringExtra("consumePoint");
        freezeConsumePoint = getIntent().getStringExtra("freezeConsumePoint");
        recycleFreezeConsumePoint = getIntent().getStringExtra("recycleFreezeConsumePoint");
        seckillFreezeConsumePoint = getIntent().getStringExtra("seckillFreezeConsumePoint");

        // TextView.setText shows a null extra as empty text, so a missing balance appears blank
        // rather than "0".
        frozen.setText(consumePoint);
        no_frozen.setText(freezeConsumePoint);
        no_frozen_pintuan.setText(recycleFreezeConsumePoint);
        no_frozen_miaosha.setText(seckillFreezeConsumePoint);
    }

    /**
     * Taps on all thirteen listed IDs arrive here. An ID with no case falls to default and does
     * nothing.
     */
    @OnClick({R.id.rl_miaosha, R.id.rl_miaosha_reduce, R.id.rl_tesco, R.id.rl_tesco_reduce, R.id.rl_collage_reduce, R.id.rl_collage, R.id.rl_recharge, R.id.rl_service, R.id.rl_tixian, R.id.iv_point_back, R.id.rl_xiaofei, R.id.rl_into, R.id.rl_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_point_back:
                finish();
                break;
            case R.id.rl_tixian:
                bundle.clear();
                bundle.putString("title", "提现");
                bundle.putString("type", "4");
                openActivity(ConsumptionListActivity.class, bundle);
                break;
            // These two rows send types "6" and "7" and open Consumption_intoAndout instead of
            // ConsumptionListActivity.
            case R.id.rl_into:
                bundle.clear();
                bundle.putString("title", "转入");
                bundle.putString("type", "6");
                openActivity(Consumption_intoAndout.class, bundle);
                break;
            case R.id.rl_out:
                bundle.clear();
                bundle.putString("title", "转出");
                bundle.putString("type", "7");
                openActivity(Consumption_intoAndout.class, bundle);
                break;
            case R.id.rl_xiaofei:
                bundle.clear();
                bundle.putString("title", "消费");
                bundle.putString("type", "5");
                openActivity(ConsumptionListActivity.class, bundle);
                break;
            case R.id.rl_recharge:
                bundle.clear();
                bundle.putString("title", "充值");
                bundle.putString("type", "1");
                openActivity(ConsumptionListActivity.class, bundle);
                break;
            case R.id.rl_service:
                bundle.clear();
                bundle.putString("title", "服务费");
                bundle.putString("type", "3");
                openActivity(ConsumptionListActivity.class, bundle);
                break;
            // The last six rows come in pairs: each base row sends type "1" and its _reduce
            // partner sends "2". For example, rl_tesco sends "1" and rl_tesco_reduce sends "2".
            // These codes repeat the one sent by rl_recharge, so among these taps the title is the
            // only extra that differs.
            case R.id.rl_collage:
                bundle.clear();
                bundle.putString("title", "拼团冻结记录");
                bundle.putString("type", "1");
                openActivity(ConsumptionListActivity.class, bundle);
                break;
            case R.id.rl_collage_reduce:
                bundle.clear();
                bundle.putString("title", "拼团释放记录");
                bundle.putString("type", "2");
                openActivity(ConsumptionListActivity.class, bundle);
                break;
            case R.id.rl_miaosha:
                bundle.clear();
                bundle.putString("title", "秒杀增加记录");
                bundle.putString("type", "1");
                openActivity(ConsumptionListActivity.class, bundle);
                break;
            case R.id.rl_miaosha_reduce:
                bundle.clear();
                bundle.putString("title", "秒杀释放记录");
                bundle.putString("type", "2");
                openActivity(ConsumptionListActivity.class, bundle);
                break;
            case R.id.rl_tesco:
                bundle.clear();
                bundle.putString("title", "专区冻结记录");
                bundle.putString("type", "1");
                openActivity(ConsumptionListActivity.class, bundle);
                break;
            case R.id.rl_tesco_reduce:
                bundle.clear();
                bundle.putString("title", "专区释放记录");
                bundle.putString("type", "2");
                openActivity(ConsumptionListActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
