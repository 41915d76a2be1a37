/*
 * Lists the user's exchange orders in a plain RecyclerView, one item_my_exchange row per entry of
 * lists. onBindViewHolder wires two click handlers that report the bound position to the listener.
 * It also picks the status label, colour and logistics visibility from the order status, and
 * builds the price text from exchange type and exchange way. The listener must be set through
 * setOnItemClickListener before a row or logistics link is tapped.
 */
package com.zensatec.win.alliance.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.ExchangeOrderListBean;
import com.zensatec.win.alliance.utils.GlideUtils;

import java.util.List;

public class MyChangeGoodsAdapter extends RecyclerView.Adapter<MyChangeGoodsAdapter.MyHolder> {
    Context context;
    List<ExchangeOrderListBean.DataEntity> lists;
    /**
     * Receives both whole-row taps and logistics-text taps, each with the position fixed at bind
     * time.
     */
    onItemClickListener onItemClickListener;

    public void setOnItemClickListener(MyChangeGoodsAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MyChangeGoodsAdapter(Context context, List<ExchangeOrderListBean.DataEntity> lists) {
        this.context = context;
        this.lists = lists;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_exchange, viewGroup, false);

        return new MyHolder(view);
    }

    /**
     * The suppression covers the final parameter i used inside the click handlers; a row that
     * moves without being rebound reports its old position.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull MyHolder viewHolder, final int i) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnItemClick(i);
            }
        });

        // Reachable only while the logistics text is visible, which the status branches below
        // allow for status 1.
        viewHolder.txt_wuliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnItemWuLiu(i);

            }
        });
        viewHolder.tvTime.setText(lists.get(i).getCreateTime());
        // Status 2 hides the logistics divider and link, and status 1 shows them; each branch sets
        // label, colour and both visibilities so a recycled row drops the previous order's state.
        // Any other status value sets none of these, so such a row keeps what its views last
        // showed.
        if (lists.get(i).getOrderStatus() == 2) {
            viewHolder.tvStatus.setText("待发货");
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.color_018FE0));
            viewHolder.line_wuliu.setVisibility(View.GONE);
            viewHolder.txt_wuliu.setVisibility(View.GONE);
        } else if (lists.get(i).getOrderStatus() == 1) {
            viewHolder.tvStatus.setText("已发货");
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.color_00C286));
            viewHolder.line_wuliu.setVisibility(View.VISIBLE);
            viewHolder.txt_wuliu.setVisibility(View.VISIBLE);
        }

        // The bean's picture path is appended to the fixed server prefix with no check for an
        // existing scheme.
        GlideUtils.getInstance().loadPathImage(context, "http://203.0.113.1:8000/" + lists.get(i).getStandardPic(), viewHolder.ivPic);
        viewHolder.tvGoodName.setText(lists.get(i).getGoodsName());
        viewHolder.tvAttr.setText(lists.get(i).getStandardName());
        viewHolder.tvNum.setText("x" + lists.get(i).getTotalNum());
        int exchangeWay = lists.get(i).getExchangeWay();

        // Exchange type 1 is priced in "红包" and any other type in "消费积分"; exchange way 1 shows
        // points only, while any other way adds the cash part. Example: type 1, way 2, 50 points
        // and price 9.9 gives "50红包+ ¥9.9".
        if (lists.get(i).getExchangeType() == 1) {
            if (exchangeWay == 1) {
                viewHolder.tvMoney.setText(lists.get(i).getTotalJifen() + "红包");
            } else {
                viewHolder.tvMoney.setText(lists.get(i).getTotalJifen() + "红包+ ¥" + lists.get(i).getTotalPrice());
            }
        } else {
            if (exchangeWay == 1) {
                viewHolder.tvMoney.setText(lists.get(i).getTotalJifen() + "消费积分");
            } else {
                viewHolder.tvMoney.setText(lists.get(i).getTotalJifen() + "消费积分+ ¥" + lists.get(i).getTotalPrice());
            }
        }
    }

    @Override
    public int getItemCount() {
        // The list is stored by reference, so changes made to it elsewhere appear only after the
        // owner calls a notify method.
        return lists.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvStatus;
        ImageView ivPic;
        TextView tvGoodName;
        TextView tvAttr;
        TextView tvNum;
        TextView tvMoney;
        TextView txt_wuliu;
        TextView line_wuliu;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            line_wuliu = (TextView) itemView.findViewById(R.id.item_exchange_line);
            txt_wuliu = (TextView) itemView.findViewById(R.id.item_exchange_wuliu);
            tvTime = (TextView) itemView.findViewById(R.id.item_exchange_time);
            tvStatus = (TextView) itemView.findViewById(R.id.item_exchange_status);
            ivPic = (ImageView) itemView.findViewById(R.id.item_exchange_pic);
            tvGoodName = (TextView) itemView.findViewById(R.id.item_exchange_name);
            tvAttr = (TextView) itemView.findViewById(R.id.item_exchange_attr);
            tvNum = (TextView) itemView.findViewById(R.id.item_exchange_num);
            tvMoney = (TextView) itemView.findViewById(R.id.item_exchange_money);
        }
    }

    /**
     * Positions passed to both callbacks index the list given to the constructor.
     */
    public interface onItemClickListener {
        void OnItemClick(int position);

        void OnItemWuLiu(int position);
    }
}
