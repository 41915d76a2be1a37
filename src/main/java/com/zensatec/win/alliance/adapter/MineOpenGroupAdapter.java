/*
 * Shows the group-buy orders the user started, using a row layout id supplied by the caller. Each
 * row binds status, name, description, group count and two prices, and loads the product image
 * through GlideUtils from the server prefix. goto_detail and good_img are registered as child
 * click targets for the owning screen to handle.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.MineOpenGroupBean;
import com.zensatec.win.alliance.utils.GlideUtils;

import java.util.List;

public class MineOpenGroupAdapter extends BaseQuickAdapter<MineOpenGroupBean.UserLaunchGroupListBean, BaseViewHolder> {
    private Context mContext;

    public MineOpenGroupAdapter(int layoutResId, @Nullable List<MineOpenGroupBean.UserLaunchGroupListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineOpenGroupBean.UserLaunchGroupListBean item) {
        helper.addOnClickListener(R.id.goto_detail)
                .addOnClickListener(R.id.good_img);
        // Status "1" shows "开团中"; any other value, including an empty string, shows "开团成功", and a
        // null status throws because equals is called on it.
        helper.setText(R.id.item_opengroup_status, item.getStatus().equals("1") ? "开团中" : "开团成功")
                .setText(R.id.item_good_name, item.getGoodsName())
                .setText(R.id.item_good_descri, item.getGoodsDesc())
                .setText(R.id.item_spelled_num, "已拼" + item.getGroupSum() + "件")
                .setText(R.id.item_price, "" + item.getStandardPrice())
                .setText(R.id.item_price_single, "单买价 ￥" + item.getSinglePrice());
        GlideUtils.getInstance().loadPathImage(mContext, "http://203.0.113.1:8000/" + item.getStandardPic(), ((ImageView) helper.getView(R.id.good_img)));
    }
}
