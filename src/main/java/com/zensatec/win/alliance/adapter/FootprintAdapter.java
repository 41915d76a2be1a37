/*
 * Binds browsing-history rows in which shops and goods share one item layout. The bean's type
 * picks which group of views is visible and filled. Both branches set the visibility of all five
 * switchable views, so a recycled row never keeps the other kind's views.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.MyFootprintsBean;

import java.util.List;

public class FootprintAdapter extends BaseQuickAdapter<MyFootprintsBean.FootprintsBean, BaseViewHolder> {
    private Context context;

    public FootprintAdapter(Context context, List<MyFootprintsBean.FootprintsBean> datas) {
        super(R.layout.item_footprint, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyFootprintsBean.FootprintsBean footprintsBean) {
        int type = footprintsBean.getType();
        ImageView ivLeft = holder.getView(R.id.iv_amge_left);
        ImageView ivDain = holder.getView(R.id.iv_amge_dain);
        // type 1 is a shop, otherwise a goods item
        if (type == 1) {
            // All five visibilities are set here and in the else branch, because a holder can be
            // reused for the other row type.
            holder.getView(R.id.iv_amge_dain).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_amge_left).setVisibility(View.GONE);
            holder.getView(R.id.rl_goos_xiaoliang).setVisibility(View.GONE);
            holder.getView(R.id.rl_goods_jifen).setVisibility(View.GONE);
            holder.getView(R.id.ll_shop).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_title, footprintsBean.getShopName())
                    .setText(R.id.tv_zaishou_nums, "在售商品"+footprintsBean.getSellingNum())
                    .setText(R.id.tv_shoucang_num,footprintsBean.getCollectNum()+"");
            // Shop photos get 15-pixel rounded corners and always take the server prefix.
            RequestOptions options =  RequestOptions.bitmapTransform(new RoundedCorners(15));
            Glide.with(context).load("http://203.0.113.1:8000/" + footprintsBean.getShopPhoto()).apply(options).into(ivDain);
        } else {
            holder.getView(R.id.iv_amge_left).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_amge_dain).setVisibility(View.GONE);
            holder.getView(R.id.rl_goos_xiaoliang).setVisibility(View.VISIBLE);
            holder.getView(R.id.rl_goods_jifen).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_shop).setVisibility(View.GONE);
            holder
                    .setText(R.id.tv_title, footprintsBean.getGoodsName())
                    .setText(R.id.tv_xiaoliang, "月销"+footprintsBean.getMonthSale())
                    .setText(R.id.tv_qian,"￥"+footprintsBean.getPrice())
                    .setText(R.id.tv_jifen,"积分"+footprintsBean.getJifen());
            if (footprintsBean.getGoodsPic().contains("http")) {
                Glide.with(context).load(footprintsBean.getGoodsPic()).into(ivLeft);
            }else{
                Glide.with(context).load("http://203.0.113.1:8000/" + footprintsBean.getGoodsPic()).into(ivLeft);
            }

        }
    }
}
