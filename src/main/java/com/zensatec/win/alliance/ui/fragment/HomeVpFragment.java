/*
 * Shows a three-column grid of items as one page of a ViewPager. getLayoutContentId names the page
 * layout. initView reads the page position from the fragment arguments under the key "POSTION" and
 * passes it to initRvData. initRvData installs a grid layout manager and, for positions 0 through
 * 11, attaches an adapter over MyAppliaction.getData() unless one is already set.
 */
package com.zensatec.win.alliance.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.rvfoodAdapter;
import com.zensatec.win.alliance.app.MyAppliaction;
import com.zensatec.win.alliance.base.BaseFragment;

public class HomeVpFragment extends BaseFragment {
    /**
     * Filled by HomeVpFragment_ViewBinding and null before binding and after unbind, so initRvData
     * must only run while the view is bound.
     */
    @BindView(R.id.rl_vp_recyclerview)
    RecyclerView rlvprecyclerview;
    private ViewPager vp;

    /**
     * This constructor leaves vp null; the framework recreates fragments through the no-argument
     * constructor, so a ViewPager given to the other constructor is not present after recreation.
     */
    public HomeVpFragment() {
    }

    /**
     * The annotation silences the lint check on non-default fragment constructors, but the
     * ViewPager is kept only in this field and not in the arguments.
     */
    @SuppressLint("ValidFragment")
    public HomeVpFragment(ViewPager vp) {
        this.vp = vp;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_vp_wish;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View mView) {
        // Without arguments initRvData is never called, which leaves the list with neither a
        // layout manager nor an adapter.
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getInt returns 0 for an absent key, so arguments without "POSTION" show the
            // position 0 content.
            initRvData(args.getInt("POSTION"));

        }

    }

    public void initRvData(int i) {
        // Each call installs a new layout manager and replaces any earlier one, while the adapter
        // below is kept if one is already set.
        rlvprecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Cases 0 to 11 all run the same steps on the same data source. A position outside that
        // range, for example 12, sets only the layout manager, so the grid stays empty.
        switch (i) {
            case 0:
                // Because of the null check, a repeated call keeps the existing adapter and its
                // data instead of building a second one.
                if (rlvprecyclerview.getAdapter() == null) {
                    rvfoodAdapter rvfoodAdapter = new rvfoodAdapter(getContext(), MyAppliaction.getData());
                    rlvprecyclerview.setAdapter(rvfoodAdapter);
                }
                break;
            case 1:
                if (rlvprecyclerview.getAdapter() == null) {
                    rvfoodAdapter rvfoodAdapter = new rvfoodAdapter(getContext(), MyAppliaction.getData());
                    rlvprecyclerview.setAdapter(rvfoodAdapter);
                }
                break;
            case 2:
                if (rlvprecyclerview.getAdapter() == null) {
                    rvfoodAdapter rvfoodAdapter = new rvfoodAdapter(getContext(), MyAppliaction.getData());
                    rlvprecyclerview.setAdapter(rvfoodAdapter);
                }
                break;
            case 3:
                if (rlvprecyclerview.getAdapter() == null) {
                    rvfoodAdapter rvfoodAdapter = new rvfoodAdapter(getContext(), MyAppliaction.getData());
                    rlvprecyclerview.setAdapter(rvfoodAdapter);
                }
                break;
            case 4:
                if (rlvprecyclerview.getAdapter() == null) {
                    rvfoodAdapter rvfoodAdapter = new rvfoodAdapter(getContext(), MyAppliaction.getData());
                    rlvprecyclerview.setAdapter(rvfoodAdapter);
                }
                break;
            case 5:
                if (rlvprecyclerview.getAdapter() == null) {
                    rvfoodAdapter rvfoodAdapter = new rvfoodAdapter(getContext(), MyAppliaction.getData());
                    rlvprecyclerview.setAdapter(rvfoodAdapter);
                }
                break;
            case 6:
                if (rlvprecyclerview.getAdapter() == null) {
                    rvfoodAdapter rvfoodAdapter = new rvfoodAdapter(getContext(), MyAppliaction.getData());
                    rlvprecyclerview.setAdapter(rvfoodAdapter);
                }
                break;
            case 7:
                if (rlvprecyclerview.getAdapter() == null) {
                    rvfoodAdapter rvfoodAdapter = new rvfoodAdapter(getContext(), MyAppliaction.getData());
                    rlvprecyclerview.setAdapter(rvfoodAdapter);
                }
                break;
            case 8:
                if (rlvprecyclerview.getAdapter() == null) {
                    rvfoodAdapter rvfoodAdapter = new rvfoodAdapter(getContext(), MyAppliaction.getData());
                    rlvprecyclerview.setAdapter(rvfoodAdapter);
                }
                break;
            case 9:
                if (rlvprecyclerview.getAdapter() == null) {
                    rvfoodAdapter rvfoodAdapter = new rvfoodAdapter(getContext(), MyAppliaction.getData());
                    rlvprecyclerview.setAdapter(rvfoodAdapter);
                }
                break;
            case 10:
                if (rlvprecyclerview.getAdapter() == null) {
                    rvfoodAdapter rvfoodAdapter = new rvfoodAdapter(getContext(), MyAppliaction.getData());
                    rlvprecyclerview.setAdapter(rvfoodAdapter);
                }
                break;
            case 11:
                if (rlvprecyclerview.getAdapter() == null) {
                    rvfoodAdapter rvfoodAdapter = new rvfoodAdapter(getContext(), MyAppliaction.getData());
                    rlvprecyclerview.setAdapter(rvfoodAdapter);
                }
                break;

        }

    }

}
