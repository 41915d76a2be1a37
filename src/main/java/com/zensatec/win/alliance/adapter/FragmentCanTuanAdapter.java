/*
 * Binds group-buy order rows. The header status text and the action buttons that show are worked
 * out from groupStatus and, for groupStatus "2", from orderStatus. Every bind first resets the
 * buttons to a default, with only the details button shown, so a recycled row does not keep the
 * last order's buttons. The four action views are registered as child clicks for the adapter's
 * listener.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.OrderCanTuanBean;

import java.util.List;

public class FragmentCanTuanAdapter extends BaseQuickAdapter<OrderCanTuanBean.DataBean, BaseViewHolder> {


    private Context mContext;

    public FragmentCanTuanAdapter(int layoutResId, @Nullable List<OrderCanTuanBean.DataBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCanTuanBean.DataBean item) {
        // Stays empty when the groupStatus and orderStatus pair matches none of the branches
        // below.
        String tuanStatus = "";
        // Default button state, which the branches below then adjust.
        helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
        helper.getView(R.id.tv_dingdanhuishou).setVisibility(View.GONE);
        helper.getView(R.id.tv_shouhuo).setVisibility(View.GONE);
        helper.getView(R.id.tv_quxiaodingdan).setVisibility(View.VISIBLE);
        // groupStatus is compared as a string and must not be null.
        if (item.getGroupStatus().equals("1")) {
            tuanStatus = "拼团中";
        } else if (item.getGroupStatus().equals("3")) {
            tuanStatus = "未拼中";
            helper.getView(R.id.tv_tuikuan).setVisibility(View.VISIBLE);
        } else if (item.getGroupStatus().equals("2")) {
            helper.getView(R.id.tv_shouhuo).setVisibility(View.GONE);
            // For example, groupStatus "2" with orderStatus 4 shows "已回收", hides the details
            // button and shows the delete button.
            if (item.getOrderStatus() == 1) {
                tuanStatus = "已发货";
                helper.getView(R.id.tv_shouhuo).setVisibility(View.VISIBLE);
            } else if (item.getOrderStatus() == 2) {
                tuanStatus = "未发货";
                helper.getView(R.id.tv_dingdanhuishou).setVisibility(View.VISIBLE);
            } else if (item.getOrderStatus() == 3) {
                helper.getView(R.id.tv_tuikuan).setVisibility(View.VISIBLE);
                tuanStatus = "已收货";
            } else if (item.getOrderStatus() == 4) {
                tuanStatus = "已回收";
                helper.getView(R.id.tv_quxiaodingdan).setVisibility(View.GONE);
                helper.getView(R.id.tv_tuikuan).setVisibility(View.VISIBLE);
            }
        }
        // These two views always get these fixed labels, whatever their ids suggest.
        helper.setText(R.id.tv_quxiaodingdan, "订单详情").setText(R.id.tv_tuikuan, "删除订单")
                .setText(R.id.tv_createTime, item.getCreateTime())
                .setText(R.id.tv_item_title, tuanStatus)
                .setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_standardname, item.getStandardName())
                .setText(R.id.tv_goods_qian, "¥" + item.getStandardPrice())
                .setText(R.id.tv_totalnum, "x" + item.getTotalNum())
                .setText(R.id.tv_totalprice, "¥" + item.getTotalPrice());

        // The goods picture path is joined to the server prefix.
        Glide.with(mContext).load("http://203.0.113.1:8000/" + item.getStandardPic()).into((ImageView) helper.getView(R.id.iv_goos_amg));

        // Registered on every bind, so taps on the four buttons reach the adapter's child click
        // listener.
        helper.addOnClickListener(R.id.tv_quxiaodingdan).
                addOnClickListener(R.id.tv_tuikuan).
                addOnClickListener(R.id.tv_shouhuo).
                addOnClickListener(R.id.tv_dingdanhuishou);
    }
}
