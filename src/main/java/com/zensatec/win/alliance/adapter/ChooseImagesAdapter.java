/*
 * Shows the user's chosen image files in a RecyclerView and, while fewer than six files are held,
 * one extra trailing "add" slot. getItemCount decides whether that slot exists, and
 * onBindViewHolder treats any position at or past the list size as that slot. A tap on the add
 * slot reports the current file count to the itemOnClickListener. A tap on a delete icon reports
 * the row position to the itemDeleteOnClickListener. Both listeners are called without a null
 * check, so they must be set before the user can tap.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zensatec.win.alliance.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChooseImagesAdapter extends RecyclerView.Adapter<ChooseImagesAdapter.ViewHolder> {

    private Context context;
    /**
     * Holds the caller's list by reference, not a copy, so addData appends into that same list.
     */
    private List<File> datas = new ArrayList<>();
    private int num = 0;
    private itemOnClickListener listener = null;
    private itemDeleteOnClickListener deletelistener = null;

    public ChooseImagesAdapter(Context context, List<File> datas) {
        this.context = context;
        this.datas = datas;
        if (datas != null) {
            num = datas.size();
        }
    }

    /**
     * Null or empty input is ignored; otherwise the files are appended and the whole list is
     * redrawn.
     */
    public void addData(List<File> datas) {
        if (datas != null && datas.size() > 0) {
            this.datas.addAll(datas);
            num += this.datas.size();
            this.notifyDataSetChanged();
        }
    }

    /**
     * A null list is accepted here, and getItemCount then shows only the add slot.
     */
    public void setDatas(List<File> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    public void setListener(itemOnClickListener listener) {
        this.listener = listener;
    }

    public void setDeleteListener(itemDeleteOnClickListener listener) {
        this.deletelistener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_rv_choose_image, viewGroup, false);

        ViewHolder viewHolder = new ViewHolder(view);

        // Both views are looked up once per holder here and cached for every later bind.
        viewHolder.ivFeedback = (ImageView) view.findViewById(R.id.iv_item_activity_feedback);
        viewHolder.ivDelete = (ImageView) view.findViewById(R.id.iv_item_activity_delete);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // Every bind forces a 300 by 300 pixel size, because LayoutParams sizes are in pixels.
        ViewGroup.LayoutParams params = viewHolder.ivFeedback.getLayoutParams();
        params.width = 300;
        params.height = 300;
        viewHolder.ivFeedback.setLayoutParams(params);
        // Positions inside the list show a file; for example, 3 files give a count of 4, so
        // positions 0 to 2 land here and position 3 becomes the add slot.
        if (datas != null && datas.size() > 0 && i < datas.size()) {
            Glide.with(context).load(datas.get(i)).into(viewHolder.ivFeedback);
            // The empty listener replaces any add-slot listener left on a recycled view, so
            // tapping an image does not call onImgClick.
            viewHolder.ivFeedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // The icon is shown again because a recycled add-slot holder left it GONE.
            viewHolder.ivDelete.setVisibility(View.VISIBLE);
            viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // i is the position captured at bind time, not a value read when the tap
                    // happens.
                    deletelistener.onImgDeleteClick(v, i);
                }
            });

            // Replaces the framed background that a recycled add-slot view may still carry.
            viewHolder.ivFeedback.setBackgroundColor(Color.WHITE);

        } else {
            // Trailing "add image" slot
            viewHolder.ivFeedback.setImageResource(R.mipmap.image_add);
            viewHolder.ivFeedback.setBackground(context.getResources()
                    .getDrawable(R.drawable.pure_white_round_525252_rect_bg));
            viewHolder.ivFeedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the number of files already chosen; for example, 2 files report 2,
                    // and a null list reports 0.
                    listener.onImgClick(v, datas == null ? 0 : datas.size());
                }
            });

            viewHolder.ivDelete.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Examples: a null list gives 1 (add slot only), 5 files give 6, and 6 or more files give
        // exactly their own number, so no add slot remains.
        if (datas == null) {
            return 1;
        } else {
            if (datas.size() < 6) {
                return datas.size() + 1;
            } else {
                return datas.size();
            }

        }
    }

    public interface itemOnClickListener {
        void onImgClick(View v, int curSize);
    }

    public interface itemDeleteOnClickListener {

        void onImgDeleteClick(View v, int position);
    }

    /**
     * The two image fields are filled by onCreateViewHolder, not by this constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivFeedback;
        private ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
