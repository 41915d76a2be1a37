/*
 * Renders the cart grouped by shop, with each shop row hosting a nested RvShopCardGoodAdapter for
 * that shop's goods. Check changes, select-all taps and plus/minus taps from the nested list are
 * reported through OnGoodsChange with the shop's current adapter position. Tapping a good opens
 * ShopDetailsActivity with its id. After every change, checkAllIsCheck recomputes the select-all
 * icon from the goods' check flags. The same goods list objects are changed in place and set back
 * on their ShopCardBean.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.ShopCardBean;
import com.zensatec.win.alliance.ui.activity.ShopDetailsActivity;

import java.util.List;

public class ShoppingcartAdapter extends BaseQuickAdapter<ShopCardBean, BaseViewHolder> {
    private Context context;

    /**
     * One flag for the whole adapter. checkAllIsCheck overwrites it for whichever shop ran last,
     * so the select-all click reads its own shop into it before flipping it.
     */
    private boolean isAllCheck = true;
    /**
     * Required at construction. Every check change and quantity tap is reported here, and this
     * adapter never changes quantities itself.
     */
    private final OnGoodsChange onGoodsChange;

    public ShoppingcartAdapter(Context context, List<ShopCardBean> data, OnGoodsChange onGoodsChange) {
        super(R.layout.item_shopping_car, data);
        this.context = context;
        this.onGoodsChange = onGoodsChange;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCardBean item) {
        // This list is captured by every callback below, so checks and select-all all change the
        // same objects.
        List<ShopCardBean.GoodsListBean> goodsList = item.getGoodsList();
        ImageView ivCheckAll = helper.getView(R.id.iv_item_all);
        RecyclerView recyclerView = helper.getView(R.id.rv_goods);
        // Sets the icon from the current flags before any listener can change them.
        checkAllIsCheck(goodsList, ivCheckAll);

        helper.setText(R.id.tv_shop_name, item.getShopName());
        // A new layout manager and nested adapter are created on each bind of the shop row.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        RvShopCardGoodAdapter rvAdapter = new RvShopCardGoodAdapter(context, goodsList, new RvShopCardGoodAdapter.onCheckListener() {
            @Override
            public void onCheckedListener(boolean isCheck, int position) {
                // Stores the flag on the good first, so checkAllIsCheck and the caller both see
                // the new state. getAdapterPosition is read at callback time.
                goodsList.get(position).setChecked(isCheck);
                checkAllIsCheck(goodsList, ivCheckAll);
                item.setGoodsList(goodsList);
                onGoodsChange.onGoodsChange(item,helper.getAdapterPosition());
            }
        });
        recyclerView.setAdapter(rvAdapter);

        //全选按钮监听
        ivCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads this shop's state into the shared flag, flips it, then forces every good in this shop to match it.
                checkAllIsCheck(goodsList, ivCheckAll);
                // For example, take goods of 10×2 and 5×1 with only the first checked: the sums
                // are 20 against 25, so the flag is false. Flipping makes it true, which checks
                // both goods.
                isAllCheck = !isAllCheck;
                for (ShopCardBean.GoodsListBean goodsListBean : goodsList) {
                    goodsListBean.setChecked(isAllCheck);

                }

                checkAllIsCheck(goodsList, ivCheckAll);
                // setNewData rebinds the nested list so every checkbox shows the forced flag.
                rvAdapter.setNewData(goodsList);
                item.setGoodsList(goodsList);
                onGoodsChange.onGoodsChange(item,helper.getAdapterPosition());
            }
        });

        //增加或减少商品
        rvAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_cut://减
                        // Passes the shop position and the good's position within that shop. The
                        // caller decides the new quantity.
                        onGoodsChange.onGoodsCut(helper.getAdapterPosition(), position);
                        break;
                    case R.id.tv_add://加
                        onGoodsChange.onGoodsAdd(helper.getAdapterPosition(), position);
                        break;
                }
            }
        });
//item的点击跳转到商品详情
		rvAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Reads the tapped good from the nested adapter's own data and passes its id under
				// the Bundle key "goodsId".
				List<ShopCardBean.GoodsListBean> data = adapter.getData();
				ShopCardBean.GoodsListBean goodsListBean = data.get(position);
				int goodsId = goodsListBean.getGoodsId();
				Bundle bundle = new Bundle();
				bundle.putInt("goodsId", goodsId);
				Intent intent = new Intent(context, ShopDetailsActivity.class);
				intent.putExtras(bundle);
				context.startActivity(intent);
			}
		});
    }

    /**
     * 判断是否全部选中
     *
     * @param goodsList
     * @param ivCheckAll
     */
    private void checkAllIsCheck(List<ShopCardBean.GoodsListBean> goodsList, ImageView ivCheckAll) {
        // Compares the checked subtotal with the full total (price times quantity) instead of
        // counting flags. When every good is checked, both sums add the same values in the same
        // order, so they are exactly equal. Unchecked goods whose price times quantity is zero do
        // not change either sum, and an empty list gives 0 == 0, so in those cases the icon shows
        // selected.
        double allPrice = 0d;
        double checkPrice = 0d;

        for (ShopCardBean.GoodsListBean goodsListBean : goodsList) {
            double price = goodsListBean.getStandardPrice() * goodsListBean.getTotalNum();
            allPrice = allPrice + price;
            if (goodsListBean.isChecked()) {
                checkPrice = checkPrice + price;
            }
        }

        if (checkPrice == allPrice) {
            isAllCheck = true;
            ivCheckAll.setBackgroundResource(R.mipmap.duihao_hong);//选中
        } else {
            isAllCheck = false;
            ivCheckAll.setBackgroundResource(R.mipmap.wei_duihao);//不选中
        }

    }

    /**
     * pos is the shop row's adapter position and pos1 is the good's position in that shop's nested
     * list.
     */
    public interface OnGoodsChange {
        void onGoodsChange(ShopCardBean cardBean, int pos);

        void onGoodsAdd(int pos, int pos1);

        void onGoodsCut(int pos, int pos1);
    }
}
