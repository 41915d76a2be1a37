/*
 * Lists products open for group buying, using a caller-supplied row layout. Each row loads the
 * product image through GlideUtils with corner radius 20 and binds name, spec name, group count
 * and prices. goto_open_group and good_img are registered as child click targets.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.OpenGroupBean;
import com.zensatec.win.alliance.utils.GlideUtils;

import java.util.List;

public class OpenGroupAdapter extends BaseQuickAdapter<OpenGroupBean.DataBean, BaseViewHolder> {
    private Context mContext;

    public OpenGroupAdapter(int layoutResId, @Nullable List<OpenGroupBean.DataBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenGroupBean.DataBean item) {
        helper.addOnClickListener(R.id.goto_open_group)
        .addOnClickListener(R.id.good_img);
        GlideUtils.getInstance().loadCornerImage(mContext, "http://203.0.113.1:8000/" + item.getStandardPic(),20, ((ImageView) helper.getView(R.id.good_img)));
        helper.setText(R.id.item_good_name, item.getGoodsName())
                .setText(R.id.item_good_descri, item.getStandardName())
                .setText(R.id.item_person_num, "3人团")
                .setText(R.id.item_spelled_num, "已拼" + item.getGroupSum() + "件")
                .setText(R.id.item_price, "" + item.getStandardPrice())
                .setText(R.id.item_price_single, "单买价 ￥" + item.getSinglePrice());
    }
}
