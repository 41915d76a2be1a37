/*
 * Binds consumption-point transfer rows. A type of "7" marks a transfer out and any other type a
 * transfer in. The direction decides the order of the two account names around the arrow, the
 * direction label, and the shown amount.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.Consumption_intoAndout_Bean;

import java.util.List;

public class Consumption_intoAndout_Adapter extends BaseQuickAdapter<Consumption_intoAndout_Bean.DataBean, BaseViewHolder> {


    /**
     * Refers to the same list that is given to the base adapter.
     */
    private List<Consumption_intoAndout_Bean.DataBean> data;

    private Context context;

    public Consumption_intoAndout_Adapter(int layoutResId, @Nullable List<Consumption_intoAndout_Bean.DataBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Consumption_intoAndout_Bean.DataBean item) {


        // For type "7" the text is own login then transfer login, for example "A→B"; any other
        // type swaps them to "B→A". A missing transfer login shows "暂无记录". getType() must not be
        // null, because equals is called on it.
        helper.setText(R.id.item_account, (item.getType().equals("7")?item.getLoginName():(TextUtils.isEmpty(item.getTransferLoginName())?"暂无记录":item.getTransferLoginName())) + "→" + ( item.getType().equals("7")?(TextUtils.isEmpty(item.getTransferLoginName())?"暂无记录":item.getTransferLoginName()):item.getLoginName()))
                .setText(R.id.item_time, item.getCreateTime())
                .setText(R.id.item_type, item.getType().equals("7") ? "转出 -" : "转入")
                .setText(R.id.item_value,  item.getConsumePoint() + "");

    }
}
