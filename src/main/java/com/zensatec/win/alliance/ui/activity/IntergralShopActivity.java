/*
 * Hosts one IntegralShopFragment per title in a ViewPager with a SlidingTabLayout as its tab
 * strip. The back button closes the screen and the other button opens MyChangeGoods.
 */
package com.zensatec.win.alliance.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.MyPagerAdapter;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.ui.fragment.IntegralShopFragment;

import java.util.ArrayList;

public class IntergralShopActivity extends BaseActivity {

    /**
     * These titles set both the number of fragments and the tab labels. Array order is pager
     * order.
     */
    private final String[] mTitles = {
            "红包兑换", "消费积分兑换"
    };

    @BindView(R.id.intergral_slid_tab)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.vp_intergral_content)
    ViewPager viewPager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_intergral_shop;
    }

    @Override
    public void initView() {
        // Each fragment is built from its title, so tab i and page i stay in step.
        for (int i = 0;i < mTitles.length;i++){
            mFragments.add(IntegralShopFragment.getInstance(mTitles[i]));
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(),mFragments,mTitles);
        viewPager.setAdapter(mAdapter);
        // The tab layout reads its titles from the pager's adapter, so the adapter has to be set
        // on the ViewPager first.
        slidingTabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // Marks tab 0 as selected so the tab strip matches the page shown at index 0.
        slidingTabLayout.onPageSelected(0);
    }

    @OnClick({R.id.iv_integral_back,R.id.tv_integral_mine})
    public void OnClick(View view){
        // The handler is shared by both bound views, so the clicked view's id decides the action.
        switch (view.getId()){
            case R.id.iv_integral_back:
                finish();
                break;
            case R.id.tv_integral_mine:
                startActivity(new Intent(this, MyChangeGoods.class));
                break;
        }
    }
}
