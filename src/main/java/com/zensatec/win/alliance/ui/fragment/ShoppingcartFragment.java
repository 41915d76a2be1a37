/*
 * Shows the user's shopping cart grouped by shop and keeps a running total of the selected price.
 * The user can settle the selected items or, in manage mode, delete them. initData loads the cart
 * from the server on every resume or reshow and replaces shopCardBeanList. The adapter callbacks,
 * the quantity editor and the click handler all read and mutate that list. Quantity changes go to
 * the server first and are copied into the local list only when it answers code 0.
 * calculateTotalPrice runs after each data change to sum prices, set the select-all icon and show
 * the selected amount.
 */
package com.zensatec.win.alliance.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SizeUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxLogTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.ShoppingcartAdapter;
import com.zensatec.win.alliance.base.BaseFragment;
import com.zensatec.win.alliance.bean.ShopCardBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.login.loginActivity;
import com.zensatec.win.alliance.ui.activity.ConfirmOrderActivity;
import com.zensatec.win.alliance.ui.dialog.ShopCardDeleteHintDialog;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class ShoppingcartFragment extends BaseFragment {
    @BindView(R.id.rl_car_recyclerview)
    RecyclerView rlcarrecyclerview;//列表
    @BindView(R.id.tv_manage)
    TextView tvManage;//管理
    @BindView(R.id.iv_sel_all)
    ImageView ivSelAll;//全选
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;//金额
    @BindView(R.id.tv_jiesuan)
    TextView tvJiesuan;//结算
    @BindView(R.id.ll_money)
    LinearLayout llMoney;//total


    private ShoppingcartAdapter shoppingcartAdapter;
//管理类型--1：结算，2：删除
    private int manageType = 1;
    //购物车列表
    private List<ShopCardBean> shopCardBeanList = new ArrayList<>();

    //全选与不选--不选
    private boolean AllChecked = false;
    /**
     * Reused for navigation to the login screen and cleared before each use, so no earlier extras
     * leak into it.
     */
    private Bundle bundle = new Bundle();

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_shopping_car;
    }

    @Override
    public void initView(View view) {
        rlcarrecyclerview.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        // The callbacks receive shop and goods positions that index shopCardBeanList, the same
        // list the adapter displays.
        shoppingcartAdapter = new ShoppingcartAdapter(getContext(),shopCardBeanList, new ShoppingcartAdapter.OnGoodsChange() {
            @Override
            public void onGoodsChange(ShopCardBean shopCardBean, int shopPosition) {
                //刷新购物车数据
                shopCardBeanList.set(shopPosition, shopCardBean);
                //计算商品总价格
                calculateTotalPrice();
            }

            //商品数量减少
            @Override
            public void onGoodsCut(int shopPosition, int goodsPosition) {
                int shopCarId =  shopCardBeanList.get(shopPosition).getGoodsList().get(goodsPosition).getShopCarId();
                int totalNum =  shopCardBeanList.get(shopPosition).getGoodsList().get(goodsPosition).getTotalNum();
                // Decrements only while the quantity is above 1, so a request for 0 is never sent;
                // at quantity 1 the tap does nothing.
                if (totalNum>1){
                    totalNum = totalNum-1;
                    changeGoodsNumber(shopCarId,totalNum,shopPosition,goodsPosition);//changeGoodsNumber(购物车ID,修改数量,商铺位置,商品位置)

                }
            }
            //商品数量增加
            @Override
            public void onGoodsAdd(int shopPosition, int goodsPosition) {
                int shopCarId =  shopCardBeanList.get(shopPosition).getGoodsList().get(goodsPosition).getShopCarId();
                int totalNum =  shopCardBeanList.get(shopPosition).getGoodsList().get(goodsPosition).getTotalNum();
                // No upper bound is checked here; the server's response decides whether the new
                // count is kept.
                totalNum = totalNum+1;
                changeGoodsNumber(shopCarId,totalNum,shopPosition,goodsPosition);
            }
        });
        rlcarrecyclerview.setAdapter(shoppingcartAdapter);

    }

    /**
     * Description:修改商品数量
     */
    private void changeGoodsNumber(int shopCarId,int totalNum,int shopPosition, int goodsPosition) {
        // Sends the token, userId, the cart entry id and the new absolute quantity, not a delta.
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(getContext(),"token"), new boolean[0]);
        params.put("userId", RxSPTool.getString(getContext(),"userId"), new boolean[0]);
        params.put("shopCarId", shopCarId, new boolean[0]);
        params.put("totalNum", totalNum, new boolean[0]);

        OkGoUtils.normalRequest("http://203.0.113.10:8086/shop-rest/api/editCarTotalNum", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                // The new count is applied locally only on code 0. Other codes leave the item
                // unchanged and show no message.
                if (jsonObject.getInteger("code") == 0) {
                    ShopCardBean.GoodsListBean goodsListBean = shopCardBeanList.get(shopPosition).getGoodsList().get(goodsPosition);
                    goodsListBean.setTotalNum(totalNum);
                    shopCardBeanList.get(shopPosition).getGoodsList().set(goodsPosition,goodsListBean);
                    // Passing the same list to setNewData re-renders every row, and the totals are
                    // recomputed from the updated quantity.
                    shoppingcartAdapter.setNewData(shopCardBeanList);
                    calculateTotalPrice();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(getContext(),getString(R.string.socket_error));
            }

        });

    }

    /**
     * Description: 计算商品总的价格
     */
    private void calculateTotalPrice() {
        // Flattens all shops' goods into one list, so selection and totals are computed across
        // every shop in the cart.
        List<ShopCardBean.GoodsListBean> goodsListBeans = new ArrayList<>();
        for (ShopCardBean bean :shopCardBeanList){
            goodsListBeans.addAll(bean.getGoodsList());
        }


        //总价格
        double priceAll = 0;
        //选择的价格
        double selectPrice = 0;
        //价格
        double price = 0;
        for (ShopCardBean.GoodsListBean bean : goodsListBeans) {
            // A line price is unit price times quantity, e.g. 12.5 × 2 = 25.0. It is added to
            // priceAll and, if checked, to selectPrice.
            price = bean.getStandardPrice() * bean.getTotalNum() ;
            priceAll += price;
            if (bean.isChecked()) {
                selectPrice += price;
            }
        }
        RxLogTool.i("总价格="+priceAll);
        RxLogTool.i("选择价格="+selectPrice);
        // The select-all state comes from comparing the sums, not from per-item flags. For
        // example, 25.0 checked and 8.0 unchecked gives 25.0 vs 33.0, so the unselected icon
        // shows. An empty list gives 0 == 0 and shows the selected icon.
        if (selectPrice == priceAll) {
            AllChecked = true;
            ivSelAll.setBackgroundResource(R.mipmap.duihao_hong);//选中的图片
        } else {
            AllChecked = false;
            ivSelAll.setBackgroundResource(R.mipmap.wei_duihao);//未选择
        }
        // Formats the selected sum with at most two decimals in the default locale, e.g. 33.456
        // becomes 33.46 and 20.0 becomes 20.
        NumberFormat nf_four = NumberFormat.getNumberInstance();
        nf_four.setMaximumFractionDigits(2);
        String format = nf_four.format(selectPrice);
        tvTotalMoney.setText(format);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the cart every time the fragment resumes, so the list and totals reflect the
        // server after returning to it.
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //展现的时候就刷新
        if (!hidden) {
            initData();
        }
    }

    @Override
    public void initData() {
        // Only the token and userId are needed; the whole cart comes back in one response, with no
        // paging.
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(getContext(),"token"), new boolean[0]);
        params.put("userId", RxSPTool.getString(getContext(),"userId"), new boolean[0]);
        OkGoUtils.normalRequest("http://203.0.113.10:8086/shop-rest/api/getShopCarGoods", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                System.out.println("+++==="+response.body());
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                // Codes other than 0, 1, 501 and 502 are ignored, leaving the current list and
                // total in place.
                switch (jsonObject.getInteger("code")) {
                    case 0:
                        //获取到数据
                        shopCardBeanList = JSONObject.parseArray(jsonObject.getString("shopCarGoods"), ShopCardBean.class);
                        shoppingcartAdapter.setNewData(shopCardBeanList);
                        //计算商品总价格
                        calculateTotalPrice();
                        break;
                    case 1://购物车没有
                        //全选设置为不选
                        AllChecked = false;
                        ivSelAll.setBackgroundResource(R.mipmap.wei_duihao);
                        //总计为0
                        tvTotalMoney.setText("0");
                        // clear() empties the current list in place, so the adapter keeps the same
                        // reference and then shows an empty cart.
                        shopCardBeanList.clear();
                        shoppingcartAdapter.setNewData(shopCardBeanList);
                        break;
                    // Codes 501 and 502 both mean the token is no longer valid. The stored userId
                    // is blanked, the login screen opens with tokentype in the bundle, and the
                    // hosting activity is finished.
                    case 501:
                        RxToast.showToast("您的账号已在其它设备登录,请重新登录");
                        bundle.clear();
                        bundle.putString("tokentype", "token失效");
                        //清除登录用户
                        RxSPTool.putString(getContext(), "userId", "");
                        openActivity(loginActivity.class,bundle);
                        getActivity().finish();
                        break;
                    case 502:
                        RxToast.showToast("您的账号已在其它设备登录,请重新登录");
                        bundle.clear();
                        bundle.putString("tokentype", "token失效");
                        //清除登录用户
                        RxSPTool.putString(getContext(), "userId", "");
                        openActivity(loginActivity.class,bundle);
                        getActivity().finish();
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(getContext(),getString(R.string.socket_error));
            }
        });

    }


    @OnClick({R.id.tv_manage, R.id.iv_sel_all, R.id.tv_jiesuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //管理功能
            case R.id.tv_manage:
                // Every switch between modes unchecks all goods, so a selection made for settling
                // never carries into delete mode or back.
                AllChecked = false;
                for (ShopCardBean shopCardBean : shopCardBeanList) {
                    for (ShopCardBean.GoodsListBean goodsListBean : shopCardBean.getGoodsList()) {
                        goodsListBean.setChecked(AllChecked);
                    }
                }
                //计算商品总价格
                calculateTotalPrice();
                shoppingcartAdapter.setNewData(shopCardBeanList);
                //根据状态去进行判断
                if (manageType == 1) {//管理转成完成
                    llMoney.setVisibility(View.GONE);//总价格隐藏
                    tvJiesuan.setText("删除");
                    tvManage.setText("完成");
                    manageType = 2;
                } else if (manageType == 2) {//完成转成管理
                    llMoney.setVisibility(View.VISIBLE);//总价格出现

                    tvJiesuan.setText("结算");
                    tvManage.setText("管理");
                    manageType = 1;
                }
                break;
            //全选
            case R.id.iv_sel_all:
                // Flips the flag and applies it to every item. calculateTotalPrice then recomputes
                // AllChecked from the sums, so the flag finally follows the prices.
                AllChecked = !AllChecked;
                for (ShopCardBean shopCardBean : shopCardBeanList) {
                    for (ShopCardBean.GoodsListBean goodsListBean : shopCardBean.getGoodsList()) {
                        goodsListBean.setChecked(AllChecked);
                    }
                }
                //计算商品总价格
                calculateTotalPrice();
                shoppingcartAdapter.setNewData(shopCardBeanList);
                break;
            //结算
            case R.id.tv_jiesuan:
                //商品id 列表-- 1,2,3,4,5
                String shopCarId = "";
                //循环收集已经选择的商品id
                for (ShopCardBean shopCardBean : shopCardBeanList) {
                    for (ShopCardBean.GoodsListBean goodsListBean : shopCardBean.getGoodsList()) {
                        //是否是选中状态
                        if (goodsListBean.isChecked()) {
                            // Builds a comma-joined id list with a trailing comma, e.g. ids 3 and
                            // 7 give "3,7,". An empty string means nothing is checked.
                            shopCarId += goodsListBean.getShopCarId() + ",";
                        }
                    }
                }

                // manageType picks the action. In mode 1 the ids open order confirmation as the
                // shopCarIds extra; in mode 2 they go to a confirmation dialog before deletion.
                if (manageType == 1) {//结算
                    if (TextUtils.isEmpty(shopCarId)) {//没有选中商品
                        ToastUtils.showShortToast(getContext(), "请选择要结算的商品");
                    } else {
                        Intent intent = new Intent(getContext(), ConfirmOrderActivity.class);
                        intent.putExtra("shopCarIds", shopCarId);
                        startActivity(intent);
                    }
                } else if (manageType == 2) {//删除商品
                    if (TextUtils.isEmpty(shopCarId)) {//没有选中商品
                        ToastUtils.showShortToast(getContext(), "请选择要删除的商品");
                    } else {
                        showDeleteDialog(shopCarId);
                    }

                }
                break;
        }
    }

    /**
     * Description: 删除dialog的提示
     */
    private void showDeleteDialog(String shopCarId) {
        // The delete request is sent only from the dialog's onDelete callback; dismissing the
        // dialog another way sends nothing.
        ShopCardDeleteHintDialog shopCardDeleteHintDialog = new ShopCardDeleteHintDialog(getContext(), new ShopCardDeleteHintDialog.onDelete() {
            @Override
            public void onDelete() {
                deleteShopCarGoods(shopCarId);
            }
        });
        shopCardDeleteHintDialog.show();
        // The window attributes are adjusted after show(): a fixed 280 dp width, content height,
        // centred, and a transparent window background behind the dialog's layout.
        Window dialogWindow = shopCardDeleteHintDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = SizeUtils.dp2px(280f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    /**
     * Description: 删除商品
     */
    private void deleteShopCarGoods(String shopCarId) {
//传入参数shopCarId：以”，“分割
        HttpParams params = new HttpParams();
        // Sends the token and the comma-separated cart ids built in onViewClicked, trailing comma
        // included.
        params.put("token", RxSPTool.getString(getContext(),"token"), new boolean[0]);
        params.put("shopCarId", shopCarId, new boolean[0]);
        OkGoUtils.normalRequest("http://203.0.113.10:8086/shop-rest/api/delShopCarGoods", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                // On code 0 the whole cart is reloaded through initData, which also refreshes the
                // total and select-all icon. Other codes leave the cart unchanged and show no
                // message.
                if (jsonObject.getInteger("code") == 0) {
                    initData();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(getContext(),getString(R.string.socket_error));

            }

        });

    }
}
