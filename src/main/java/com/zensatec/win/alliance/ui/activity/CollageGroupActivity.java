/*
 * Shows two pages, CollageGroupFragment and OpenGroupFragment, in a ViewPager tied to a
 * SlidingTabLayout titled by mTitles. They sit under a white status bar with dark text and icons.
 * initView builds the pages; initData then reads the "type" extra from the launching intent. The
 * back image only finishes the activity.
 */
package com.zensatec.win.alliance.ui.activity;

import android.content.Intent;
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
import com.zensatec.win.alliance.ui.fragment.CollageGroupFragment;
import com.zensatec.win.alliance.ui.fragment.OpenGroupFragment;
import com.zensatec.win.alliance.utils.ImmersiveStatusBar;

import java.util.ArrayList;

public class CollageGroupActivity extends BaseActivity {

    @BindView(R.id.slid_tab)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.vp_seckill_group)
    ViewPager viewPager;
    /**
     * Titles pair with mFragments by index: the first names the CollageGroupFragment page, the
     * second the OpenGroupFragment page.
     */
    private final String[] mTitles = {
            "拼团", "开团"
    };
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Starts as the first title and is overwritten in initData by the launch extra.
     */
    private String type = "拼团";


    private MyPagerAdapter mAdapter;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_collage_group;
    }

    @Override
    public void initView() {
        ImmersiveStatusBar immersiveStatusBar=new ImmersiveStatusBar(this);
        //设置状态栏文字颜色及图标为深色
        immersiveStatusBar.setColorBar(getResources().getColor(R.color.white));
        immersiveStatusBar.setStatusTextAndIconColor(true);
        CollageGroupFragment collageGroupFragment = new CollageGroupFragment();
        OpenGroupFragment openGroupFragment = new OpenGroupFragment();
        // The order of these adds fixes page order and has to match mTitles.
        mFragments.add(collageGroupFragment);
        mFragments.add(openGroupFragment);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(mAdapter);
        // The tab strip reads its tabs from the pager's adapter, so the adapter is attached first.
        slidingTabLayout.setViewPager(viewPager);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The extras bundle is read without a null check, so a launcher must pass a bundle holding
        // "type". A missing key leaves type null, and the switch on it then throws.
        type = bundle.getString("type");
        switch (type) {
            case "拼团":

                break;
            case "开团":
                break;
        }
    }


    @OnClick(R.id.img_back)
    public void OnClickView(View view) {
        switch (view.getId()) {

            case R.id.img_back:
                finish();
                break;

        }

    }


}
