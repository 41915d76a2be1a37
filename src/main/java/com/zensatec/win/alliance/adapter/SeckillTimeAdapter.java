/*
 * Binds flash-sale time slots as a selectable strip, colouring each slot by its state and bolding
 * the selected one. The selection lives in index. Until a slot is chosen it is -1, and the first
 * state "2" row bound in that case adopts its own position. A click then reports the row, stores
 * its position and rebinds every row through notifyDataSetChanged, so only the new selection stays
 * bold.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.SeckillTimeBean;

import java.util.List;

/**
 * @Description 秒杀活动时间列表
 */
public class SeckillTimeAdapter extends BaseQuickAdapter<SeckillTimeBean.ListBean, BaseViewHolder> {

    private Context mContext;

    public SeckillTimeAdapter(int layoutResId, @Nullable List<SeckillTimeBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    private onItemClickListener onItemClickListener;

    /**
     * -1 means nothing is selected yet. The automatic choice depends on binding order, so it is
     * whichever state "2" row is bound first while index is still -1.
     */
    private int index = -1; //选中的位置，默认为第一个抢购中的场次

    @Override
    protected void convert(BaseViewHolder helper, SeckillTimeBean.ListBean item) {
        helper.setText(R.id.item_seckill_title, item.getLabel());

        //判断是否为第一个进入页面字体加粗的,点击时字体加粗
        if (index == -1 || index != helper.getLayoutPosition()) {
            ((TextView) helper.getView(R.id.item_seckill_title)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ((TextView) helper.getView(R.id.item_seckill_status)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            ((TextView) helper.getView(R.id.item_seckill_title)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ((TextView) helper.getView(R.id.item_seckill_status)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        //秒杀状态：1即将开始，2抢购中，3已结束

        switch (item.getState()) {
            case "1":
                setText(R.color.color_323232, helper.getView(R.id.item_seckill_title), helper.getView(R.id.item_seckill_status), "即将开始");
                break;
            // On the bind that claims index, the check above has already set both texts to normal,
            // and only the title is bolded here. The status text turns bold on the next full
            // rebind.
            case "2":
                if (index == -1) {
                    index = helper.getLayoutPosition();
                    ((TextView) helper.getView(R.id.item_seckill_title)).setTypeface(Typeface.DEFAULT_BOLD);
                }
                setText(R.color.color_EC433E, helper.getView(R.id.item_seckill_title), helper.getView(R.id.item_seckill_status), "抢购中");
                break;
            case "3":
                setText(R.color.color_CECECE, helper.getView(R.id.item_seckill_title), helper.getView(R.id.item_seckill_status), "已结束");
                break;
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs while index still holds the previous selection. Index is
                // updated only afterwards, and the full refresh makes the previously bold row
                // rebind as normal.
                onItemClickListener.onItemClick(v, helper.getLayoutPosition());
                index = helper.getLayoutPosition();
                notifyDataSetChanged();
            }
        });

    }


    public void setOnItemClickListener(SeckillTimeAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface onItemClickListener {
        void onItemClick(View view, int pos);
    }


    /**
     * Gives the title and status the same colour but replaces only the status text. The title text
     * comes from getLabel in convert.
     */
    private void setText(int color, View title, View status, String text) {
        ((TextView) title).setTextColor(mContext.getResources().getColor(color));
        ((TextView) status).setTextColor(mContext.getResources().getColor(color));
        ((TextView) status).setText(text);
    }
}
