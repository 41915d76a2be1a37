/*
 * Lists express delivery companies, one item_kuaidi row per company showing its name; the Context
 * argument is accepted but not kept.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.KuaidiBean;

import java.util.List;

public class KuaidiAdapter extends BaseQuickAdapter<KuaidiBean.ExpressCompaniesBean, BaseViewHolder> {
    public KuaidiAdapter(Context context, @Nullable List<KuaidiBean.ExpressCompaniesBean> data) {
        super(R.layout.item_kuaidi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KuaidiBean.ExpressCompaniesBean item) {
        // Only the name is bound, and no child views are registered for clicks.
        helper.setText(R.id.tv_pass_name, item.getCompanyName());
    }
}
