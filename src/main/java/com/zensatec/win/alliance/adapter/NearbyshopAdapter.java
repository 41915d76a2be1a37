/*
 * Shows nearby shops, each row giving name, distance with "km" appended, number of goods on sale
 * and street address, plus the shop photo loaded from the server prefix. rl_adress is registered
 * as a child click target, so the owning screen receives address taps through the base adapter's
 * child-click listener.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.NearShopBean;

import java.util.List;

public class NearbyshopAdapter  extends BaseQuickAdapter<NearShopBean.ShopsBean, BaseViewHolder> {
    private Context context;

    public NearbyshopAdapter(Context context, @Nullable List<NearShopBean.ShopsBean> data) {
        super(R.layout.item_naarby_shop, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NearShopBean.ShopsBean item) {
        ImageView view = helper.getView(R.id.iv_shop_image);
        helper.setText(R.id.tv_shop_name,item.getShopName())
                .setText(R.id.tv_juli,item.getDistance()+"km")
                .setText(R.id.tv_zaishou,"在售商品"+item.getSellingNum())
                .setText(R.id.tv_xiangxi_dizhi,item.getAddress())
                .addOnClickListener(R.id.rl_adress);
        Glide.with(context).load("http://203.0.113.1:8000/" + item.getShopPhoto()).into(view);
    }
}
