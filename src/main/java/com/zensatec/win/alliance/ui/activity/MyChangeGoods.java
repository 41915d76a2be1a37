/*
 * Shows a sliding tab strip over a ViewPager with one MyChangeFragmentGoods page per title in
 * mTitles, and a back icon that closes the screen. initView relies on the @BindView fields already
 * being bound.
 */
package com.zensatec.win.alliance.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.MyPagerAdapter;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.ui.fragment.MyChangeFragmentGoods;

import java.util.ArrayList;

public class MyChangeGoods extends BaseActivity {

    @BindView(R.id.tv_integral_mine)
    TextView tvRightTxt;

    @BindView(R.id.tv_integral_title)
    TextView tvTitle;

    @BindView(R.id.intergral_slid_tab)
    SlidingTabLayout slidingTabLayout;

    @BindView(R.id.vp_intergral_content)
    ViewPager viewPager;

    /**
     * Each title creates one fragment and labels one tab, so the tab count and page count always
     * match.
     */
    private final String[] mTitles = {
            "红包兑换", "消费积分兑换"
    };
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    @Override
    public void initView() {
        tvRightTxt.setVisibility(View.GONE);
        tvTitle.setText("我的兑换");
        for (int i = 0; i < mTitles.length; i++) {
            mFragments.add(MyChangeFragmentGoods.getInstance(mTitles[i]));
        }
        // The adapter gets the same list and the same title array, so page i is shown under
        // mTitles[i].
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(mAdapter);
        // setViewPager needs the pager to already have its adapter, so this must follow
        // setAdapter.
        slidingTabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // Selecting page 0 on both the pager and the strip starts the screen on the first tab,
        // with that tab highlighted.
        slidingTabLayout.onPageSelected(0);
    }

    @Override
    public void initData() {
    }


    /**
     * Only the back icon is routed here, and it ends the activity.
     */
    @OnClick({R.id.iv_integral_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_integral_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_intergral_shop;
    }

}
