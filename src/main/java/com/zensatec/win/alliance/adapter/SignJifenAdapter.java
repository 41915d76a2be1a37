/*
 * RecyclerView adapter for points-exchange goods. Each row shows an image with rounded corners,
 * the name and the points value, plus a unit label and an optional cash price chosen by exchange
 * way and type. MyHolder looks up the five views once per created holder, so binding only reads
 * list entries. Row clicks report the bound position to OnItemClickListener, which must be set
 * before any tap.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.JiFenListBean;
import com.zensatec.win.alliance.utils.RoundedCornersTransform;

import java.util.List;

/**
 * @Description : 签到领积分适配器
 */

public class SignJifenAdapter extends RecyclerView.Adapter<SignJifenAdapter.MyHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    /**
     * Kept by reference. getItemCount reads its size, so changes to it need a notify call before
     * they show.
     */
    List<JiFenListBean.DataEntity> list;
    public SignJifenAdapter(Context context, List<JiFenListBean.DataEntity> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_integral_lists, parent, false);
        MyHolder viewHolder = new MyHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, @SuppressLint("RecyclerView") final int position) {
        // A new transform is built on each bind. The 10dp radius is converted to pixels, and only
        // the corners flagged by setNeedCorner(true, true, false, false) are rounded.
        DensityUtil density = new DensityUtil();
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context, density.dip2px(10));
        roundedCornersTransform.setNeedCorner(true, true, false, false);
        // The colour placeholder fills the image view until the bitmap arrives.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.color.color_FF5C2C)
                .transform(roundedCornersTransform);
        Glide.with(context).asBitmap().load("http://203.0.113.10:8000/" + list
                .get(position).getGoodsPic()).apply(requestOptions).into(holder.imageView);

        holder.textView.setText(list.get(position).getGoodsName());
        // Concatenating an empty string turns the numeric points value into text.
        holder.tvValue.setText(list.get(position).getStandardJifen() + "");
        // Way 1 is points only, so the cash view is hidden. Way 2 adds a cash price, so the view
        // is shown with getStandardPrice. In both, exchange type 1 picks one unit label and any
        // other type picks the other, so way 2 with type 0 gives the second label followed by "+
        // ¥". Other way values leave the unit and cash views as the recycled holder had them.
        if (list.get(position).getExchangeWay() == 1) {
            if (list.get(position).getExchangeType()==1){
                holder.tvUnit.setText("红包");
            }else {
                holder.tvUnit.setText("消费积分");
            }
            holder.tvMoney.setVisibility(View.GONE);

        } else if (list.get(position).getExchangeWay() == 2) {
            if (list.get(position).getExchangeType()==1){
                holder.tvUnit.setText("红包+ ¥");
            }else {
                holder.tvUnit.setText("消费积分+ ¥");
            }
            holder.tvMoney.setVisibility(View.VISIBLE);
            holder.tvMoney.setText(list.get(position).getStandardPrice() + "");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound, not the holder's current
                // position.
                onItemClickListener.onItemChildClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemclickListener) {
        this.onItemClickListener = onItemclickListener;
    }


    public interface OnItemClickListener {
        void onItemChildClick(int position);
    }

    /**
     * Looks up its views once, when RecyclerView creates the holder in onCreateViewHolder.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView, tvValue, tvUnit, tvMoney;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.item_integral_img);
            textView = (TextView) itemView.findViewById(R.id.item_integral_describe);
            tvValue = (TextView) itemView.findViewById(R.id.item_integral_value);
            tvUnit = (TextView) itemView.findViewById(R.id.item_integral_unit);
            tvMoney = (TextView) itemView.findViewById(R.id.item_integral_money);
        }
    }
}
