/*
 * Binds collected shops: the name, an on-sale goods count, a photo with rounded corners, and a
 * child click target that the caller handles through the base adapter's item-child listener.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.ShopcollectionsBean;
import com.zensatec.win.alliance.utils.GlideUtils;

import java.util.List;

public class ShopFragmentAdapter extends BaseQuickAdapter<ShopcollectionsBean.CollsBean ,BaseViewHolder>{
    private Context context;
    public ShopFragmentAdapter(Context context, List<ShopcollectionsBean.CollsBean > data) {
        super(R.layout.item_shopfragment, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopcollectionsBean.CollsBean  item) {
        // The count is appended to a fixed prefix, so a selling number of 12 gives the prefix
        // followed by "12".
        helper.setText(R.id.tv_title,item.getShopName()).setText(R.id.tv_selling,"在售商品"+item.getSellingNum());
        ImageView imageView=helper.getView(R.id.iv_imageview);
        String shopPic="http://203.0.113.10:8000/"+item.getShopPhoto();
        // The photo path is relative and gets the server root. The value 6 is passed to
        // GlideUtils.loadCornerImage as its corner setting.
        GlideUtils.getInstance().loadCornerImage(context,shopPic,6,imageView);
        // Taps on the view with id iv_shop_imageview go to the OnItemChildClickListener the caller
        // sets on this adapter.
        helper.addOnClickListener(R.id.iv_shop_imageview);
    }
}
