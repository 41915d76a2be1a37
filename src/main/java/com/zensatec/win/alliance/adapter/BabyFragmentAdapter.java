/*
 * Binds favourites rows showing goods name, price, points and picture. The collect icon is
 * registered as a child click target, so taps on it arrive through BaseQuickAdapter's child-click
 * callback rather than any handler in this class.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.CollectionsBean;

import java.util.List;

public class BabyFragmentAdapter extends BaseQuickAdapter<CollectionsBean.CollsBean,BaseViewHolder> {
    private Context context;

    public BabyFragmentAdapter(Context context, List<CollectionsBean.CollsBean> data) {
        super(R.layout.item_bayfragment, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionsBean.CollsBean item) {
        // Price is shown with a "￥" prefix and points with a "积分" prefix, so jifen 30 reads
        // "积分30".
        helper.setText(R.id.tv_mianmo, item.getGoodsName()).setText(R.id.tv_baby_yuna, "￥" + item.getPrice()).setText(R.id.tv_baby_jifen, "积分" + item.getJifen());
        ImageView imageView = helper.getView(R.id.iv_shop_amge);
        // A picture string containing "http" loads as given; otherwise it is treated as relative
        // and the server prefix is prepended.
        if (item.getGoodsPic().contains("http")) {
            Glide.with(context).load(item.getGoodsPic()).into(imageView);
        } else {
            Glide.with(context).load("http://203.0.113.1:8000/" + item.getGoodsPic()).into(imageView);
        }
        // Only iv_shoucang gets a child-click registration.
        helper.addOnClickListener(R.id.iv_shoucang);
    }
}
