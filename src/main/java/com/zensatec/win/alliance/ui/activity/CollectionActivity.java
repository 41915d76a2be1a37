/*
 * Shows the favourites screen as two tabs, each backed by a fragment that FragmentMgr swaps into
 * the fl_tab_collection container. initView must create the manager and set its container before
 * any tab is shown, and it opens on BabyFragment. onViewClicked then switches fragments and keeps
 * the two underline views and the two label colours in step with the chosen tab.
 */
package com.zensatec.win.alliance.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.mgr.FragmentMgr;
import com.zensatec.win.alliance.ui.fragment.BabyFragment;
import com.zensatec.win.alliance.ui.fragment.ShopFragment;

/**
 * 我的收藏
 */
public class CollectionActivity extends BaseActivity {
    /**
     * Created in initView, so the tab branches of onViewClicked depend on initView having run
     * first.
     */
    private FragmentMgr mFragmentMgr;
    /**
     * These four fields are package-private because the binding class in the same package assigns
     * them directly. After any tab click, exactly one of the two underline views is VISIBLE,
     * marking the selected tab.
     */
    @BindView(R.id.v_baobei_view)
    View vbaobeiview;
    @BindView(R.id.v_dianpu_view)
    View vdianpuview;
    @BindView(R.id.tv_baobei)
    TextView tvbaobei;
    @BindView(R.id.tv_dianpu)
    TextView tvdianpu;

    @Override
    public void initView() {
        mFragmentMgr =new FragmentMgr(this);
        mFragmentMgr.setContainerId(R.id.fl_tab_collection);
        mFragmentMgr.showTabFragment(BabyFragment.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.collection_activity;
    }

    /**
     * The back icon closes the activity. Each tab row shows its own fragment, reveals its own
     * underline, hides the other underline, and paints its label colorWhite and the other label
     * colorfen. Both branches mirror each other, so a change to one must be made to the other.
     */
    @OnClick({R.id.iv_colloection_back, R.id.ll_baobei, R.id.ll_dianpu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_colloection_back:
                finish();

                break;
            case R.id.ll_baobei:
                mFragmentMgr.showTabFragment(BabyFragment.class);
                vbaobeiview.setVisibility(View.VISIBLE);
                vdianpuview.setVisibility(View.GONE);

                tvbaobei.setTextColor(getResources().getColor(R.color.colorWhite));
                tvdianpu.setTextColor(getResources().getColor(R.color.colorfen));

                break;
            case R.id.ll_dianpu:

                mFragmentMgr.showTabFragment(ShopFragment.class);
                vbaobeiview.setVisibility(View.GONE);
                vdianpuview.setVisibility(View.VISIBLE);

                tvbaobei.setTextColor(getResources().getColor(R.color.colorfen));
                tvdianpu.setTextColor(getResources().getColor(R.color.colorWhite));

                break;
        }
    }
}
