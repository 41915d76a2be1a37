/*
 * Shows a group-buy product and its group: first from the values passed in the launching intent's
 * extras, then, for a group that is already open, from a server request that fills in member
 * avatars, the remaining head count and the winner mark. initView copies the extras into the
 * shared bundle field. The click handler, openGroup and getDetailData all read their ids from that
 * bundle. Tapping submit posts a launch request, and on success it forwards the same bundle, now
 * holding the new groupId, to the order screen. The detail request and the launch request return
 * asynchronously through listener callbacks that update the bound views.
 */
package com.zensatec.win.alliance.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.OpenGroupDetailBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.GlideUtils;
import com.zensatec.win.alliance.utils.ImmersiveStatusBar;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开团详情
 */
public class OpenGroupDetail extends BaseActivity {
  /* 去开团 */
  @BindView(R.id.goto_open_group)
  TextView tvOpenGroup;
  /* 商品图标 */
  @BindView(R.id.good_img)
  ImageView ivImage;
  /* 商品标题 */
  @BindView(R.id.item_good_name)
  TextView tvGoodName;
  /* 商品描述 */
  @BindView(R.id.item_good_descri)
  TextView tvGoodDesc;
  /* 已拼件数 */
  @BindView(R.id.item_spelled_num)
  TextView tvSpelledNum;
  /* 拼单价格 */
  @BindView(R.id.item_price)
  TextView tvPrice;
  /* 单买价 */
  @BindView(R.id.item_price_single)
  TextView tvPriceSingle;
  /* 返利 */
  @BindView(R.id.couponSum)
  TextView tvCouponSum;
  /* 团长 */
  @BindView(R.id.tuanzhang)
  ImageView ivTuanZhang;
  /* 头像 */
  @BindView(R.id.image_1)
  ImageView ivImage1;
  /* 头像 */
  @BindView(R.id.image_2)
  ImageView ivImage2;
  /* 头像 */
  @BindView(R.id.image_3)
  ImageView ivImage3;
  /* 还差多少人 */
  @BindView(R.id.tv_personnum)
  TextView tvPersonNum;
  /* 团长中奖以后显示 */
  @BindView(R.id.tv_winner1)
  TextView tvWinner1;
  /* 团员中奖以后显示 */
  @BindView(R.id.tv_winner2)
  TextView tvWinner2;
  /**
   * Winner label under the third avatar, paired with tvWinner1 and tvWinner2 by setstatus.
   */
  @BindView(R.id.tv_winner3)
  TextView tvWinner3;

  /**
   * Row holding the remaining-people text; hidden once the group status is "2".
   */
  @BindView(R.id.ll_person)
  LinearLayout llPerson;
  /* 开团 */
  @BindView(R.id.submit)
  TextView Submit;


  /**
   * Stays empty unless the extras carry a non-empty groupSum, so the sold count then reads as 0.
   */
  private String groupSum = "";

  /**
   * Replaced in initView by the intent extras; openGroup later adds type and groupId to it and
   * forwards it whole.
   */
  Bundle bundle = new Bundle();

  @Override
  public int getLayoutContentId() {
    return R.layout.activity_opengroup_detail;
  }

  @Override
  public void initView() {
    ImmersiveStatusBar immersiveStatusBar = new ImmersiveStatusBar(this);
    immersiveStatusBar.setColorBar(getResources().getColor(R.color.white));
    immersiveStatusBar.setStatusTextAndIconColor(true);
    bundle = getIntent().getExtras();
    //隐藏去开团按钮
    tvOpenGroup.setVisibility(View.GONE);
    if (!TextUtils.isEmpty(bundle.getString("groupSum"))) {
      groupSum = bundle.getString("groupSum");
    }
    tvSpelledNum.setText("已拼" + (TextUtils.isEmpty(groupSum) ? "0" : groupSum) + "件");
    // standardPic is appended to the image server base path and loaded with a corner radius of 20.
    GlideUtils.getInstance().loadCornerImage(this, "http://203.0.113.18:8000/" + bundle.getString("standardPic"), 20, ivImage);

    // Only a group whose isOpened is "1" hides the launch button and requests its members; the
    // text fields below are filled right away, before that request returns.
    if (!TextUtils.isEmpty(bundle.getString("isOpened")) && bundle.getString("isOpened").equals("1")) {
      //隐藏开团按钮
      Submit.setVisibility(View.GONE);
      //获取详情
      getDetailData();
    }
    tvGoodName.setText(bundle.getString("goodsName"));
    tvGoodDesc.setText(bundle.getString("goodsDesc"));
    tvPrice.setText(bundle.getString("standardPrice"));
    tvPriceSingle.setText("单买价 ￥" + bundle.getString("singlePrice"));
    tvCouponSum.setText(bundle.getString("couponSum"));

    Glide.with(this).load(R.mipmap.head_system).into(ivTuanZhang);
  }

