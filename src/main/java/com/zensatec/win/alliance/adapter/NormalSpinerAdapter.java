/*
 * Supplies rows for a dropdown of consume-point types, one label per spiner_window_layout row.
 * item_layout is registered as a child click target, so the owner learns the chosen type by
 * position. The stored context is not read in this class.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.PointTypeListBean;

import java.util.List;

public class NormalSpinerAdapter extends BaseQuickAdapter<PointTypeListBean.ConsumePointTypeListBean, BaseViewHolder> {
    private Context context;

    public NormalSpinerAdapter(@Nullable List<PointTypeListBean.ConsumePointTypeListBean> data, Context context) {
        super(R.layout.spiner_window_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PointTypeListBean.ConsumePointTypeListBean item) {
        helper.setText(R.id.item_state, item.getLabel());
        helper.addOnClickListener(R.id.item_layout);
    }
}
