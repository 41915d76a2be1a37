/*
 * Lists shops from a search: a rounded shop photo, the name, the count of goods on sale, and a
 * collect indicator. The indicator's icon, and whether its count is shown, depend on the shop's
 * collect number.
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
import com.zensatec.win.alliance.bean.ShopSearchBean;

import java.util.List;

public class SearchmerchantAdapter extends BaseQuickAdapter<ShopSearchBean.ShopListBean, BaseViewHolder> {

    private Context context;

    public SearchmerchantAdapter(Context context, List<ShopSearchBean.ShopListBean> list) {
        super(R.layout.item_serach_merchant, list);
        this.context = context;


    }

    @Override
    protected void convert(BaseViewHolder helper, ShopSearchBean.ShopListBean item) {
         int shoucangNum = item.getCollectNums();
        ImageView imageView = helper.getView(R.id.iv_seach_image);
        ImageView xingview = helper.getView(R.id.iv_xing_image);
        // RoundedCorners takes a radius in pixels, so 15 rounds the corners by 15 px regardless of
        // screen density.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(15));

        Glide.with(context).load("http://203.0.113.1:8000/"+item.getShopPhoto()).apply(requestOptions).into(imageView);
        helper.setText(R.id.tv_shop_name,item.getShopName())
                .setText(R.id.tv_goods_number,"在售商品" +item.getSellingNum());

        // Both branches set the count's visibility and the star icon, so a recycled row never
        // keeps another shop's state. Zero hides the count; any other value, negative included,
        // shows it.
        if (shoucangNum == 0){
            helper.getView(R.id.tv_shoucang_number).setVisibility(View.GONE);
            Glide.with(context).load(R.mipmap.shoucang).into(xingview);
        } else {
            helper.getView(R.id.tv_shoucang_number).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_shoucang_number ,"" +shoucangNum);
            Glide.with(context).load(R.mipmap.shoucang_dian).into(xingview);
        }

    }


}
