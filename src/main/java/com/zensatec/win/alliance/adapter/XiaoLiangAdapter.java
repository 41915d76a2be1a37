/*
 * Binds best-selling or top-points goods to the shared goods card: name, monthly sales, points and
 * price as prefixed text, plus an image loaded with Glide.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.XiaoliangBean;

import java.util.List;

/**
 * 销量最热/积分最高 goods card, the same card as the home recommendations (item_home_fragment).
 */
public class XiaoLiangAdapter extends BaseQuickAdapter<XiaoliangBean.DataBean, BaseViewHolder> {

    /**
     * Passed to Glide.with, which ties the image requests to this context's lifecycle.
     */
    private Context context;

    public XiaoLiangAdapter(Context context, List<XiaoliangBean.DataBean> data) {
        super(R.layout.item_home_fragment, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, XiaoliangBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getGoodsName())
                .setText(R.id.tv_yuexiao, "月销" + item.getMonthSale())
                .setText(R.id.tv_jifen, "积分" + item.getJifen())
                .setText(R.id.tv_qian, "￥" + item.getStandardPrice());
        ImageView view = helper.getView(R.id.iv_home_imageview);
        String pic = item.getGoodsPic();
        // A value containing "http" anywhere is loaded as a full address; every other value, null
        // included, is appended to the fixed base address.
        Glide.with(context).load(pic != null && pic.contains("http") ? pic : "http://203.0.113.10:8000/" + pic).into(view);
    }
}
