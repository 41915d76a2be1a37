/*
 * Lists first-level categories with one row marked selected; the mark is the row view's selected
 * state, driven by selPosition.
 */
package com.zensatec.win.alliance.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.SortBean;

import java.util.List;

/**
 * 分类左侧一级类目: the category name, the row at selPosition shown selected.
 */
public class SortLeftAdapter extends BaseQuickAdapter<SortBean, BaseViewHolder> {

    private int selPosition;

    public SortLeftAdapter(int layoutResId, List<SortBean> data, int selPosition) {
        super(layoutResId, data);
        this.selPosition = selPosition;
    }

    public void updataSelPosition(int position) {
        // Rebinds every row so both the old and the new selected row refresh; a position outside
        // the list leaves no row selected.
        selPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SortBean item) {
        helper.setText(R.id.tv_name, item.getCatName());
        // Set on every bind, true or false, because recycled row views keep the state of the row
        // they showed before.
        helper.itemView.setSelected(helper.getLayoutPosition() == selPosition);
    }
}
