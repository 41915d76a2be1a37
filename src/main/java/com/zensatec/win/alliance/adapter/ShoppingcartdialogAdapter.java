/*
 * Lists goods standards as selectable labels and marks one as selected from selPosition.
 * upDataPosition moves the selection and redraws every row.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.GoodsStandardsBean;

import java.util.List;

public class ShoppingcartdialogAdapter extends BaseQuickAdapter<GoodsStandardsBean.StandardsBean, BaseViewHolder> {
    //规格选中的位置
    private int selPosition;
    private Context context;
    public ShoppingcartdialogAdapter(Context context, List<GoodsStandardsBean.StandardsBean> data, int selPosition) {
        super(R.layout.item_guige, data);
        this.context=context;
        this.selPosition=selPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsStandardsBean.StandardsBean item) {
   helper.setText(R.id.tv_guige,item.getStandardName());

        // -1 means nothing is chosen yet, so row 0 shows as selected by default. With three
        // standards and -1, row 0 is selected and rows 1 and 2 are not. Every branch sets the
        // state explicitly because recycled views keep their old selection.
        if (helper.getLayoutPosition()==0&&selPosition==-1){
            helper.getView(R.id.tv_guige).setSelected(true);
        }else if (helper.getLayoutPosition()==selPosition){
            helper.getView(R.id.tv_guige).setSelected(true);
        }else {
            helper.getView(R.id.tv_guige).setSelected(false);
        }

    }

    /**
     * 更新规格选中的位置并刷新选中效果
     * @param selPosition
     */
    public void upDataPosition(int selPosition){
        this.selPosition=selPosition;
        // A full refresh is needed because both the old and the new selected rows must rebind.
        notifyDataSetChanged();
    }
}
