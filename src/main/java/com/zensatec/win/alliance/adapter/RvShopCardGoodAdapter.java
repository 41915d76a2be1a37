/*
 * Binds each goods entry of a shopping cart: picture, name, specification, price, points, quantity
 * and a selection checkbox. Quantity add and cut taps go out as child clicks through
 * BaseQuickAdapter. Checkbox changes go to the onCheckListener with the row's adapter position.
 * Neither kind of event changes the data here.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.ShopCardBean;

import java.util.List;

public class RvShopCardGoodAdapter extends BaseQuickAdapter<ShopCardBean.GoodsListBean, BaseViewHolder> {

    private final Context context;
    private final onCheckListener onCheckListener;

    public RvShopCardGoodAdapter(Context context, @Nullable List<ShopCardBean.GoodsListBean> data,
                                 onCheckListener listener) {
        super(R.layout.item_rv_shop_card_goods, data);
        this.context = context;
        onCheckListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ShopCardBean.GoodsListBean item) {
        TextView tvJian = helper.getView(R.id.tv_cut);
        TextView tvJia = helper.getView(R.id.tv_add);
        TextView tvGoodsNUmber = helper.getView(R.id.tv_goods_number);
        ImageView ivGoodsImg = helper.getView(R.id.iv_goods_img);
        // Values containing http are used as full URLs; any other value is treated as a path under
        // the fixed server base.
        if (item.getStandardPic().contains("http")) {
            Glide.with(context).load(item.getStandardPic()).into(ivGoodsImg);
        } else {
            Glide.with(context).load("http://203.0.113.1:8000/" + item.getStandardPic()).into(ivGoodsImg);
        }
        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_guige, item.getStandardName())
                .setText(R.id.tv_price, "￥" + item.getStandardPrice())
                .setText(R.id.tv_jifen, "积分" + item.getJifen())
                .setText(R.id.tv_goods_number, item.getTotalNum() + "")
                .addOnClickListener(R.id.tv_cut)
                .addOnClickListener(R.id.tv_add);

        CheckBox cbGoods = helper.getView(R.id.cb_goods);
        // The listener is attached before setChecked. So when a recycled box's state differs from
        // the item, restoring it calls onCheckedListener with the item's own stored value and
        // position.
        cbGoods.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            // getAdapterPosition is read when the box changes, not at bind time, so it follows
            // moved rows. RecyclerView returns NO_POSITION (-1) if the holder is no longer bound.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //商品勾选
                onCheckListener.onCheckedListener(isChecked, helper.getAdapterPosition());
            }
        });
        cbGoods.setChecked(item.isChecked());
    }

    public interface onCheckListener {
        void onCheckedListener(boolean isCheck, int position);
    }
}
