/*
 * Binds express-tracking entries to a vertical timeline, one item_wuliu row per entry with text,
 * time, a dot and a connector line. The list reference is shared with the caller, so counting and
 * binding always read its current contents. After changing it, the caller must notify the adapter.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.WuliuBean;

import java.util.List;

/**
 * 物流轨迹 timeline, newest first. The caller refills the same list and notifies, so the list is kept,
 * not copied. The first (newest) entry is drawn in red, the rest in grey.
 */
public class WuliuListAdapter extends RecyclerView.Adapter<WuliuListAdapter.MyHolder> {

    private Context context;
    /**
     * Order matters: index 0 gets the highlight colour and the last index hides its line.
     */
    private List<WuliuBean.ExpressInfoBean> list;

    public WuliuListAdapter(Context context, List<WuliuBean.ExpressInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_wuliu, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        WuliuBean.ExpressInfoBean bean = list.get(position);
        // Both the text and the dot take this colour, so the newest entry stands out in both.
        int color = position == 0 ? Color.parseColor("#EC433E") : Color.parseColor("#999999");
        holder.tvContext.setText(bean.getContext());
        holder.tvTime.setText(bean.getTime());
        holder.tvContext.setTextColor(color);
        holder.dot.setBackgroundColor(color);
        // INVISIBLE rather than GONE keeps the row's size; with 4 entries only position 3 hides
        // its line, and with one entry position 0 is both highlighted and lineless.
        holder.line.setVisibility(position == list.size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvContext;
        TextView tvTime;
        View dot;
        View line;

        /**
         * Views are looked up once per holder so binding does no findViewById.
         */
        MyHolder(@NonNull View itemView) {
            super(itemView);
            tvContext = itemView.findViewById(R.id.tv_wuliu_context);
            tvTime = itemView.findViewById(R.id.tv_wuliu_time);
            dot = itemView.findViewById(R.id.v_wuliu_dot);
            line = itemView.findViewById(R.id.v_wuliu_line);
        }
    }
}
