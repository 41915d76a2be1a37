/*
 * Binds each flash-sale goods item into a list row. The buy button's label, background and enabled
 * state come from the item's remaining count and from one status string shared by all rows. Each
 * row also loads the goods image from a fixed server prefix, fills the name, price and progress
 * texts, and passes row clicks to onItemClickListener. setStatus only changes the field, so the
 * caller must refresh the list before visible rows show a new status.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.SeckillGoodsBean;
import com.zensatec.win.alliance.utils.GlideUtils;

import java.util.List;

/**
 * @Description 秒杀商品列表
 */
public class SeckillGoodsAdapter extends BaseQuickAdapter<SeckillGoodsBean.DataBean, BaseViewHolder> {

    private Context mContext;
    /**
     * One status code shared by every row. Only "1", "2" and "3" style the button. Any other value
     * skips the switch, so the button keeps whatever text and background the layout or an earlier
     * binding gave it.
     */
    private String status;

    /**
     * Stores the code without calling notify, so only rows bound after this call use it.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public SeckillGoodsAdapter(int layoutResId, @Nullable List<SeckillGoodsBean.DataBean> data, Context context,String status) {
        super(layoutResId, data);
        this.mContext = context;
        this.status = status;
    }

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(SeckillGoodsAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SeckillGoodsBean.DataBean item) {
        TextView qianggou = helper.getView(R.id.item_seckill_qianggou);

        //按钮默认不可点击，仅状态2时可抢购并变红，其余为灰色

        qianggou.setEnabled(false);
        helper.getView(R.id.item_seckill_qianggou).setFocusable(false);
        // A zero remaining count takes priority over status: the button gets the grey background
        // and stays disabled, and the right-hand image is shown.
        if (item.getTotalSeckillNum() == 0) {
            String etString = "已抢完";
            setText(helper.getView(R.id.item_seckill_qianggou), R.drawable.shape_cecece_16, R.color.white, etString);
            helper.getView(R.id.item_seckill_img_right).setVisibility(View.VISIBLE);
        } else {
            // The image is reset on every bind because recycled rows may still show it from a
            // sold-out item. INVISIBLE keeps its space, so the row does not reflow.
            helper.getView(R.id.item_seckill_img_right).setVisibility(View.INVISIBLE);
            switch (status) {
                // States "1" and "3" keep the disabled state set above and only differ from sold
                // out in their label.
                case "1":
                    String etString = "抢购";
                    setText(helper.getView(R.id.item_seckill_qianggou), R.drawable.shape_cecece_16, R.color.white, etString);
                    break;
                // This is the only case that re-enables the button and gives it the red
                // background.
                case "2":
                    helper.getView(R.id.item_seckill_qianggou).setEnabled(true);
                    helper.getView(R.id.item_seckill_qianggou).setFocusable(true);
                    String string = "抢购";
                    setText(helper.getView(R.id.item_seckill_qianggou), R.drawable.shape_ec433e_16, R.color.white, string);
                    break;
                case "3":
                    String s = "抢购";
                    setText(helper.getView(R.id.item_seckill_qianggou), R.drawable.shape_cecece_16, R.color.white, s);
                    break;
            }
        }

        // getGoodsPic is a relative path appended to the fixed server root.
        GlideUtils.getInstance().loadPathImage(mContext, "http://203.0.113.10:8000/" + item.getGoodsPic(), helper.getView(R.id.item_seckill_img));
        // The progress string is shown as text and also parsed for the bar, for example "45%"
        // loses the "%" and becomes setProgress(45). Any text that is not an integer apart from
        // the "%" makes Integer.valueOf throw NumberFormatException.
        helper.setText(R.id.item_seckill_name, item.getGoodsName())
                .setText(R.id.item_seckill_progress, item.getProgress())
                .setText(R.id.item_seckill_price, "秒杀价:¥" + item.getSeckillPrice())
                .setText(R.id.item_seckill_price_signle, "原价:￥" + item.getPrice());
        ((ProgressBar) helper.getView(R.id.item_seckill_totalnum)).setProgress(Integer.valueOf(item.getProgress().replace("%", "")));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not when the row is bound, so it
                // follows the row if items move.
                onItemClickListener.onItemClick(helper.getLayoutPosition());
            }
        });
    }

    /**
     * Casts to TextView, then sets the text, a colour resolved through mContext, and a background
     * drawable resource.
     */
    private void setText(View viewById, int drawable, int color, String s2) {
        ((TextView) viewById).setText(s2);
        ((TextView) viewById).setTextColor(mContext.getResources().getColor(color));
        ((TextView) viewById).setBackgroundResource(drawable);
    }

    /**
     * Receives the clicked row's layout position.
     */
    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
