/*
 * Binds a shop's goods into the item_home_fragment layout that the home recommendations also use,
 * with the same text formatting. A picture path containing "http" is loaded as is. Otherwise it is
 * appended to the server prefix, e.g. "g/1.png" becomes prefix plus "g/1.png".
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.ShopGoodsListBean;

import java.util.List;

public class MerchantDetailsAdapter extends BaseQuickAdapter<ShopGoodsListBean.GoodsBean, BaseViewHolder> {

    private Context context;

    public MerchantDetailsAdapter(Context context, List<ShopGoodsListBean.GoodsBean> data) {
        super(R.layout.item_home_fragment, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsListBean.GoodsBean item) {
        // Values are concatenated onto fixed prefixes exactly as the bean returns them, with no
        // number formatting.
        helper.setText(R.id.tv_title, item.getGoodsName())
                .setText(R.id.tv_yuexiao, "月销" + item.getMonthSale())
                .setText(R.id.tv_jifen, "积分" + item.getJifen())
                .setText(R.id.tv_qian, "￥" + item.getStandardPrice());
        ImageView view = helper.getView(R.id.iv_home_imageview);
        if (item.getGoodsPic().contains("http")){
            Glide.with(context).load(item.getGoodsPic()).into(view);
        }else {
            Glide.with(context).load("http://203.0.113.1:8000/" + item.getGoodsPic()).into(view);
        }

    }
}
