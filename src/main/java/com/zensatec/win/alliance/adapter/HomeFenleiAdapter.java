/*
 * Shows category entries in a RecyclerView, pairing each icon resource id with the label at the
 * same index. Rows are inflated in onCreateViewHolder and filled in onBindViewHolder, where Glide
 * loads the icon. Taps are passed, with their position, to the listener set through
 * setOnItemClickListener.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zensatec.win.alliance.R;

import java.util.List;

public class HomeFenleiAdapter extends RecyclerView.Adapter<HomeFenleiAdapter.ViewHolder> {

    /**
     * Parallel to icons: entry k labels icon k, so this list must hold at least as many entries as
     * icons.
     */
    private List<String> names ;
    private List<Integer> icons ;
    private Context context;
    /**
     * Must be set before any row is tapped, because each click calls it directly.
     */
    private onItemClickListener onItemClickListener;
    public void setOnItemClickListener(HomeFenleiAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HomeFenleiAdapter(List<Integer> icons, List<String> names, Context context) {
        this.icons = icons;
        this.names = names;
        this.context = context;
    }

    @NonNull
    @Override
    public HomeFenleiAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_home_fenlei,viewGroup,false);
        return new HomeFenleiAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeFenleiAdapter.ViewHolder viewHolder, int i) {
        viewHolder.tvName.setText(names.get(i));
        // Glide loads the Integer as a resource id, so icons holds drawable or mipmap ids, not
        // URLs.
        Glide.with(context).load(icons.get(i)).into(viewHolder.ivIcon);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, which indexes both lists at that
                // moment.
                onItemClickListener.onItemClick(v,i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from icons alone, so a shorter names list makes binding the extra rows
        // throw IndexOutOfBoundsException.
        return icons.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView ivIcon;
        TextView tvName;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.item_sy_fenlei_img);
            tvName = (TextView) itemView.findViewById(R.id.item_sy_fenlei_name);
        }
    }

    public interface onItemClickListener{
        void onItemClick(View view, int position);
    }
}
