/*
 * Shows subcategories as a name and a picture, with the row layout supplied by the caller. The
 * picture path is appended to a fixed server base and loaded through Glide using the image view's
 * own context, so no Context is stored.
 */
package com.zensatec.win.alliance.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.SortBean;

import java.util.List;

public class RvSortRightAdapter extends BaseQuickAdapter<SortBean.SubCatsBean, BaseViewHolder> {

    public RvSortRightAdapter(int layoutResId, @Nullable List<SortBean.SubCatsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortBean.SubCatsBean item) {
        helper.setText(R.id.tv_name, item.getCatName());
        ImageView ivImage = helper.getView(R.id.iv_image);
        Glide.with(ivImage.getContext()).load("http://203.0.113.1:8000/" + item.getCatPic()).into(ivImage);
    }
}
