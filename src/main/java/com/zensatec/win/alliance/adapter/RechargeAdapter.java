/*
 * Shows a list of recharge amount strings as selectable tiles. One position is highlighted with
 * white text on the accent background, and the rest use grey. Taps are reported by position to the
 * registered listener. The highlight only moves when the caller passes a new position to setIndex,
 * which rebinds every row.
 */
package com.zensatec.win.alliance.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensatec.win.alliance.R;

import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.MyHolder> {

    Context context;

    /**
     * Highlighted position. It starts at 0, so the first tile is selected before any tap. A value
     * outside 0..size-1 leaves every tile unhighlighted.
     */
    int index=0;

    /**
     * Must be set before any tile is tapped, because the click handler calls it directly.
     */
    OnItemClickListener onItemClickListener;

    List<String> lists;

    public RechargeAdapter(Context context, List<String> lists) {
        this.context = context;
        this.lists = lists;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recharge_money, parent, false);

        return new MyHolder(view);
    }

    @Override

    public void onBindViewHolder(@NonNull final MyHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.tvMoney.setText(lists.get(position));

        // Both branches set all three styles, so a recycled holder never keeps the highlight of
        // the row it showed before.
        if (index == position) {
            holder.tvMoney.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvText.setTextColor(context.getResources().getColor(R.color.white));
            holder.rlParent.setBackgroundResource(R.drawable.shape_f06e32_f4f4f4corners5);
        } else {
            holder.tvMoney.setTextColor(context.getResources().getColor(R.color.color_5E5E5E));
            holder.tvText.setTextColor(context.getResources().getColor(R.color.color_5E5E5E));
            holder.rlParent.setBackgroundResource(R.drawable.shape_f8f8f8_f4f4f4corners5);
        }


        // The listener is replaced on every bind and reports the position this row was bound at.
        // It does not move the highlight itself.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onitemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Looks up the three views once per inflated row, so onBindViewHolder can restyle them without
     * repeated findViewById calls.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        TextView tvText;
        TextView tvMoney;

        RelativeLayout rlParent;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvMoney = itemView.findViewById(R.id.tv_item_recharge_money);
            tvText = itemView.findViewById(R.id.txt_item_recharge_money);
            rlParent = itemView.findViewById(R.id.rl_item_recharge);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onitemClick(int index);
    }

    /**
     * notifyDataSetChanged rebinds all rows, so both the old and the new selected tile restyle.
     * For example, moving from 0 to 2 repaints row 0 grey and row 2 highlighted.
     */
    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }
}
