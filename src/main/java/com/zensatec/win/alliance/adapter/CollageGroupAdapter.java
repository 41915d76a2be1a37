/*
 * Binds group-buy goods rows through BaseQuickAdapter. Each row shows the goods details, a
 * remaining-place count worked out from which of three member ids are filled, a leader label, and
 * three member avatar slots. Picture paths from the bean are relative, so they are joined to a
 * fixed server prefix before loading. Taps on the join button and the goods image go through the
 * library's item-child click mechanism.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.CollageGroupBean;
import com.zensatec.win.alliance.utils.GlideUtils;
import com.zensatec.win.alliance.utils.Utils;

import java.util.List;

public class CollageGroupAdapter extends BaseQuickAdapter<CollageGroupBean.SpellGroupGoodsList, BaseViewHolder> {
    private Context mContext;

    public CollageGroupAdapter(int layoutResId, @Nullable List<CollageGroupBean.SpellGroupGoodsList> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollageGroupBean.SpellGroupGoodsList item) {
        // Registering these ids lets the click listener set on the adapter receive taps on the two
        // child views.
        helper.addOnClickListener(R.id.goto_join_group).addOnClickListener(R.id.good_img);
        helper.getView(R.id.tv_profit).setVisibility(View.VISIBLE);
        // TextUtils.isEmpty is true for null and for "", so the label shows whenever the row has
        // no launching user id.
        if (TextUtils.isEmpty(item.getLaunchUserId())){
            helper.getView(R.id.iv_collage_label).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_collage_label).setVisibility(View.GONE);
        }

        // Loads the goods picture with a corner radius of 20.
        GlideUtils.getInstance().loadCornerImage(mContext,"http://203.0.113.1:8000/" + item.getStandardPic(),20,(ImageView) helper.getView(R.id.good_img));
        // Slot 3 is checked first, then 2, then 1, so the highest filled slot decides the count;
        // for example, ids 1 and 2 set with 3 empty gives "剩余1人". The phone line is empty when
        // there is no login name, and otherwise is masked by Utils.setPhoneHide.
        helper.setText(R.id.item_good_name, item.getGoodsName())
                .setText(R.id.item_good_descri, item.getStandardName())
                .setText(R.id.item_person_num, !TextUtils.isEmpty(item.getUserId3()) ? "剩余0人" : !TextUtils.isEmpty(item.getUserId2()) ? "剩余1人" : !TextUtils.isEmpty(item.getUserId1()) ? "剩余2人" : "剩余3人")
                .setText(R.id.item_spelled_num, "已拼" + item.getGroupSum() + "件")
                .setText(R.id.item_price, item.getStandardPrice())
                .setText(R.id.item_price_single, "单买价 ￥" + item.getSinglePrice())
                .setText(R.id.tv_profit,"LR: ¥" + item.getProfitPrice())       //利润金额
                .setText(R.id.mobile,TextUtils.isEmpty(item.getLaunchLoginName())?"":"开团人手机号："+ Utils.setPhoneHide(item.getLaunchLoginName()));
        helper.getView(R.id.tv_tuanzhang).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_tuanzhang).setVisibility(View.VISIBLE);
        // A launch user id of "0" also counts as official; both branches load the same head image,
        // and only the label text differs.
        if (TextUtils.isEmpty(item.getLaunchUserId()) || item.getLaunchUserId().equals("0")) {
            helper.setText(R.id.tv_tuanzhang, "官方");
            Glide.with(mContext).load(R.mipmap.head_system).into((ImageView) helper.getView(R.id.image_0));
        } else {
            helper.setText(R.id.tv_tuanzhang, "团长");
            Glide.with(mContext).load(R.mipmap.head_system).into((ImageView) helper.getView(R.id.image_0));
        }

        // Each of the three slots gets an image on every bind, so a recycled row never keeps an
        // earlier avatar. A filled member with no photo still gets a circle load with an empty
        // path and the framed placeholder. An empty slot shows the ic_kongque image.
        if (!TextUtils.isEmpty(item.getUserId1())) {
            GlideUtils.getInstance().loadCircleImage(mContext, TextUtils.isEmpty(item.getUserPhoto1()) ? "" : "http://203.0.113.1:8000/" + item.getUserPhoto1(),
                    R.drawable.circle_f7f7f7_frame_dcdcdc, (ImageView) helper.getView(R.id.image_1));
        } else {
            Glide.with(mContext).load(R.mipmap.ic_kongque).into((ImageView) helper.getView(R.id.image_1));
        }
        if (!TextUtils.isEmpty(item.getUserId2())) {
            GlideUtils.getInstance().loadCircleImage(mContext, TextUtils.isEmpty(item.getUserPhoto2()) ? "" : "http://203.0.113.1:8000/" + item.getUserPhoto2(),
                    R.drawable.circle_f7f7f7_frame_dcdcdc, (ImageView) helper.getView(R.id.image_2));
        } else {
            Glide.with(mContext).load(R.mipmap.ic_kongque).into((ImageView) helper.getView(R.id.image_2));
        }
        if (!TextUtils.isEmpty(item.getUserId3())) {
            GlideUtils.getInstance().loadCircleImage(mContext, TextUtils.isEmpty(item.getUserPhoto3()) ? "" : "http://203.0.113.1:8000/" + item.getUserPhoto3(),
                    R.drawable.circle_f7f7f7_frame_dcdcdc, (ImageView) helper.getView(R.id.image_3));
        } else {
            Glide.with(mContext).load(R.mipmap.ic_kongque).into((ImageView) helper.getView(R.id.image_3));
        }
    }
}
