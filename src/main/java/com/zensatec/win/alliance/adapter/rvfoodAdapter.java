/*
 * Shows each string of a caller-owned list as one grid cell. The list is kept by reference, and
 * the item layout's root must be a TextView because onCreateViewHolder casts it.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensatec.win.alliance.R;

import java.util.List;

/**
 * Grid cell per entry of the list, showing the entry's text (HomeVpFragment).
 */
public class rvfoodAdapter extends RecyclerView.Adapter<rvfoodAdapter.MyHolder> {

    private Context context;
    private List<String> list;

    public rvfoodAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The cast throws ClassCastException if item_rvfood's root is not a TextView; inflating
        // against the parent with attachToRoot false keeps the parent's layout params.
        return new MyHolder((TextView) LayoutInflater.from(context).inflate(R.layout.item_rvfood, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.textView.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // An empty list gives no cells and no error.
        return list.size();
    }

    /**
     * Static, so holders keep no reference to the adapter; the cell view itself is the only view
     * held.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        TextView textView;

        MyHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
