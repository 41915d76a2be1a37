/*
 * Bottom-sheet dialog for picking a goods specification and quantity before an exchange paid in
 * red packets or consumption points, optionally plus cash. The host first calls initData with the
 * balances, exchange type and way, goods name and spec list. onCreateDialog then builds the views
 * and wires the handlers. The tag click, plus and minus handlers share currentIndex and num and
 * refresh the per-unit and total labels, while setPrice recomputes the totals and enables the
 * exchange button only when the balance covers them. Pressing exchange dismisses the dialog and
 * opens the order confirmation screen with the chosen values.
 */
package com.zensatec.win.alliance.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vondear.rxtool.RxDeviceTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.AttrBean;
import com.zensatec.win.alliance.ui.activity.ConfirmeOrderExchangeActivity;
import com.zensatec.win.alliance.utils.GlideUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ExchangeSelectAttrDialog  extends DialogFragment implements View.OnClickListener {
    private ImageView iv_close;
    private TagFlowLayout tagflow;
    private Context context;
    private ImageView iv_Img;//商品图片
    private TextView tv_jifen;//兑换所需积分
    private TextView tv_money;//金额
    private TextView tv_unit;//积分单位
    private TextView tv_stock;//库存
    private ImageView iv_increase;//加号
    private EditText edit_num;//数量
    private ImageView iv_reduce;//减号
    private TextView tv_jifen_total;//积分总数
    private TextView tv_money_total;//金额总数
    private TextView tv_unit_total;//总数单位
    private TextView tv_jifen_mine;//我的积分
    private TextView tvExchange;//立即兑换按钮
    private LinearLayout ll_parent;
    /**
     * Index into list shared by every handler; it starts at 0, so initData and the first render
     * use the first spec until a tag is clicked.
     */
    private int currentIndex = 0;//当前选中规格
    /**
     * Quantity to exchange: plus stops at the spec's stock and minus stops at 1, but clamping to a
     * spec with no stock can drop it to 0, which disables the exchange button.
     */
    private int num = 1;
    /**
     * setPrice treats 1 as red packets and 2 as consumption points; the labels treat every value
     * other than 1 as consumption points.
     */
    private int exchangeType = -1;
    /**
     * 1 means points only, so the cash labels are hidden; any other value shows points plus a cash
     * price.
     */
    private int exchangeWay = -1;
    /**
     * Red packet balance, shown and checked when exchangeType is 1; it must parse as a number for
     * setPrice.
     */
    private String mineJifen = "";
    /**
     * Consumption point balance, used the same way when exchangeType is 2.
     */
    private String mine_point = "";
    /**
     * Replaced by the caller's list in initData; it stays empty when the system re-creates the
     * fragment.
     */
    private List<AttrBean.ListEntity> list = new ArrayList<>();
    /**
     * ImgPic through standardId hold the order as it will be sent: they are seeded from the first
     * spec in initData and updated by the tag click, and setPrice also recomputes the two totals.
     */
    private String ImgPic = "";
    private String goodsName = "";
    private String goodsAttr = "";
    private String totalJifen = "";
    private String totalMoney = "";
    private int standardId;
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Re-created by the system (after a turn of the screen) initData never ran: no spec to show.
        if (list.isEmpty()) {
            // A plain dialog from super is returned because this method must not return null.
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }
        context = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflated without a parent because AlertDialog.Builder.setView attaches it later.
        View view = getActivity().getLayoutInflater().inflate(R.layout.attr_dialog_layout, null);
        //设置点击空白的时候dialog自身会消失
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ll_parent = view.findViewById(R.id.ll_parent);
        tagflow = view.findViewById(R.id.tagflow);
        iv_Img = view.findViewById(R.id.detail_img);
        tv_jifen = view.findViewById(R.id.tv_attr_jifen);
        tv_money = view.findViewById(R.id.tv_attr_money);
        tv_unit = view.findViewById(R.id.tv_attr_unit);
        tv_stock = view.findViewById(R.id.tv_attr_stock);
        iv_increase = view.findViewById(R.id.iv_attr_increase);
        iv_reduce = view.findViewById(R.id.iv_attr_reduce);
        edit_num = view.findViewById(R.id.edit_attr_num);
        tv_jifen_total = view.findViewById(R.id.tv_attr_jifen_total);
        tv_money_total = view.findViewById(R.id.tv_attr_money_total);
        tv_unit_total = view.findViewById(R.id.tv_attr_unit_total);
        tv_jifen_mine = view.findViewById(R.id.tv_attr_jifen_mine);
        iv_close = view.findViewById(R.id.iv_attr_close);
        // The relative picture path from initData is appended to a fixed server base to form the
        // load URL.
        GlideUtils.getInstance().loadPathImage(context, "http://203.0.113.18:8000/" + ImgPic, iv_Img);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        iv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lower limit is 1, and the totals are rewritten as the per-unit value times
                // num before setPrice re-checks the balance; for example, num 2 with a per-unit
                // cost of 30 becomes 1, and the total shows 30.
                if (num > 1) {
                    num--;
                    edit_num.setText(num + "");
                    edit_num.setSelection((num + "").length());
                    tv_money_total.setText(list.get(currentIndex).getStandardPrice() * num + "");
                    tv_jifen_total.setText(list.get(currentIndex).getStandardJifen() * num + "");
                    setPrice();
                } else {
                    ToastUtils.showShort("最少兑换1件");
                }
            }
        });
        iv_increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stop is equality, not greater-than: with stock 3 and num 3 the toast shows 3
                // and num stays put.
                if (list.get(currentIndex).getStoresNum() == num) {
                    ToastUtils.showShort("此商品最多可兑换：" + num);
                } else {
                    num++;
                    edit_num.setText(num + "");
                    edit_num.setSelection((num + "").length());
                    tv_money_total.setText(list.get(currentIndex).getStandardPrice() * num + "");
                    tv_jifen_total.setText(list.get(currentIndex).getStandardJifen() * num + "");
                    setPrice();
                }
            }
        });
        tvExchange = view.findViewById(R.id.tv_dialog_exchange);
        // Clamp for the first spec before any tag is clicked. Since num starts at 1, this only
        // fires when stock is 0, which leaves num at 0 and lets setPrice disable the button.
        if (list.get(currentIndex).getStoresNum() < num) {
            ToastUtils.showShort("当前规格最多可兑换：" + list.get(currentIndex).getStoresNum());
            num = list.get(currentIndex).getStoresNum();
            edit_num.setText(num + "");
            edit_num.setSelection((num + "").length());
        }
        // Runs after tvExchange is found, so the null guard in setPrice passes and the button
        // state reflects the starting quantity.
        setPrice();
        // Every extra comes from fields kept current by initData, the tag click and setPrice; the
        // dialog is dismissed before the confirmation activity starts.
        tvExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(context, ConfirmeOrderExchangeActivity.class);
                intent.putExtra("ImgPic", ImgPic);
                intent.putExtra("goodsName", goodsName);
                intent.putExtra("goodsAttr", goodsAttr);
                intent.putExtra("totalJifen", totalJifen);
                intent.putExtra("totalMoney", totalMoney);
                intent.putExtra("standardId", standardId);
                intent.putExtra("goodsNum", num);
                intent.putExtra("exchangeType", exchangeType);//兑换类型
                intent.putExtra("exchangeWay", exchangeWay);//兑换方式
                context.startActivity(intent);
            }
        });
        LayoutInflater mInflaterHistory = LayoutInflater.from(context);
        // The tag at currentIndex gets the highlighted background and the others get the plain
        // one; tagflow.onChanged() in the click handler re-runs this to move the highlight.
        tagflow.setAdapter(new TagAdapter<AttrBean.ListEntity>(list) {
            @Override
            public View getView(FlowLayout parent, int position, AttrBean.ListEntity item) {
                TextView tagView = (TextView) mInflaterHistory.inflate(R.layout.item_history_search, tagflow, false);
                if (item.getIsDefault() == 1 && (currentIndex == -1) || currentIndex == position) {
                    currentIndex = position;
                    tagView.setBackgroundResource(R.drawable.shape_ffdfd0_corners2);
                } else {
                    tagView.setBackgroundResource(R.drawable.shape_f2f2f2_corners2);
                }
                tagView.setText(item.getStandardName());
                return tagView;
            }
        });
        tagflow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Re-renders the tags, then fits num to the new spec's stock. For example, num 3
                // on a spec with stock 2 becomes 2, and a num of 0 left by an out-of-stock spec
                // becomes 1 on a spec with stock 5.
                currentIndex = position;
                tagflow.onChanged();

                if(list.get(currentIndex).getStoresNum()<num){
                    ToastUtils.showShort("当前规格最多可兑换："+list.get(currentIndex).getStoresNum());
                    num=list.get(currentIndex).getStoresNum();
                    edit_num.setText(num+"");
                    edit_num.setSelection((num+"").length());
                }else if(num==0){
                    num=1;
                    edit_num.setText(num+"");
                    edit_num.setSelection((num+"").length());
                }
                tv_jifen.setText(list.get(currentIndex).getStandardJifen() + "");
                tv_jifen_total.setText(list.get(currentIndex).getStandardJifen() * num + "");
                tv_money.setText(list.get(currentIndex).getStandardPrice()+"");
                tv_money_total.setText(list.get(currentIndex).getStandardPrice() * num + "");
                // The picture, name, totals and id are copied into the order fields so that the
                // exchange button sends the newly chosen spec.
                GlideUtils.getInstance().loadPathImage(context, "http://203.0.113.18:8000/" + list.get(currentIndex).getStandardPic(), iv_Img);
                ImgPic = list.get(currentIndex).getStandardPic();
                goodsAttr = list.get(currentIndex).getStandardName();
                totalJifen = list.get(currentIndex).getStandardJifen() * num + "";
                totalMoney = list.get(currentIndex).getStandardPrice() * num + "";
                standardId = list.get(currentIndex).getStandardId();
                tv_stock.setText("库存" + list.get(currentIndex).getStoresNum() + "件");
                setPrice();
                // Returning true marks the click as handled by this listener.
                return true;
            }
        });

        /**
         * 选中状态变化回调
         */
        tagflow.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                LogUtils.e("");
            }
        });
        // The plain balance text set here is replaced below by a prefixed label that matches the
        // exchange type.
        tv_jifen_mine.setText(mineJifen);
        tv_jifen.setText(list.get(currentIndex).getStandardJifen()+"");
        tv_jifen_total.setText(list.get(currentIndex).getStandardJifen()* num +"");
        if(exchangeType == 1){
            tv_jifen_mine.setText("我的红包："+mineJifen);
            if(exchangeWay==1){
                tv_unit.setText("红包");
                tv_unit_total.setText("红包");
                // INVISIBLE rather than GONE keeps the space of the cash views, so the rest of the
                // row does not shift.
                tv_money.setVisibility(View.INVISIBLE);
                tv_money_total.setVisibility(View.INVISIBLE);
            }else{
                tv_unit.setText("红包+ ¥");
                tv_unit_total.setText("红包+ ¥");
                tv_money.setText(list.get(currentIndex).getStandardPrice()+"");
                tv_money_total.setText(list.get(currentIndex).getStandardPrice()* num +"");
            }

        }else{
            tv_jifen_mine.setText("我的消费积分："+mine_point);
            if(exchangeWay==1){
                tv_unit.setText("消费积分");
                tv_unit_total.setText("消费积分");
                tv_money.setVisibility(View.INVISIBLE);
                tv_money_total.setVisibility(View.INVISIBLE);
            }else{
                tv_unit.setText("消费积分+ ¥");
                tv_unit_total.setText("消费积分+ ¥");
                tv_money.setText(list.get(currentIndex).getStandardPrice()+"");
                tv_money_total.setText(list.get(currentIndex).getStandardPrice()* num +"");
            }

        }
        tv_stock.setText("库存" + list.get(currentIndex).getStoresNum() + "件");
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        //设置点击外部是否消失
        alertDialog.setCanceledOnTouchOutside(true);
        //获取到窗口对象
        Window window = alertDialog.getWindow();
        //设置窗口进出动画
        window.setWindowAnimations(R.style.AnimBottom);
        //设置窗口背景色透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //获取到属性对象
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Full width and a height equal to the screen width, applied both to the window and to the
        // root layout, with gravity pinning the sheet to the bottom.
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度
        wlp.height = RxDeviceTool.getScreenWidth(context); //设置高度
        ll_parent.getLayoutParams().height=RxDeviceTool.getScreenWidth(context);
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        return alertDialog;
    }




    @Override
    public void onClick(View view) {

    }

    public interface onSelectListener {
        void onSelect(int index);
    }

    /**
     * Must be called before the dialog is shown, with a non-empty list: the spec at currentIndex 0
     * seeds the order fields, and an empty list makes list.get throw IndexOutOfBoundsException
     * here.
     */
    public void initData(String mineJifen,String mine_point, int exchangeType,int exchangeWay,String goodsName,
                         List<AttrBean.ListEntity> list, final onSelectListener onSelectListener) {
        this.list = list;
        this.exchangeType = exchangeType;
        this.exchangeWay = exchangeWay;
        this.mineJifen = mineJifen;
        this.goodsName = goodsName;
        this.mine_point=mine_point;
        ImgPic = this.list.get(currentIndex).getStandardPic();
        goodsAttr = this.list.get(currentIndex).getStandardName();
        totalJifen = this.list.get(currentIndex).getStandardJifen() * num + "";
        totalMoney = this.list.get(currentIndex).getStandardPrice() * num + "";
        standardId = this.list.get(currentIndex).getStandardId();

    }
    /**
     * Recomputes the order totals from the chosen spec and num, then enables the exchange button
     * only when num is above 0 and the total does not exceed the balance for the exchange type;
     * for other types the button is left as it is. For example, a per-unit cost of 50 and num 3
     * give a total of 150, and a balance of 120 disables the button. A balance string that is not
     * numeric makes parseDouble throw NumberFormatException.
     */
    private void setPrice(){
        // Guards against calls made before onCreateDialog has found the button.
        if(tvExchange==null){
            return;
        }
        totalJifen = list.get(currentIndex).getStandardJifen() * num + "";
        totalMoney = list.get(currentIndex).getStandardPrice() * num + "";
        if(!TextUtils.isEmpty(totalJifen)&&!TextUtils.isEmpty(mineJifen)&&exchangeType==1){
            if(Double.parseDouble(totalJifen)>Double.parseDouble(mineJifen)||num==0){
                tvExchange.setEnabled(false);
                tvExchange.setFocusable(false);
                tvExchange.setBackgroundResource(R.drawable.shape_dbdbdb_corners18);
            }else{
                tvExchange.setEnabled(true);
                tvExchange.setFocusable(true);
                tvExchange.setBackgroundResource(R.drawable.shape_f06e32_corners18);
            }
        }else if(!TextUtils.isEmpty(totalJifen)&&!TextUtils.isEmpty(mine_point)&&exchangeType==2){
            if(Double.parseDouble(totalJifen)>Double.parseDouble(mine_point)||num==0){
                tvExchange.setEnabled(false);
                tvExchange.setFocusable(false);
                tvExchange.setBackgroundResource(R.drawable.shape_dbdbdb_corners18);
            }else{
                tvExchange.setEnabled(true);
                tvExchange.setFocusable(true);
                tvExchange.setBackgroundResource(R.drawable.shape_f06e32_corners18);
            }
        }

    }
}
