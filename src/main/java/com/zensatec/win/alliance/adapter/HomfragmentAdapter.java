/*
 * Binds recommended goods into item_home_fragment rows; BaseQuickAdapter calls convert once for
 * each row it shows. Each row gets name, monthly sales, points and price as prefixed strings, plus
 * an image loaded from the server.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.RecGoodsBean;

import java.util.List;

public class HomfragmentAdapter extends BaseQuickAdapter<RecGoodsBean.GoodsListBean, BaseViewHolder> {

    private Context context;

    public HomfragmentAdapter(Context context, List<RecGoodsBean.GoodsListBean> data) {
        super(R.layout.item_home_fragment, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecGoodsBean.GoodsListBean item) {
        // Labels are plain concatenation, so a monthly sale of 12 shows as "月销12" and a price of
        // 9.9 as "￥9.9".
        helper.setText(R.id.tv_title, item.getGoodsName())
                .setText(R.id.tv_yuexiao, "月销" + item.getMonthSale())
                .setText(R.id.tv_jifen, "积分" + item.getJifen())
                .setText(R.id.tv_qian, "￥" + item.getStandardPrice());
        ImageView view = helper.getView(R.id.iv_home_imageview);
        // A path containing "http" anywhere is used as a full URL. Any other path, e.g.
        // "img/a.jpg", is appended to the fixed server prefix.
        if (item.getGoodsPic().contains("http")) {
            Glide.with(context).load(item.getGoodsPic()).into(view);
        } else {
            Log.i(TAG, "convert: http://203.0.113.1:8000/" + item.getGoodsPic());
            Glide.with(context).load("http://203.0.113.1:8000/" + item.getGoodsPic()).into(view);
        }
    }
}
