/*
 * Lists the user's shipping addresses. Each row shows recipient name, phone, an address built from
 * province, city, area and street, a one-character initial, and a default marker when
 * addressStatus is 1. tv_bianji is registered as a child click target, so the owner can edit the
 * address at that position.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.UserAddressBean;

import java.util.List;

public class ReceiptAddressAdapter extends BaseQuickAdapter<UserAddressBean.UserAddressesBean, BaseViewHolder> {

    private Context context;

    public ReceiptAddressAdapter(Context context, List<UserAddressBean.UserAddressesBean> data) {
        super(R.layout.item_receipt_address, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAddressBean.UserAddressesBean item) {

        int addressStatus = item.getAddressStatus();
        String receiveName = item.getReceiveName();

        // Both branches set the marker's visibility, so a recycled row does not keep an earlier
        // row's default marker.
        if (addressStatus == 1) {
            View tv_moren = helper.getView(R.id.tv_moren);
            tv_moren.setVisibility(View.VISIBLE);

            int adapterPosition = helper.getAdapterPosition();
        } else {
            View tv_moren = helper.getView(R.id.tv_moren);
            tv_moren.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name, item.getReceiveName())
                .setText(R.id.tv_user_phone, item.getReceivePhone())
                .setText(R.id.tv_address, item.getProvince() + item.getCity() + item.getArea() + item.getAddress())
                .setText(R.id.tv_xing, "" + receiveName.charAt(0))
                .addOnClickListener(R.id.tv_bianji);
    }
}