  @OnClick({R.id.submit,R.id.iv_back,R.id.good_img})
  public void OnClickView(View view) {
    switch (view.getId()) {
      case R.id.submit://开团
        // Written into the shared bundle before the request, so the order screen receives type
        // together with the original extras.
        bundle.putString("type","开团");
        openGroup();
        break;
      case R.id.iv_back:
        finish();
        break;
      case R.id.good_img://打开商品详情
        // A separate bundle carries only standardId, a fixed three-person label and the type to
        // the product detail screen, leaving the shared bundle unchanged.
        Bundle bundle1 = new Bundle();
        bundle1.putString("standardId",bundle.getString("standardId"));
        bundle1.putString("personum", "3人团");
        bundle1.putString("type","开团");
        openActivity(GroupDetailActivity.class,bundle1);
        break;

    }
  }

  /*
  * 发起团请求
  * */
  private void openGroup() {
    HttpParams params = new HttpParams();
    params.put("token", RxSPTool.getString(this, "token"));
    params.put("standardId", bundle.getString("standardId"));
    params.put("launchUserId", RxSPTool.getString(this, "userId"));
    OkGoUtils.progressRequest("http://203.0.113.18:8086/shop-rest/api/userLaunchGroup", this, params, new onNormalRequestListener() {
      @Override
      public void onSuccess(Response<String> response) {
        try {
          JSONObject jsonObject = new JSONObject(response.body());
          if (jsonObject.getInt("code") == 0) {
            // The numeric groupId is stored as a string so the next screen can read it with
            // getString, like the other extras.
            bundle.putString("groupId", jsonObject.getInt("groupId") + "");
            openActivity(OrderDetailGroup.class, bundle);
            ToastUtils.showShortToast(OpenGroupDetail.this, jsonObject.getString("msg"));
            finish();
          } else {
            ToastUtils.showShortToast(OpenGroupDetail.this, jsonObject.getString("msg"));
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(Response<String> response) {
        // Failures only read the exception; nothing is shown to the user.
        response.getException();
      }
    });
  }

  private void getDetailData() {
    HttpParams params = new HttpParams();
    params.put("groupId", bundle.getString("groupId"));
    params.put("token", RxSPTool.getString(this, "token"));
    OkGoUtils.normalRequest("http://203.0.113.18:8086/shop-rest/api/getSpellGroupGoods", params,new onNormalRequestListener() {

      @Override
      public void onSuccess(Response<String> response) {
        // The response can arrive after the screen is closed; touching views then is skipped.
        if (isDestroyed()) return;
        try {
          JSONObject jsonObject = new JSONObject(response.body());
          // A zero code falls through to the Gson parse below. Any other code shows the server
          // message and stops, and a body that is not valid JSON also stops here.
          if (jsonObject.getInt("code") == 0) {

          } else {
            ToastUtils.showShortToast(OpenGroupDetail.this, jsonObject.getString("msg"));
            return;
          }
        } catch (JSONException e) {
          e.printStackTrace();
          return;
        }
        OpenGroupDetailBean groupDetailBean = new Gson().fromJson(response.body(), OpenGroupDetailBean.class);

        if (groupDetailBean == null) {
          return;
        }

        if (groupDetailBean.getCode() == 0) {
          OpenGroupDetailBean.SpellGroupGoodsBean spell_group_Goods = groupDetailBean.getSpellGroupGoods();
          //商品详情
          if (spell_group_Goods == null) return;
          //团长默认头像
          Glide.with(OpenGroupDetail.this).load(R.mipmap.head_system).into(ivTuanZhang);
          //拼团人头像
          if (!TextUtils.isEmpty(spell_group_Goods.getUserId())) {
            // A filled member slot loads that member's photo. An empty slot shows the placeholder
            // portrait only when status is "2", and otherwise keeps its layout image.
            setImage("http://203.0.113.18:8000/" + spell_group_Goods.getUserPhoto1(), ivImage1);
          } else {
            if (spell_group_Goods.getStatus().equals("2")) {
              Glide.with(OpenGroupDetail.this).load(R.mipmap.head_portrait).into(ivImage1);
            }
          }
          if (!TextUtils.isEmpty(spell_group_Goods.getUserId2())) {
            setImage("http://203.0.113.18:8000/" + spell_group_Goods.getUserPhoto2(), ivImage2);
          } else {
            if (spell_group_Goods.getStatus().equals("2")) {
              Glide.with(OpenGroupDetail.this).load(R.mipmap.head_portrait).into(ivImage2);
            }
          }
          if (!TextUtils.isEmpty(spell_group_Goods.getUserId3())) {
            setImage("http://203.0.113.18:8000/"+spell_group_Goods.getUserPhoto3(), ivImage3);
          } else {
            if (spell_group_Goods.getStatus().equals("2")) {
              Glide.with(OpenGroupDetail.this).load(R.mipmap.head_portrait).into(ivImage3);
            }
          }
          //拼团结果是否显示
          if(spell_group_Goods.getStatus().equals("2")){
            llPerson.setVisibility(View.GONE);
          }else{
            // The remaining count depends on the first empty member slot, checked in order. For
            // example, with userId set and userId2 empty, the result is "2", shown as "2人",
            // whether or not userId3 is set.
            String s1 ;
            if (TextUtils.isEmpty(spell_group_Goods.getUserId())) {
              s1="3";
            } else {
              if (TextUtils.isEmpty(spell_group_Goods.getUserId2())) {
                s1="2";
              } else {
                if (TextUtils.isEmpty(spell_group_Goods.getUserId3())) {
                  s1="1";
                } else {
                  s1="0"  ;
                }
              }
            }
            tvPersonNum.setText(s1+"人");
          }
          // The winner mark is drawn only when the server sends a non-empty winner value.
          if(!TextUtils.isEmpty(spell_group_Goods.getWinner())){
            setstatus(spell_group_Goods.getWinner());
          }
        } else {
          ToastUtils.showShortToast(OpenGroupDetail.this, "网络请求失败");
        }

      }

      @Override
      public void onError(Response<String> response) {
        // As in openGroup, errors only read the exception and leave the screen as it is.
        response.getException();
      }
    });
  }

  /**
   * Loads the URL as a circular image, with ic_default_head as the fallback resource.
   */
  private void setImage(String url, ImageView mImages) {
    GlideUtils.getInstance().loadCircleImage(OpenGroupDetail.this, url, R.mipmap.ic_default_head, mImages);
  }


  /**
   * Makes all three winner labels visible, then maps winner "1", "2" or "3" to index 0, 1 or 2 and
   * gives only that label the "拼中" text and gradient background. For example, "2" highlights
   * tvWinner2. Any other value leaves i at -1, so the labels are shown with their layout text and
   * nothing is highlighted.
   */
  private void setstatus(String winner) {
    int i = -1;
    tvWinner1.setVisibility(View.VISIBLE);
    tvWinner2.setVisibility(View.VISIBLE);
    tvWinner3.setVisibility(View.VISIBLE);
    switch (winner) {
      case "1":
        i = 0;
        break;
      case "2":
        i = 1;

        break;
      case "3":
        i = 2;
    }
    switch (i) {
      case 0:
        tvWinner1.setText("拼中");
        tvWinner1.setBackgroundResource(R.drawable.gradient_f58469_ec433e_15);
        break;
      case 1:
        tvWinner2.setText("拼中");
        tvWinner2.setBackgroundResource(R.drawable.gradient_f58469_ec433e_15);
        break;
      case 2:
        tvWinner3.setText("拼中");
        tvWinner3.setBackgroundResource(R.drawable.gradient_f58469_ec433e_15);
        break;
    }
  }

  /**
   * No loading happens here; the detail request starts from initView when isOpened is "1".
   */
  @Override
  public void initData() {

  }


}
