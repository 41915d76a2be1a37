/*
 * Binds each goods line of the confirm-order screen: title, specification, price, points, quantity
 * and picture. In seckill mode the quantity-change area is hidden and the seckill price is shown.
 * The add and cut buttons are registered as child clicks, so the listener set by the parent
 * adapter receives them.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.ConfirmOrderGoodsBean;

import java.util.List;

public class RvConfirmOrderGoodsAdapter extends BaseQuickAdapter<ConfirmOrderGoodsBean.GoodsListBean, BaseViewHolder> {

    private final Context context;
    /**
     * 是否秒杀  "1"秒杀
     */
    private String isSeckill = "0";

    public RvConfirmOrderGoodsAdapter(Context context, @Nullable List<ConfirmOrderGoodsBean.GoodsListBean> data) {
        super(R.layout.item_rv_confirm_order_goods, data);
        this.context = context;
    }

    /**
     * Takes effect on the next bind. TextUtils.equals tolerates null, which counts as not seckill.
     */
    public void setIsSeckill(String isSeckill) {
        this.isSeckill = isSeckill;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderGoodsBean.GoodsListBean item) {
        // Seckill rows hide the quantity-change area.
        if (TextUtils.equals(isSeckill, "1")){
            helper.getView(R.id.ll_notify_num).setVisibility(View.GONE);
        }

        // tv_goods_number shows the quantity with an X prefix, while tv_goods_number_cal shows the
        // bare number.
        helper.setText(R.id.tv_goods_title, item.getGoodsName())
                .setText(R.id.tv_goods_guige, item.getStandardName())
                .setText(R.id.tv_goods_money, TextUtils.equals(isSeckill, "1") ? item.getSeckillPrice() + "" : item.getStandardPrice() + "")
                .setText(R.id.tv_goods_jifen, "积分" + item.getJifen())
                .setText(R.id.tv_goods_number, "X" + item.getTotalNum())
                .setText(R.id.tv_goods_number_cal, item.getTotalNum() + "")
                .addOnClickListener(R.id.tv_cut)
                .addOnClickListener(R.id.tv_add);

        ImageView imageView = helper.getView(R.id.iv_goods_img);
        // Values containing http are loaded as full URLs; others are appended to the fixed server
        // base.
        if (item.getStandardPic().contains("http")) {
            Glide.with(context).load(item.getStandardPic()).into(imageView);
        } else {
            Glide.with(context).load("http://203.0.113.1:8000/" + item.getStandardPic()).into(imageView);
        }
    }
}
