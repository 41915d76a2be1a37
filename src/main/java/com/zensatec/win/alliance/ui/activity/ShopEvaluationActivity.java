/*
 * Shows a goods item's reviews in four tabs. initView reads goodsId from the intent extras and
 * creates one ShopEvaluationFragment per title. MyPagerAdapter pages through those fragments, and
 * the SlidingTabLayout is linked to the ViewPager to show the titles. The back button finishes the
 * activity.
 */
package com.zensatec.win.alliance.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.MyPagerAdapter;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.ui.fragment.ShopEvaluationFragment;

import java.util.ArrayList;

public class ShopEvaluationActivity extends BaseActivity {
    @BindView(R.id.evluation_evaluation_tab)
    SlidingTabLayout evluationevaluationtab;
    @BindView(R.id.vp_evaluation_content)
    ViewPager vpevaluationcontent;
    /**
     * The order of this array sets the tab order, and each fragment receives its own title.
     */
    private final String[] mTitles = {"全部", "好评", "中评", "差评"};

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Is -1 when extras exist without a "goodsId" key, and 0 when there are no extras at all.
     */
    private int goodsId;
    @Override
    public int getLayoutContentId() {
        return R.layout.shop_evaluation_activity;
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            goodsId = extras.getInt("goodsId",-1);
        }
        // mFragments and mTitles stay index-aligned, so fragment i is shown under title i.
        for (int i = 0; i < mTitles.length; i++) {
            mFragments.add(ShopEvaluationFragment.getInstance(mTitles[i], goodsId));
        }
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vpevaluationcontent.setAdapter(adapter);
        // This comes after setAdapter because the tab layout reads its titles from the ViewPager's
        // adapter.
        evluationevaluationtab.setViewPager(vpevaluationcontent);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.iv_shop_evaluation_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shop_evaluation_back:
                finish();
                break;
        }
    }
}
