/*
 * Shows a list of image path strings, each loaded by Glide into the single ImageView of
 * item_imageview.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;

import java.util.List;

public class ShopDetailsAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
        private Context context;
    public ShopDetailsAdapter(Context context, List<String> data) {
        super(R.layout.item_imageview, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView=helper.getView(R.id.iv_meinv);
        // Any string that contains "http" anywhere is loaded unchanged. Anything else counts as a
        // relative path, so "a/b.jpg" becomes the server root followed by "a/b.jpg".
        if (item.contains("http")){
            Glide.with(context).load(item).into( imageView);
        }else {
            Glide.with(context).load("http://203.0.113.10:8000/"+item).into( imageView);
        }
    }
}
