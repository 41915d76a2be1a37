/*
 * Lists consumption-point records in a plain RecyclerView adapter, showing a name, a time and a
 * value for each. Each holder looks up its three TextViews once in its constructor, and
 * onBindViewHolder fills them by position from the list.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.ConsumptionPointBean;

import java.util.List;

public class ConsumptionPointAdapter extends RecyclerView.Adapter<ConsumptionPointAdapter.MyHolder> {

    private Context context;
    /**
     * Kept by reference, so any change made to it outside must be followed by a notify call to
     * show.
     */
    private List<ConsumptionPointBean.DataBean> lists;


    public ConsumptionPointAdapter(Context context, List<ConsumptionPointBean.DataBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_point_layout, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int i) {
        holder.TvType.setText(lists.get(i).getNickName());
        holder.TvTime.setText(lists.get(i).getCreateTime());
        // The value text is built from getJiaJian() followed by getConsumePoint().
        holder.TvValue.setText(lists.get(i).getJiaJian() + lists.get(i).getConsumePoint());

    }

    @Override
    public int getItemCount() {
        // The list must not be null, since size() is called on it directly.
        return lists.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView TvType;
        TextView TvTime;
        TextView TvValue;

        /**
         * Views are found once per holder here, so binds only set text.
         */
        public MyHolder(@NonNull View itemView) {
            super(itemView);

            TvType = itemView.findViewById(R.id.item_point_from);
            TvTime = itemView.findViewById(R.id.item_point_time);
            TvValue = itemView.findViewById(R.id.item_point_value);

        }
    }
}
