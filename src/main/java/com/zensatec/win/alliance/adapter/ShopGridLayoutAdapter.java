/*
 * Grid cell adapter that ShopEvaluationAdapter uses for reviews with more than one picture. It
 * loads each relative picture path from the server root with rounded corners.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;

import java.util.List;

 /**
  * It is package-private, so only code in this package can create it.
  */
 class ShopGridLayoutAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    private Context context;
    public ShopGridLayoutAdapter(Context context, List<String> data) {
        super(R.layout.item_adapter_image, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_image=helper.getView(R.id.iv_image);

        // Glide's RoundedCorners takes its radius in pixels, so 15 is a pixel value. The options
        // are rebuilt on every bind.
        RequestOptions requestOptions=RequestOptions
                .bitmapTransform(new RoundedCorners(15));
        Glide.with(context)
                .load("http://203.0.113.10:8000/"+item)
                .apply(requestOptions)
                .into(iv_image);
    }
}
