/*
 * Lists a user's sub-users, showing nickname, registration time, total and this-week achievement,
 * and an avatar. The avatar path is appended to the server prefix and loaded by Glide with a
 * CircleCrop transform. CircleCrop trims the bitmap to a circle before it reaches the ImageView.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.SubUserInfoBean;

import java.util.List;

public class PeopleAdapter extends BaseQuickAdapter<SubUserInfoBean.SubUsersBean, BaseViewHolder> {


    private Context context;

    public PeopleAdapter(Context context, List<SubUserInfoBean.SubUsersBean> data) {
        super(R.layout.item_people, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubUserInfoBean.SubUsersBean item) {
        helper.setText(R.id.tv_people_title, item.getNickName())
                .setText(R.id.tv_people_time, item.getRegistTime())
                .setText(R.id.item_total, item.getTotalAchievement())
                .setText(R.id.item_week_up, item.getThisWeekAchievement());
        ImageView view = helper.getView(R.id.iv_round_head);

        // No scheme check is made here, so every avatar path is treated as relative to the server
        // prefix.
        Glide.with(context).load("http://203.0.113.1:8000/" + item.getUserPhoto())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(view);

    }
}
