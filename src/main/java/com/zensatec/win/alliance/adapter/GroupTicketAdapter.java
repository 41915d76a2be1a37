/*
 * Binds coupon ledger rows. The integer type maps to a reason label, and type 2 is the only
 * deduction, shown with a minus sign and a different text colour. Every other type is shown with a
 * plus sign in the main colour.
 */
package com.zensatec.win.alliance.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.GroupTicketBean;

import java.util.List;

public class GroupTicketAdapter extends BaseQuickAdapter<GroupTicketBean.DataBean, BaseViewHolder> {

    private Context mContext;


    public GroupTicketAdapter(int layoutResId, @Nullable List<GroupTicketBean.DataBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, GroupTicketBean.DataBean item) {
        // A type outside 1 to 5 leaves the reason label empty.
        String str = "";
        switch (item.getType()) {
            case 1:
                str = "拼中获得";
                break;
            case 2:
                str = "开团消费";
                break;
            case 3:
                str = "推荐奖励";
                break;
            case 4:
                str = "推荐充值奖励";
                break;
            case 5:
                str = "首充奖励";
                break;
        }
        // For example, type 2 with a sum of 5 shows "-5", while any other type with 5 shows "+5".
        helper.setText(R.id.item_ticket_time, item.getCreateTime())
                .setText(R.id.item_ticket_value, (item.getType() == 2 ? "-" : "+") + item.getCouponSum())
                .setText(R.id.item_ticket_state, str);
        ((TextView) helper.getView(R.id.item_ticket_value)).setTextColor(item.getType() == 2 ? mContext.getResources().getColor(R.color.color_323232) : mContext.getResources().getColor(R.color.colorMain));

    }
}
