/*
 * Renders goods reviews: a nickname (masked when it looks like a phone number), the time, the
 * text, and a circular avatar. The review's pictures appear as either one large image or a
 * three-column grid backed by ShopGridLayoutAdapter, depending on how many there are. Rows with
 * two or more pictures build a new grid adapter each time they are bound.
 */
package com.zensatec.win.alliance.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.GoodsCommentsBean;
import com.zensatec.win.alliance.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ShopEvaluationAdapter extends BaseQuickAdapter<GoodsCommentsBean.DataBean,BaseViewHolder> {
    private Context context;
    private List<String> list=new ArrayList<>();
    public ShopEvaluationAdapter(Context context, List<GoodsCommentsBean.DataBean> data) {
        super(R.layout.item_shop_evaluation, data);
   this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCommentsBean.DataBean item) {
        ImageView v=helper.getView(R.id.iv_evalution_touxiang);
        String name=item.getNickName();
        // The name is replaced by Utils.setPhoneHide's output only when Utils.isPhoneNumber
        // accepts it. Other nicknames are shown unchanged.
        if (Utils.isPhoneNumber(name)){
            name= Utils.setPhoneHide(name);
        }
        helper.setText(R.id.tv_nickname,name).setText(R.id.tv_time,item.getCommentTime()).setText(R.id.tv_neirong,item.getGoodsComment());
        // The avatar path is relative, so it is prefixed with the server root and cropped to a
        // circle.
        Glide.with(context)
                .load("http://203.0.113.10:8000/"+item.getUserPhoto())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(v);
        ImageView iv_da_image=helper.getView(R.id.iv_da_image);
        RecyclerView recyclerView=helper.getView(R.id.rl_item_img_recyclerciew);
        List<String> commentPic=item.getCommentPic();
        // There are three layouts: no pictures hides both views, one picture shows only the large
        // image, and more than one shows only the grid. Every branch sets both visibilities
        // because a recycled row would otherwise keep the previous review's layout. getCommentPic
        // must return a list, since size() is called on it.
        if(commentPic.size()==0){
            iv_da_image.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }else if(commentPic.size()==1){
            iv_da_image.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // Because size is exactly one here, the loop loads a single picture.
            for (int i = 0; i <commentPic.size(); i++) {
                String pic=commentPic.get(i);
                Glide.with(context)
                        .load("http://203.0.113.10:8000/"+pic)
                        .into(iv_da_image);
            }


        }else {
            iv_da_image.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A new three-column grid and a new adapter are created on each bind, so 5 pictures
            // lay out as a row of 3 and a row of 2.
            recyclerView.setLayoutManager(new GridLayoutManager(context,3));
            ShopGridLayoutAdapter adapter=new ShopGridLayoutAdapter(context,item.getCommentPic());
            recyclerView.setAdapter(adapter);
        }
    }
}
