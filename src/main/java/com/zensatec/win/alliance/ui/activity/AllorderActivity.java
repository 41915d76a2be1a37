/*
 * Shows an order list split into five tabs, one AllFragment per title in mTitles, paged by a
 * ViewPager that the SlidingTabLayout mirrors. initView builds every page first, then reads the
 * optional "shoptype" extra to jump straight to the matching tab. The same extra decides where
 * leaving goes. With no shoptype the screen simply closes; otherwise it opens MainActivity with a
 * "dingdan" extra and then closes. The back key and the back button follow this one rule.
 */
package com.zensatec.win.alliance.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.zensatec.win.alliance.MainActivity;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.MyPagerAdapter;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.ui.fragment.AllFragment;

import java.util.ArrayList;

public class AllorderActivity extends BaseActivity {


    /**
     * Tab titles in page order. An index here is the page index that setCurrentItem uses below, so
     * reordering them changes which tab a shoptype selects.
     */
    private final String[] mTitles = {
            "全部", "待付款", "待发货", "待收货", "待评价"
    };


    @BindView(R.id.evluation_receivty_tab)
    SlidingTabLayout evluationReceivtyTab;
    @BindView(R.id.vp_recetivty_content)
    ViewPager vpRecetivtyContent;
    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Set only from the launching extras and stays null without them; onKeyDown and onViewClicked
     * treat an empty or null value as a plain close.
     */
    private String shoptype;

    @Override
    public int getLayoutContentId() {
        return R.layout.all_order_activity;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        for (int i = 0; i < mTitles.length; i++) {


            // Each page is created with its own title, so the fragment at index i always matches
            // mTitles[i].
            AllFragment mainFragment = AllFragment.getInstance(mTitles[i]);
            mFragments.add(mainFragment);

        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vpRecetivtyContent.setAdapter(mAdapter);
        // The tab strip takes its tabs from the pager's adapter, which is why the adapter is set
        // on the line before.
        evluationReceivtyTab.setViewPager(vpRecetivtyContent);
        if (bundle != null) {
            shoptype = bundle.getString("shoptype");
            // Maps the title to its page, e.g. "待发货" selects page 2. The tab strip is told too, so
            // its indicator matches. Any other value, "全部" included, leaves page 0.
            if (shoptype.equals("待付款")) {

                vpRecetivtyContent.setCurrentItem(1);
                evluationReceivtyTab.onPageSelected(1);
            } else if (shoptype.equals("待发货")) {
                vpRecetivtyContent.setCurrentItem(2);
                evluationReceivtyTab.onPageSelected(2);
            } else if (shoptype.equals("待收货")) {
                vpRecetivtyContent.setCurrentItem(3);
                evluationReceivtyTab.onPageSelected(3);
            } else if (shoptype.equals("待评价")) {
                vpRecetivtyContent.setCurrentItem(4);
                evluationReceivtyTab.onPageSelected(4);
            }

        }
    }


    @Override
    public void initData() {

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the press is handled here. Returning true consumes it, so the superclass does not
        // also run its own back handling after finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (TextUtils.isEmpty(shoptype)) {
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("dingdan", "订单");
                openActivity(MainActivity.class, bundle);
                finish();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.rl_people_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Same rule as onKeyDown: a screen opened with a shoptype returns to MainActivity with
            // "dingdan" set, otherwise it just closes.
            case R.id.rl_people_back:
                if (TextUtils.isEmpty(shoptype)) {
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("dingdan", "订单");
                    openActivity(MainActivity.class, bundle);
                    finish();
                }
                break;
        }
    }
}
