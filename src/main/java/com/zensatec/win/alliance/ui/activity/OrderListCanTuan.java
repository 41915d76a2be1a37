/*
 * Shows a screen of four order-list fragments in a ViewPager, one per entry of mTitles, with a
 * sliding tab strip kept in step with the pager. An Intent extra "type" can open the screen on the
 * second or third tab, and it is kept in a field. Both the hardware back key and the
 * rl_people_back view then behave the same way. With no type, the screen simply finishes. With a
 * type, it first opens MainActivity with a "dingdan" extra.
 */
package com.zensatec.win.alliance.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.zensatec.win.alliance.MainActivity;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.MyPagerAdapter;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.ui.fragment.OrderFragmentCanTuan;

import java.util.ArrayList;

public class OrderListCanTuan extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.evluation_receivty_tab)
    SlidingTabLayout evluationReceivtyTab;
    @BindView(R.id.vp_recetivty_content)
    ViewPager vpRecetivtyContent;

    /**
     * The array order fixes the tab labels, each fragment's argument and the page indexes used by
     * setCurrentItem below.
     */
    private final String[] mTitles = {
            "全部", "待发货", "待收货", "已回收"
    };
    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();


    @Override
    public int getLayoutContentId() {
        return R.layout.all_order_activity;
    }


    @Override
    public void initView() {
        tvTitle.setText("参团订单");
        //取显示数据
        Bundle extras = getIntent().getExtras();
        // One fragment per title, in the same order, because MyPagerAdapter is given the fragment
        // list and the title array side by side.
        for (int i = 0; i < mTitles.length; i++) {
            mFragments.add(OrderFragmentCanTuan.getInstance(mTitles[i]));
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vpRecetivtyContent.setAdapter(mAdapter);
        //设置预加载的数量
        vpRecetivtyContent.setOffscreenPageLimit(1);
        // Attached after setAdapter, since the tab strip builds its tabs from the pager's adapter.
        evluationReceivtyTab.setViewPager(vpRecetivtyContent);
        // A type equal to mTitles[1] selects page 1 and one equal to mTitles[2] selects page 2;
        // any other value stays on page 0. onPageSelected keeps the tab indicator on the same
        // page.
        if (extras != null) {
            type = extras.getString("type");
            if ("待发货".equals(type)) {
                vpRecetivtyContent.setCurrentItem(1);
                evluationReceivtyTab.onPageSelected(1);
            } else if ("待收货".equals(type)) {
                vpRecetivtyContent.setCurrentItem(2);
                evluationReceivtyTab.onPageSelected(2);
            }
        }
    }

    @Override
    public void initData() {


    }


    /**
     * Null when the Intent has no extras or no "type"; TextUtils.isEmpty treats null and empty
     * alike when choosing the back behavior.
     */
    private String type;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key is handled, and returning true stops the default
        // back handling from also finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (TextUtils.isEmpty(type)) {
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

    @OnClick({R.id.rl_people_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The same branch as the back key, so the header button and the hardware back key
            // always leave the screen in the same way.
            case R.id.rl_people_back:
                if (TextUtils.isEmpty(type)) {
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
