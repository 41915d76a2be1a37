/*
 * Binds each recycling record to a row. The text fields are goods name, specification, unit price,
 * order number, creation time and total recycle price. The goods picture is loaded through
 * GlideUtils from a path appended to a fixed server base.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.RecyclingBean;
import com.zensatec.win.alliance.utils.GlideUtils;

import java.util.List;

public class RecyclingRecordAdapter extends BaseQuickAdapter<RecyclingBean.DataBean, BaseViewHolder> {
    private List<RecyclingBean.DataBean> datas;
        private Context context;
        /**
         * The row layout comes from the caller, and the context is kept for the image loader.
         */
        public RecyclingRecordAdapter(int layoutResId, @Nullable List<RecyclingBean.DataBean> data, Context context) {
            super(layoutResId, data);
            this.context = context;
            this.datas = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, RecyclingBean.DataBean item) {
            helper.setText(R.id.good_name, item.getGoodsName())
                    .setText(R.id.good_Specifi, "规格：" + item.getStandardName())
                    .setText(R.id.good_price, "¥" + item.getStandardPrice())
                    .setText(R.id.item_orderno, "订单号：" + item.getOrderNo())
                    .setText(R.id.item_time, item.getCreateTime())
                    .setText(R.id.recycle_price, item.getTotalRecyclePrice());

            // The picture value is always appended to the server base, so it must be a relative
            // path here.
            GlideUtils.getInstance()
                    .loadPathImage(context, "http://203.0.113.1:8000/" + item.getStandardPic(), (ImageView) helper.getView(R.id.good_image));
        }


    }
