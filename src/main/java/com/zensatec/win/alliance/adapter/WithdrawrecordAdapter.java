/*
 * Binds withdrawal records, one item_withdraw_record row per record in the list handed to
 * BaseQuickAdapter.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.WithdrawRecordsBean;

import java.util.List;

/**
 * 提现记录 row: amount, apply time and status (0 处理中, otherwise 已完成).
 */
public class WithdrawrecordAdapter extends BaseQuickAdapter<WithdrawRecordsBean.RecordsBean, BaseViewHolder> {

    /**
     * The context is neither stored nor used; the row layout is fixed.
     */
    public WithdrawrecordAdapter(Context context, List<WithdrawRecordsBean.RecordsBean> data) {
        super(R.layout.item_withdraw_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawRecordsBean.RecordsBean item) {
        // Money is shown as getMoney returns it, unformatted; every status other than 0, negatives
        // included, shows as completed.
        helper.setText(R.id.tv_withdraw_money, "提现 ￥" + item.getMoney())
                .setText(R.id.tv_withdraw_time, item.getApplyTime())
                .setText(R.id.tv_withdraw_status, item.getWithdrawStatus() == 0 ? "处理中" : "已完成");
    }
}
