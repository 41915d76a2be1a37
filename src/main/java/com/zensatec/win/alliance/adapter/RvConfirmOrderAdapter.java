/*
 * Builds the confirm-order list as one row per shop, each holding its own nested list of goods.
 * The row's item count and money total are computed from the goods, using either the seckill or
 * the standard price. Quantity add and cut taps in the nested list are forwarded to the listener
 * as a shop position plus a goods position. The change itself is left to the caller.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.ConfirmOrderGoodsBean;

import java.util.List;

public class RvConfirmOrderAdapter extends BaseQuickAdapter<ConfirmOrderGoodsBean, BaseViewHolder> {

    private final Context context;
    /**
     * 是否秒杀  "1"秒杀
     */
    private String isSeckill = "0";
    /**
     * Scratch counter reset and refilled by every convert call, so it holds the count of the most
     * recently bound shop.
     */
    private int totalNum;

    /**
     * Does not rebind, so call it before the list is shown or follow it with a refresh. It must
     * not be null, because convert calls equals on it.
     */
    public void setIsSeckill(String isSeckill) {
        this.isSeckill = isSeckill;
    }

    private final onGoodsNumberChange onGoodsNumberChange;

    public RvConfirmOrderAdapter(Context context, @Nullable List<ConfirmOrderGoodsBean> data,
                                 onGoodsNumberChange listener) {
        super(R.layout.item_rv_confirm_order, data);
        this.context = context;
        onGoodsNumberChange = listener;
    }


    @Override
    protected void convert(final BaseViewHolder helper, ConfirmOrderGoodsBean item) {
        // Totals are recomputed on every bind. For example, goods at 10.0 x2 and 5.5 x1 give
        // totalNum 3 and totalMoney 25.5, shown through plain double-to-string conversion.
        double totalMoney = 0;
        totalNum = 0;
        for (ConfirmOrderGoodsBean.GoodsListBean goodsBean : item.getGoodsList()) {
            double money;
            if (isSeckill.equals("1")) {
                money = goodsBean.getSeckillPrice();
            } else {
                money = goodsBean.getStandardPrice();
            }
            totalNum += goodsBean.getTotalNum();
            totalMoney += money * goodsBean.getTotalNum();
        }
        helper.setText(R.id.tv_shop_name, item.getShopName())
                .setText(R.id.tv_goods_number, "共" + totalNum + "件商品")
                .setText(R.id.tv_total_money, totalMoney + "");
        RecyclerView rvGoods = helper.getView(R.id.rv_goods);
        // A new nested adapter is created on every bind and given the same isSeckill flag, so its
        // prices match the totals computed here.
        RvConfirmOrderGoodsAdapter adapter = new RvConfirmOrderGoodsAdapter(context, item.getGoodsList());
        adapter.setIsSeckill(isSeckill);
        rvGoods.setLayoutManager(new LinearLayoutManager(context));
        rvGoods.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // helper.getAdapterPosition() is read at tap time, so the shop index reflects the
                // row's current place. The position argument is the goods index inside that shop.
                switch (view.getId()) {
                    case R.id.tv_add:
                        //商品数量
                        onGoodsNumberChange.onGoodsNumberAdd(helper.getAdapterPosition(), position);
                        break;
                    case R.id.tv_cut:
                        //商品数量
                        onGoodsNumberChange.onGoodsNumberCut(helper.getAdapterPosition(), position);
                        break;
                }
            }
        });
    }

    public interface onGoodsNumberChange {
        void onGoodsNumberAdd(int firstPosition, int secondPosition);

        void onGoodsNumberCut(int firstPosition, int secondPosition);
    }

    /**
     * Triggers a full rebind, during which convert recalculates totalNum from the goods lists.
     */
    public void settotalNum(int totalNum) {
        this.totalNum = totalNum;
        notifyDataSetChanged();
    }

}
