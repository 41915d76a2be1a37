/*
 * Renders withdrawal accounts, each row showing holder name, account id, an icon chosen by account
 * type, and a marker on the default account. tv_bianji is registered as a child click target, so
 * taps on it reach the base adapter's child-click listener with the row position.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.WithdrawAccountBean;

import java.util.List;

public class ManageAdapter extends BaseQuickAdapter<WithdrawAccountBean.AccountListBean, BaseViewHolder> {


    private Context context;

    public ManageAdapter(Context context, List<WithdrawAccountBean.AccountListBean> data) {
        super(R.layout.item_manage, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawAccountBean.AccountListBean item) {

        int type = item.getType();
        int isDefault = item.getIsDefault();
        ImageView view = helper.getView(R.id.iv_zhifubao);
        // Both branches set visibility because rows are recycled; without the GONE branch, a
        // reused row would keep the marker of an earlier default account.
        if (isDefault == 1){
            View tvMoren = helper.getView(R.id.tv_moren);
            tvMoren.setVisibility(View.VISIBLE);
        }else {
            View tvMoren = helper.getView(R.id.tv_moren);
            tvMoren.setVisibility(View.GONE);
        }

        // Type 1 gets the zhifubao icon; every other type value falls back to the weixin icon.
        if (type == 1)
            Glide.with(context).load(R.mipmap.zhifu_zhifubao).into(view);
         else
            Glide.with(context).load(R.mipmap.zhifu_weixin).into(view);

        helper.setText(R.id.tv_tixian_name, item.getRealName())
                .setText(R.id.tv_number, item.getAccountId());

        helper.addOnClickListener(R.id.tv_bianji);

    }

}
