/*
 * Renders one refund request per row: a status title and action buttons chosen from the request's
 * deal status and the order's status, the goods details and totals, and the refund or denial
 * reason. Button clicks are not handled here. Each visible button is registered with
 * addOnClickListener, so the host's item-child click listener receives it with the row position.
 * Because rows are recycled, the optional buttons are hidden first and then re-shown per case.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.RefundOrderlistBean;

import java.util.List;

public class RefundAdapter extends BaseQuickAdapter<RefundOrderlistBean.RefundOrderListBean, BaseViewHolder> {


    private Context context;

    public RefundAdapter(Context context,List<RefundOrderlistBean.RefundOrderListBean> list) {
        super(R.layout.item_refund, list);
        this.context=context;
    }
        @Override
        protected void convert(BaseViewHolder helper, RefundOrderlistBean.RefundOrderListBean item) {

            // Three status codes drive the row. dealStatus picks the title and the buttons.
            // orderStatus picks the order-stage label and overrides the button choice when it is
            // 2. refundStatus only matters for the denial reason at the end.
            int refundStatus = item.getRefundStatus();
            int dealStatus = item.getDealStatus();
            int orderStatus = item.getOrderStatus();
            if (dealStatus == 1) {
                helper.setText(R.id.tv_refund_title, "待处理");
            } else if (dealStatus == 2) {
                helper.setText(R.id.tv_refund_title, "商家同意退款");
            } else if (dealStatus == 3) {
                helper.setText(R.id.tv_refund_title, "商家验货");
                // The wait time is read as milliseconds and split into whole days, hours and
                // minutes, with seconds dropped. For example, 90,061,000 ms gives 1 day
                // (86,400,000), leaving 3,661,000, which gives 1 hour, leaving 61,000, which gives
                // 1 minute. The int divisors fit in int and are widened to long for the division.
                long remainingTime = item.getWaitReceiveTime();
                int day = (int) (remainingTime / (1000 * 60 * 60 * 24));
                int hours = (int) (remainingTime % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
                int minute = (int) (remainingTime % (1000 * 60 * 60) / (1000 * 60));
                helper.setText(R.id.tv_yanhuo, "剩" + day + "天" + hours + "小时" + minute + "分未确认,系统自动验货确认");
            } else if (dealStatus == 4) {
                helper.setText(R.id.tv_refund_title, "商家确认收货");
            } else if (dealStatus == 5) {
                helper.setText(R.id.tv_refund_title, "平台已退款");
            } else if (dealStatus == 6) {
                helper.setText(R.id.tv_refund_title, "商家拒绝退款");
            } else if (dealStatus == 7) {

            } else if (dealStatus == 8) {
                helper.setText(R.id.tv_refund_title, "商家同意退款");
            }
            ImageView imageView = (ImageView) helper.getView(R.id.iv_refund_imageview);
            // Values already containing http are used as full URLs; anything else is treated as a
            // path under the fixed server base.
            if (item.getStandardPic().contains("http")) {
                Glide.with(context).load(item.getStandardPic()).into(imageView);
            } else {
                Glide.with(context).load("http://203.0.113.1:8000/" + item.getStandardPic()).into(imageView);
            }
            helper.setText(R.id.tv_refund_time, item.getApplyDate())
                    .setText(R.id.tv_refund_biaoti, item.getGoodsName())
                    .setText(R.id.tv_refund_qian, "￥" + item.getStandardPrice())
                    .setText(R.id.tv_refund_he, item.getStandardName())
                    .setText(R.id.tv_refund_nums, "x" + item.getTotalNum())
                    .setText(R.id.tv_refund_liyou, item.getRefundReason())
                    .setText(R.id.tv_yijian, "共" + item.getTotalNum() + "件商品")
                    .setText(R.id.tv_refund_zongjia, "￥" + item.getTotalPrice());
            // Registered for every row, but the button is only made visible in the dealStatus 2
            // and 8 cases below.
            helper.addOnClickListener(R.id.tv_shop_jihui);

            // Reset the three optional views on each bind, so a recycled row does not keep buttons
            // or the countdown from a previous status.
            helper.getView(R.id.tv_shop_jihui).setVisibility(View.GONE);
            helper.getView(R.id.tv_chakanwuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_yanhuo).setVisibility(View.GONE);
            // orderStatus 2 is tested first, so it wins over every dealStatus branch. An order
            // with orderStatus 2 and dealStatus 3 gets its countdown text set above, but tv_yanhuo
            // stays hidden and only the two common buttons show.
            if (orderStatus == 2) {
                helper.getView(R.id.tv_kefu).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_shangjia).setVisibility(View.VISIBLE);

                helper.addOnClickListener(R.id.tv_kefu)
                        .addOnClickListener(R.id.tv_shangjia);
            } else if (dealStatus == 1) {
                helper.getView(R.id.tv_kefu).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_shangjia).setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.tv_kefu)
                        .addOnClickListener(R.id.tv_shangjia);
            } else if (dealStatus == 8) {
                helper.getView(R.id.tv_kefu).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_shangjia).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_shop_jihui).setVisibility(View.VISIBLE);

                helper.addOnClickListener(R.id.tv_kefu)
                        .addOnClickListener(R.id.tv_shop_jihui)
                        .addOnClickListener(R.id.tv_shangjia);
            } else if (dealStatus == 3) {
                // The inspection stage also shows the logistics button and the auto-confirm
                // countdown written earlier.
                helper.getView(R.id.tv_kefu).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_shangjia).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_chakanwuliu).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_yanhuo).setVisibility(View.VISIBLE);

                helper.addOnClickListener(R.id.tv_kefu)
                        .addOnClickListener(R.id.tv_chakanwuliu)
                        .addOnClickListener(R.id.tv_shangjia);
            } else if (dealStatus == 2) {
                helper.getView(R.id.tv_kefu).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_shangjia).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_shop_jihui).setVisibility(View.VISIBLE);

                helper.addOnClickListener(R.id.tv_kefu)
                        .addOnClickListener(R.id.tv_shop_jihui)
                        .addOnClickListener(R.id.tv_shangjia);
            } else if (dealStatus == 5) {
                helper.getView(R.id.tv_kefu).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_shangjia).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_chakanwuliu).setVisibility(View.VISIBLE);

                helper.addOnClickListener(R.id.tv_kefu)
                        .addOnClickListener(R.id.tv_chakanwuliu)
                        .addOnClickListener(R.id.tv_shangjia);
            } else if (dealStatus == 6) {
                helper.getView(R.id.tv_kefu).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_shangjia).setVisibility(View.VISIBLE);

                helper.addOnClickListener(R.id.tv_kefu)
                        .addOnClickListener(R.id.tv_shangjia);
            }

            // Order-stage prefix for the refund label. Statuses 4 and 5 share the same text, and
            // any other value leaves the label untouched by this bind.
            if (orderStatus == 2) {
                helper.setText(R.id.tv_refund_tuikuan, "待发货-申请退款");
            } else if (orderStatus == 4) {
                helper.setText(R.id.tv_refund_tuikuan, "待收货-申请退款");
            } else if (orderStatus == 5) {
                helper.setText(R.id.tv_refund_tuikuan, "待收货-申请退款");
            }

            // Only a rejected request (refundStatus 3 with dealStatus 6) swaps the label and
            // overwrites the reason text set above with the denial reason.
            if (refundStatus == 3 && dealStatus == 6) {
                helper.setText(R.id.tv_liyou,"拒绝理由: ").setText(R.id.tv_refund_liyou,item.getDenyReason());
            }

        }

    }
