/*
 * Shows one image per sign-in goods entry in a RecyclerView and reports taps by position. Each
 * row's picture comes from a fixed server prefix joined to the entry's picture path and is loaded
 * through GlideUtils. Taps go to the listener stored by setOnItemClickListener, which onClick
 * calls directly, so that setter is expected to run before any row is tapped.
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

import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.SignInfoBean;
import com.zensatec.win.alliance.utils.GlideUtils;

import java.util.List;

/**
 * 签到物品
 */
public class Adapter_SignIn_Goods extends RecyclerView.Adapter<Adapter_SignIn_Goods.MyHolder>{
    /**
     * Used both to inflate row layouts and as the context handed to the image loader.
     */
    Context context;
    /**
     * The constructor keeps the caller's list reference, so getItemCount and onBindViewHolder
     * always read that same list.
     */
    List<SignInfoBean.ShowJifenGoodsListEntity>lists;

    public Adapter_SignIn_Goods(Context context, List<SignInfoBean.ShowJifenGoodsListEntity> lists) {
        this.context = context;
        this.lists = lists;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the returned view itself; passing
        // the parent still lets the row's layout params resolve against it.
        View view= LayoutInflater.from(context).inflate(R.layout.item_signin_image,viewGroup,false);
        MyHolder myHolder=new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, @SuppressLint("RecyclerView") final int position) {
        // The prefix is always prepended, so getGoodsPic must hold a path relative to the server
        // root, not a full URL.
        GlideUtils.getInstance().
                loadPathImage(context,"http://203.0.113.1:8000/"+lists.get(position).getGoodsPic(),myHolder.imageView);
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured when this row was bound.
                onItemClickListener.onitemclick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

     class MyHolder extends RecyclerView.ViewHolder{
        ImageView imageView;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.item_signin_img);
        }
    }
private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(Adapter_SignIn_Goods.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener{
        void onitemclick(int position);
    }
}
