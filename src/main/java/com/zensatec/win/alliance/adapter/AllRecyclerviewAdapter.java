/*
 * Binds order rows for an order-list screen whose tab title, fixed at construction, picks the
 * rendering branch. Under "全部" each row's orderStatus chooses the status label and which of eight
 * action buttons show. Under a single-status tab the title and buttons come from the tab alone.
 * Action ids are registered with addOnClickListener, so taps arrive through BaseQuickAdapter's
 * child-click callback. Every branch then loads the goods image and fills the name, spec, price,
 * quantity and time fields.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.OrderListBean;

import java.util.List;

public class AllRecyclerviewAdapter extends BaseQuickAdapter<OrderListBean.OrderBean, BaseViewHolder> {
    private Context context;
    /**
     * Compared by exact string against "全部", "待付款", "待发货", "待收货" and "待评价"; any other title skips
     * all button and status-label handling and only fills the image and text fields.
     */
    private String mTitle;
    public AllRecyclerviewAdapter(Context context, String  mTitle, List<OrderListBean.OrderBean> data) {
        super(R.layout.item_all_recyclerview, data);
        this.context = context;
        this.mTitle = mTitle;
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.OrderBean item) {

        // Only the value 0 lets the refund button (tv_tuikuan) become visible; any non-zero value
        // hides it in every branch that handles it.
        int refundStatus = item.getRefundStatus();

        // TextUtils.isEmpty guards the null case, so a missing flag hides the seckill tag instead
        // of throwing.
        if (!TextUtils.isEmpty(item.getIsSeckil()) && item.getIsSeckil().equals("1")){
            //是否秒杀 0 不是秒杀 1 秒杀
            helper.getView(R.id.tv_seckill).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_seckill).setVisibility(View.GONE);
        }
        // Each of statuses 1 to 8 sets the visibility of all eight buttons, which keeps a recycled
        // holder from showing buttons left over from an earlier row; any other status changes
        // neither the buttons nor the title.
        if (mTitle.equals("全部")) {
            int orderStatus = item.getOrderStatus();
            if (orderStatus == 1){
                helper.getView(R.id.tv_quxiaodingdan).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_lijifukuan).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
                helper.getView(R.id.tv_tixingfahuo).setVisibility(View.GONE);
                helper.getView(R.id.tv_shanchudingdan).setVisibility(View.GONE);
                helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
                helper.getView(R.id.tv_querenshouhuo).setVisibility(View.GONE);
                helper.getView(R.id.tv_chakanwuliu).setVisibility(View.GONE);
                // setText returns the helper, so the chained addOnClickListener calls register the
                // cancel and pay buttons for child-click events.
                helper.setText(R.id.tv_item_title,"待付款").addOnClickListener(R.id.tv_quxiaodingdan).addOnClickListener(R.id.tv_lijifukuan);
            }else if (orderStatus==2){
                helper.getView(R.id.tv_tixingfahuo).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_chakanwuliu).setVisibility(View.GONE);
                helper.getView(R.id.tv_quxiaodingdan).setVisibility(View.GONE);
                helper.getView(R.id.tv_lijifukuan).setVisibility(View.GONE);
                helper.getView(R.id.tv_shanchudingdan).setVisibility(View.GONE);
                helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
                helper.getView(R.id.tv_querenshouhuo).setVisibility(View.GONE);
                // The refund id is registered here even when the button is hidden below;
                // visibility alone decides whether it can be tapped.
                helper.setText(R.id.tv_item_title,"待发货").addOnClickListener(R.id.tv_tixingfahuo).addOnClickListener(R.id.tv_tuikuan);
                // Refund shows only for a non-refunded, non-seckill order: refundStatus 0 with
                // isSeckil null or "0" shows it, while refundStatus 1, isSeckil "1", or any other
                // value such as "2" hides it.
                if (refundStatus == 0&&(TextUtils.isEmpty(item.getIsSeckil()) || item.getIsSeckil().equals("0"))){
                    helper.getView(R.id.tv_tuikuan).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
                }
            }else if (orderStatus==3){
                helper.getView(R.id.tv_shanchudingdan).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_chakanwuliu).setVisibility(View.GONE);
                helper.getView(R.id.tv_querenshouhuo).setVisibility(View.GONE);
                helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
                helper.getView(R.id.tv_tixingfahuo).setVisibility(View.GONE);
                helper.getView(R.id.tv_quxiaodingdan).setVisibility(View.GONE);
                helper.getView(R.id.tv_lijifukuan).setVisibility(View.GONE);
                helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
                // A closed order offers only delete.
                helper.setText(R.id.tv_item_title,"交易关闭").addOnClickListener(R.id.tv_shanchudingdan);
            }else if (orderStatus==4){
                helper.getView(R.id.tv_querenshouhuo).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_chakanwuliu).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_shanchudingdan).setVisibility(View.GONE);
                helper.getView(R.id.tv_tixingfahuo).setVisibility(View.GONE);
                helper.getView(R.id.tv_quxiaodingdan).setVisibility(View.GONE);
                helper.getView(R.id.tv_lijifukuan).setVisibility(View.GONE);
                helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
                // Confirm receipt, view logistics and refund are all registered; refund's
                // visibility still follows the rule below.
                helper.setText(R.id.tv_item_title, "待收货").addOnClickListener(R.id.tv_querenshouhuo).addOnClickListener(R.id.tv_chakanwuliu).addOnClickListener(R.id.tv_tuikuan);
                if (refundStatus == 0&&(TextUtils.isEmpty(item.getIsSeckil()) || item.getIsSeckil().equals("0"))){
                    helper.getView(R.id.tv_tuikuan).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
                }
            }else if (orderStatus==5){
                helper.getView(R.id.tv_pingjia).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_shanchudingdan).setVisibility(View.GONE);
                helper.getView(R.id.tv_querenshouhuo).setVisibility(View.GONE);
                helper.getView(R.id.tv_chakanwuliu).setVisibility(View.GONE);
                helper.getView(R.id.tv_tixingfahuo).setVisibility(View.GONE);
                helper.getView(R.id.tv_quxiaodingdan).setVisibility(View.GONE);
                helper.getView(R.id.tv_lijifukuan).setVisibility(View.GONE);
                // Awaiting review registers refund and review; only review is forced visible.
                helper.setText(R.id.tv_item_title, "待评价").addOnClickListener(R.id.tv_tuikuan).addOnClickListener(R.id.tv_pingjia);
                if (refundStatus == 0&&(TextUtils.isEmpty(item.getIsSeckil()) || item.getIsSeckil().equals("0"))){
                    helper.getView(R.id.tv_tuikuan).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
                }
            }else if (orderStatus==6){
                // Status 6 is counted under 退款/售后 on the Me page; the row offers no action.
                helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
                helper.getView(R.id.tv_shanchudingdan).setVisibility(View.GONE);
                helper.getView(R.id.tv_querenshouhuo).setVisibility(View.GONE);
                helper.getView(R.id.tv_chakanwuliu).setVisibility(View.GONE);
                helper.getView(R.id.tv_tixingfahuo).setVisibility(View.GONE);
                helper.getView(R.id.tv_quxiaodingdan).setVisibility(View.GONE);
                helper.getView(R.id.tv_lijifukuan).setVisibility(View.GONE);
                helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
                helper.setText(R.id.tv_item_title,"退款/售后");
            }else if (orderStatus==7){
                helper.getView(R.id.tv_shanchudingdan).setVisibility(View.GONE);
                helper.getView(R.id.tv_querenshouhuo).setVisibility(View.GONE);
                helper.getView(R.id.tv_chakanwuliu).setVisibility(View.GONE);
                helper.getView(R.id.tv_tixingfahuo).setVisibility(View.GONE);
                helper.getView(R.id.tv_quxiaodingdan).setVisibility(View.GONE);
                helper.getView(R.id.tv_lijifukuan).setVisibility(View.GONE);
                helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
                // Reviewed orders keep only the conditional refund action.
                helper.setText(R.id.tv_item_title,"已评价").addOnClickListener(R.id.tv_tuikuan);
                if (refundStatus == 0&&(TextUtils.isEmpty(item.getIsSeckil()) || item.getIsSeckil().equals("0"))){
                    helper.getView(R.id.tv_tuikuan).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
                }
            }else if (orderStatus==8){
                helper.getView(R.id.tv_shanchudingdan).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
                helper.getView(R.id.tv_querenshouhuo).setVisibility(View.GONE);
                helper.getView(R.id.tv_chakanwuliu).setVisibility(View.GONE);
                helper.getView(R.id.tv_tixingfahuo).setVisibility(View.GONE);
                helper.getView(R.id.tv_quxiaodingdan).setVisibility(View.GONE);
                helper.getView(R.id.tv_lijifukuan).setVisibility(View.GONE);
                helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
                // Same button set as status 3 (delete only), with a different label.
                helper.setText(R.id.tv_item_title, "交易成功").addOnClickListener(R.id.tv_shanchudingdan);
            }
        }else if (mTitle.equals("待付款")){
            helper.getView(R.id.tv_lijifukuan).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_quxiaodingdan).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_item_title,"待付款").addOnClickListener(R.id.tv_quxiaodingdan).addOnClickListener(R.id.tv_lijifukuan);
        }else if (mTitle.equals("待发货")){
            helper.getView(R.id.tv_tixingfahuo).setVisibility(View.VISIBLE);
            // Refund is registered here and its visibility follows the same refundStatus and
            // seckill rule as in "全部".
            helper.setText(R.id.tv_item_title,"待发货").addOnClickListener(R.id.tv_tixingfahuo).addOnClickListener(R.id.tv_tuikuan);
            if (refundStatus == 0&&(TextUtils.isEmpty(item.getIsSeckil()) || item.getIsSeckil().equals("0"))){
                helper.getView(R.id.tv_tuikuan).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
            }
        }else if (mTitle.equals("待收货")){
            helper.getView(R.id.tv_querenshouhuo).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_chakanwuliu).setVisibility(View.VISIBLE);
            // The label and click ids match status 4 under "全部".
            helper.setText(R.id.tv_item_title, "待收货").addOnClickListener(R.id.tv_querenshouhuo).addOnClickListener(R.id.tv_chakanwuliu).addOnClickListener(R.id.tv_tuikuan);
            if (refundStatus == 0&&(TextUtils.isEmpty(item.getIsSeckil()) || item.getIsSeckil().equals("0"))){
                helper.getView(R.id.tv_tuikuan).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
            }
        }else if (mTitle.equals("待评价")){
            helper.getView(R.id.tv_pingjia).setVisibility(View.VISIBLE);
            // The label and click ids match status 5 under "全部".
            helper.setText(R.id.tv_item_title, "待评价").addOnClickListener(R.id.tv_tuikuan).addOnClickListener(R.id.tv_pingjia);
            if (refundStatus == 0&&(TextUtils.isEmpty(item.getIsSeckil()) || item.getIsSeckil().equals("0"))){
                helper.getView(R.id.tv_tuikuan).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.tv_tuikuan).setVisibility(View.GONE);
            }
        }
        ImageView imageView = helper.getView(R.id.iv_goos_amg);
        // RoundedCorners takes a radius in pixels, so the corner size does not scale with screen
        // density.
        RequestOptions optionsamg = RequestOptions.bitmapTransform(new RoundedCorners(15));
        if (item.getStandardPic().contains("http")) {
            Glide.with(context).load(item.getStandardPic()).apply(optionsamg).into(imageView);
        } else {
            Glide.with(context).load("http://203.0.113.1:8000/" + item.getStandardPic()).apply(optionsamg).into(imageView);
        }
        // Prices get a "￥" prefix and the quantity an "x" prefix, so a total count of 2 shows as
        // "x2".
        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_goods_qian,"￥" + item.getStandardPrice())
                .setText(R.id.tv_standardname, item.getStandardName())
                .setText(R.id.tv_totalnum, "x" + item.getTotalNum())
                .setText(R.id.tv_createTime,item.getCreateTime())
                .setText(R.id.tv_totalprice, "￥" + item.getTotalPrice());
    }
}
