/*
 * Binds income bill rows to the fixed item_commission_record layout, showing each bill's time and
 * amount.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.IncomeRecordsBean;

import java.util.List;

public class CommissionrecordAdapter extends BaseQuickAdapter<IncomeRecordsBean.Billsbean, BaseViewHolder> {


    /**
     * The layout is fixed here, so callers supply only the data list.
     */
    public CommissionrecordAdapter(Context context, List<IncomeRecordsBean.Billsbean> data) {
        super(R.layout.item_commission_record, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeRecordsBean.Billsbean item) {
        // Joining with "" turns the amount into a String so that a text overload of setText is
        // used.
        helper.setText(R.id.tv_time, item.getBillTime())
                .setText(R.id.tv_yuan, item.getMoney() + "");

    }
}
