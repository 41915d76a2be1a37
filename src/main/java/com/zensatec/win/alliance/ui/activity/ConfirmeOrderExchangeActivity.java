/*
 * Shows a confirmation screen for exchanging goods for 红包 or 消费积分, with an optional cash part, and
 * submits the order. initView reads the goods details from the Intent extras, compares the cash
 * total with the stored account balance and picks the pay mode, and initData then loads the
 * default address. Address choices made on other screens arrive through EventBus. After submission
 * the code branches on the pay type: Alipay runs on a worker thread and reports back through
 * mHandler, WeChat is launched through the app's api and confirmed by an event, and balance or
 * pure exchanges finish at once. Every success opens the success dialog and posts the shared
 * messageEvent.
 */
package com.zensatec.win.alliance.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindBitmap;
import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.vondear.rxtool.RxImageTool;
import com.vondear.rxtool.RxLogTool;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.app.MyAppliaction;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.AddressBean;
import com.zensatec.win.alliance.bean.MessageEvent;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.ui.dialog.ExchangeSuccessDialog;
import com.zensatec.win.alliance.ui.fragment.MyFragment;
import com.zensatec.win.alliance.utils.GlideUtils;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单
 */

public class ConfirmeOrderExchangeActivity extends BaseActivity{

	/**
	 * icon_check marks the chosen payment option and icon_uncheck the others, while
	 * icon_enable_nor is shown on the balance option whenever isBalance is false.
	 */
	@BindBitmap(R.mipmap.icon_check)
	Bitmap icon_check;
	@BindBitmap(R.mipmap.icon_enable_nor)
	Bitmap icon_enable_nor;
	@BindBitmap(R.mipmap.icon_uncheck)
	Bitmap icon_uncheck;

	@BindView(R.id.ll_address_no)
	LinearLayout llAddressNo;
	@BindView(R.id.ll_address_have)
	LinearLayout llAddressHave;
	@BindView(R.id.iv_img_goods)
	ImageView ivGoodsImg;
	@BindView(R.id.tv_confirm_goodname)
	TextView tvGoodsName;
	@BindView(R.id.tv_confirm_attr)
	TextView tvAttr;
	@BindView(R.id.tv_confirm_goodnum)
	TextView tvGoodsNum;
	@BindView(R.id.tv_confirm_money)
	TextView tvMoney;
	@BindView(R.id.tv_confirm_heji)
	TextView tvHeji;
	@BindView(R.id.tv_address_name)
	TextView tvName;
	@BindView(R.id.tv_address_mobile)
	TextView tvMobile;
	@BindView(R.id.tv_address_text)
	TextView tvAddress;
	@BindView(R.id.ll_exchange_pay)
	LinearLayout llExchangePay;

	//选择图片id
	@BindView(R.id.iv_pay_ali)
	ImageView ivPayAli;
	@BindView(R.id.iv_pay_wechat)
	ImageView ivPayWechat;
	@BindView(R.id.iv_pay_balance)
	ImageView ivPayBalance;

	//余额足否
	private boolean isBalance = true;
	//支付方式
	private int type = 1;
	/**
	 * Overwritten by each payment-option click and again by showSuccess, which hands it to the
	 * dialog as its text.
	 */
	private String message = "兑换成功";
	//收货地址id
	private int addressId = 0;
	//商品规格Id
	private int standardId = 0;
	//商品数量
	private int goodsNum = 0;
	/**
	 * exchangeType picks the unit label (1 gives 红包, any other value gives 消费积分); exchangeWay 1
	 * means there is no cash part, so initView sets type to 4 and keeps the payment panel hidden.
	 */
	private int exchangeType = 1;
	private int exchangeWay = 1;
	//商品图片
	private String ImgPic = "";
	//商品名称
	private String goodsName = "";
	//商品属性
	private String goodsAttr = "";
	//商品总消费积分
	private String totalJifen = "";
	//商品总消费现金金额
	private String totalMoney = "";

	/**
	 * Stored as msg.what on the Alipay result message, but handleMessage treats every message it
	 * receives as that result map.
	 */
	private static final int SDK_PAY_FLAG = 111;
	private AddressBean addressBean;
	/**
	 * Its type is set to 10016 in initView, and it is posted after every successful exchange or
	 * payment.
	 */
	MessageEvent messageEvent = new MessageEvent();

	// 支付宝回调
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		// The Handler is built with the no-argument constructor on the activity's main thread, so
		// it is bound to the main looper and handleMessage runs on the UI thread, where
		// showSuccess can build its dialog.
		@Override
		public void handleMessage(Message msg) {
			Map<String, String> map = (Map<String, String>) msg.obj;
			RxLogTool.i("TAG", "支付结果=" + map.toString());
			RxLogTool.i("TAG", "支付结果，keySets=" + map.keySet().toString());
			RxLogTool.i("TAG", "支付结果，values=" + map.values().toString());
			Set<String> strings = map.keySet();

			// Only the resultStatus key has any effect: "9000" opens the dialog and posts
			// messageEvent, while "6001" and any other value are only logged and the screen stays
			// open.
			for (String key : strings) {
				if (key.equals("resultStatus")) {
					String s = map.get("resultStatus");
					if (s.equals("9000")) {
						// 弹出支付成功提示
						RxLogTool.i("支付宝支付成功9000");
						showSuccess("支付宝支付成功");

						EventBus.getDefault().post(messageEvent);
					} else if (s.equals("6001")) {
						RxLogTool.i("支付宝支付取消6001");
					} else {
						RxLogTool.i("支付宝支付失败");
					}
				}
			}
		}
	};

	@Override
	public void initView() {
		// Registration must come before any address or WeChat event can reach onMessageEvent, and
		// it is paired with the unregister in onDestroy.
		EventBus.getDefault().register(this);
		messageEvent.setType(10016);
		String accountBalance = SPUtils.getInstance().getString("accountBalance");
		// Each extra replaces its "" default only when it is non-empty, so a missing extra leaves
		// an empty string rather than null for the later concatenations and isEmpty checks.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("ImgPic"))) {
			ImgPic = getIntent().getStringExtra("ImgPic");
		}
		if (!TextUtils.isEmpty(getIntent().getStringExtra("goodsName"))) {
			goodsName = getIntent().getStringExtra("goodsName");
		}
		if (!TextUtils.isEmpty(getIntent().getStringExtra("goodsAttr"))) {
			goodsAttr = getIntent().getStringExtra("goodsAttr");
		}
		if (!TextUtils.isEmpty(getIntent().getStringExtra("totalJifen"))) {
			totalJifen = getIntent().getStringExtra("totalJifen");
		}
		if (!TextUtils.isEmpty(getIntent().getStringExtra("totalMoney"))) {
			totalMoney = getIntent().getStringExtra("totalMoney");
		}

		// Example: totalMoney "50.00" and accountBalance "30" give 50 > 30, so isBalance becomes
		// false and the balance option is greyed out, then disabled and made unfocusable below. If
		// either string is empty, balance payment stays available.
		if (!TextUtils.isEmpty(totalMoney)) {
			if (!TextUtils.isEmpty(accountBalance)) {
				if (Double.parseDouble(totalMoney) > Double.parseDouble(accountBalance)) {
					isBalance = false;
					ivPayBalance.setImageBitmap(icon_enable_nor);
				}
			}
		}
		exchangeType = getIntent().getIntExtra("exchangeType", 1);
		exchangeWay = getIntent().getIntExtra("exchangeWay", 1);

		ivPayBalance.setEnabled(isBalance);
		ivPayBalance.setFocusable(isBalance);

		standardId = getIntent().getIntExtra("standardId", 0);
		goodsNum = getIntent().getIntExtra("goodsNum", 0);
		// The image path from the extras is appended to a fixed server base address.
		GlideUtils.getInstance().loadPathImage(this, "http://203.0.113.10:8000/" + ImgPic, ivGoodsImg);
		tvGoodsName.setText(goodsName);
		tvAttr.setText(goodsAttr);
		tvGoodsNum.setText("兑换 " + goodsNum + " 件商品    合计：");

		// There are four combinations. Way 1 (points only) forces type 4 and shows only points,
		// while any other way shows the payment panel and a "points + ¥cash" total and keeps type
		// at 1 (Alipay) until the user picks another option.
		if (exchangeType == 1) {
			if (exchangeWay == 1) {
				type = 4;
				tvMoney.setText(totalJifen + "红包");
				tvHeji.setText(totalJifen + "红包 ");
			} else {
				llExchangePay.setVisibility(View.VISIBLE);
				tvMoney.setText(totalJifen + "红包 + ¥" + totalMoney);
				tvHeji.setText(totalJifen + "红包 + ¥" + totalMoney);
			}
		} else {
			if (exchangeWay == 1) {
				type = 4;
				tvMoney.setText(totalJifen + "消费积分");
				tvHeji.setText(totalJifen + "消费积分");
			} else {
				llExchangePay.setVisibility(View.VISIBLE);
				tvMoney.setText(totalJifen + "消费积分 + ¥" + totalMoney);
				tvHeji.setText(totalJifen + "消费积分 + ¥" + totalMoney);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public int getLayoutContentId() {
		return R.layout.activity_confirme_order_exchange;
	}

	@Override
	public void initData() {

		// getAddress is what first sets addressId, which submission depends on.
		getAddress();
	}

	@OnClick({R.id.iv_exchange_back, R.id.ll_address_no, R.id.tv_submit_exchange,
			R.id.ll_address_have, R.id.iv_pay_wechat, R.id.iv_pay_ali, R.id.iv_pay_balance})
	public void OnClick(View v) {
		switch (v.getId()) {
			case R.id.iv_exchange_back:
				finish();
				break;
			case R.id.tv_submit_exchange:

				//提交信息
				if (addressId == 0) {
					ToastUtils.showShortToast(this, "您还没有填写地址");
					return;
				}
				sendData();
				break;
			case R.id.ll_address_no:

				// Neither address screen returns a result here; the chosen address comes back as
				// event 10012 or 10013, which onMessageEvent handles.
				openActivity(AddreceiptaddressActivity.class);
				break;
			case R.id.ll_address_have:
				Intent intent = new Intent(ConfirmeOrderExchangeActivity.this, ReceiptAddressActivity.class);
				intent.putExtra("type", "order");
				startActivity(intent);
				break;
			// Each option stores a type code (2 WeChat, 1 Alipay, 3 balance), which sendData sends
			// as payWay, and then redraws the icons. Because ivPayBalance is disabled when the
			// balance is too low, it does not deliver its click.
			case R.id.iv_pay_wechat:
				type = 2;
				message = "微信支付成功";
				changeImage(type);
				break;
			case R.id.iv_pay_ali:
				type = 1;
				message = "支付宝支付成功";
				changeImage(type);
				break;
			case R.id.iv_pay_balance:
				type = 3;
				message = "余额支付成功";
				changeImage(type);
				break;
			default:
		}
	}


	/**
	 * 兑换成功后提示弹框
	 */
	private void showSuccess(String s) {
		message = s;
		final ExchangeSuccessDialog dialog = new ExchangeSuccessDialog(ConfirmeOrderExchangeActivity.this, message, new ExchangeSuccessDialog.OnBtnClickListener() {
			@Override
			public void leftClickListener() {
				// Both buttons call getUserInfo on MyFragment.myFragment before finishing this
				// screen, and the right button also opens MyChangeGoods first.
				MyFragment.myFragment.getUserInfo();
				finish();
			}

			@Override
			public void rightClickListener() {
				MyFragment.myFragment.getUserInfo();
				startActivity(new Intent(ConfirmeOrderExchangeActivity.this, MyChangeGoods.class));

				finish();
			}
		});

		dialog.show();
		// The window attributes are read and changed after show(), with the width taken as 280
		// converted by sp2px. The transparent background lets the dialog's own layout set its
		// visible shape.
		Window window = dialog.getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.gravity = Gravity.CENTER;
		//设置窗口高度为包裹内容
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		//设置窗口宽度
		layoutParams.width = RxImageTool.sp2px(280);
		//将属性设置给窗体
		window.setAttributes(layoutParams);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	private void sendData() {
		HttpParams params = new HttpParams();
		params.put("userId", RxSPTool.getString(this, "userId"));
		params.put("token", RxSPTool.getString(this, "token"));
		params.put("standardId", standardId);
		params.put("totalNum", goodsNum);
		params.put("addressId", addressId);
		// Sends the current type: 4 for points-only orders, and otherwise whichever option was
		// last chosen, with 1 as the default.
		params.put("payWay", type);
		OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/submitJifenOrder", this, params, new onNormalRequestListener() {
			@Override
			public void onSuccess(Response<String> response) {
				LogUtils.e("查询兑换订单信息：" + response.body());
				JSONObject jsonObject = null;
				try {
					jsonObject = new JSONObject(response.body());
					// A non-zero code only shows the server's msg. On code 0 the branch is chosen
					// by the value of type at the time the response arrives.
					if (jsonObject.getInt("code") != 0) {
						ToastUtils.showShortToast(ConfirmeOrderExchangeActivity.this, jsonObject.getString("msg"));
					} else {
						switch (type) {
							case 1:
								//支付宝支付
								String payStr = jsonObject.getString("payStr");
								payAli(payStr);
								break;

							case 2:
								//微信支付
								String payStr1 = jsonObject.getString("payStr");
								PayReq request = new PayReq();
								// For WeChat, payStr is itself a JSON string. It is parsed with
								// fastjson, its fields are copied into PayReq, and the integer
								// timestamp is turned into a string.
								com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSONObject.parseObject(payStr1);
								String aPackage = object.getString("package");
								String appid = object.getString("appid");
								String sign = object.getString("sign");
								String partnerid = object.getString("partnerid");
								String prepayid = object.getString("prepayid");
								String noncestr = object.getString("noncestr");
								Integer timestamp = object.getInteger("timestamp");

								RxLogTool.i("微信支付信息，aPackage=" + aPackage);
								RxLogTool.i("微信支付信息，appid=" + appid);
								RxLogTool.i("微信支付信息，sign=" + sign);
								RxLogTool.i("微信支付信息，partnerid=" + partnerid);
								RxLogTool.i("微信支付信息，prepayid=" + prepayid);
								RxLogTool.i("微信支付信息，noncestr=" + noncestr);
								RxLogTool.i("微信支付信息，timestamp=" + timestamp);

								request.appId = appid;
								request.partnerId = partnerid;
								request.prepayId = prepayid;
								request.packageValue = aPackage;
								request.nonceStr = noncestr;
								request.timeStamp = timestamp + "";
								request.sign = sign;

								// sendReq's boolean only says whether the request was handed over
								// and is just logged; success is shown later, when event 10018
								// reaches onMessageEvent.
								boolean b = MyAppliaction.api.sendReq(request);
								RxLogTool.i("TAG", "调起微信支付=" + b);
								break;

							case 3://余额支付
								// Balance and points-only orders count as complete as soon as the
								// server returns code 0, so the dialog and event follow straight
								// away.
								showSuccess("余额支付成功");
								EventBus.getDefault().post(messageEvent);
								break;
							case 4:
								showSuccess("兑换成功");
								EventBus.getDefault().post(messageEvent);
								break;
						}
					}
				} catch (JSONException e) {
					// A malformed response is only printed, so the user gets no message.
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Response<String> response) {
				// The exception is fetched but not used, so a failed request has no further effect
				// here.
				response.getException();
			}
		});
	}

	/**
	 * 支付宝支付
	 *
	 * @param aliData
	 */
	private void payAli(final String aliData) {
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(ConfirmeOrderExchangeActivity.this);
				// 调用支付接口，获取支付结果
				Map<String, String> result = alipay.payV2(aliData, true);

				// payV2 blocks until the Alipay flow ends, so its result map is carried as msg.obj
				// to mHandler, whose handler casts it back on the UI thread.
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};
		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent event) {
		// Event 10018 shows WeChat success and re-posts messageEvent. Events 10012 and 10013 carry
		// an AddressBean that replaces the shown address and addressId.
		if (event.getType() == 10018) {
			showSuccess("微信支付成功");
			EventBus.getDefault().post(messageEvent);
		} else if (event.getType() == 10012 || event.getType() == 10013) {
			addressBean = (AddressBean) event.getContent();
			RxLogTool.i("收到收货地址信息=" + addressBean.toString());
			llAddressNo.setVisibility(View.GONE);
			llAddressHave.setVisibility(View.VISIBLE);
			setAddress();
		}
	}

	/**
	 * 获取默认地址
	 */
	private void getAddress() {
		HttpParams params = new HttpParams();
		params.put("userId", RxSPTool.getString(this, "userId"));
		params.put("token", RxSPTool.getString(this, "token"));
		OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/getUserDefaultAddress", this, params, new onNormalRequestListener() {
			@Override
			public void onSuccess(Response<String> response) {
				LogUtils.e("获取默认地址:" + response.body());
				JSONObject jsonObject = null;
				try {
					jsonObject = new JSONObject(response.body());
					if (jsonObject.getInt("code") == 0) {

						// optJSONObject gives null when the key is missing or does not hold an
						// object. In that case the no-address panel is shown and addressId keeps
						// its previous value.
						JSONObject object = jsonObject.optJSONObject("userDefaultAddresses");
						//object为空，让用户进去自己填写默认地址
						if (object == null) {
							llAddressNo.setVisibility(View.VISIBLE);
							llAddressHave.setVisibility(View.GONE);

						} else {
							llAddressNo.setVisibility(View.GONE);
							llAddressHave.setVisibility(View.VISIBLE);
							//有默认地址，直接把数据填上
							tvName.setText("收货人：" + object.getString("receiveName"));
							tvMobile.setText(object.getString("receivePhone"));
							tvAddress.setText("收货地址：" + object.getString("province") + object.getString("city") + object.getString("area") +
									object.getString("address"));
							// This server-supplied id is the value sendData later sends as
							// addressId.
							addressId = object.getInt("addressId");
						}
					} else {
						ToastUtils.showShortToast(ConfirmeOrderExchangeActivity.this, jsonObject.getString("msg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Response<String> response) {
				response.getException();
			}
		});
	}

	//绑定地址后填写地址信息
	private void setAddress() {
		tvName.setText("收货人：" + addressBean.getReceiveName());
		tvMobile.setText(addressBean.getReceivePhone());
		// Only the bean's address field is shown, without the province, city and area prefix that
		// getAddress adds.
		tvAddress.setText(addressBean.getAddress());
		addressId = addressBean.getAddressId();
	}


	private void changeImage(int type) {
		// Every icon is reset first, with the balance icon reset to its greyed form when the
		// balance is too low, and then the icon for the given type is checked; type 4 leaves all
		// of them unchecked.
		if (isBalance) {
			ivPayBalance.setImageBitmap(icon_uncheck);
		} else {
			ivPayBalance.setImageBitmap(icon_enable_nor);
		}
		ivPayAli.setImageBitmap(icon_uncheck);
		ivPayWechat.setImageBitmap(icon_uncheck);
		if (type == 1) {
			ivPayAli.setImageBitmap(icon_check);
		} else if (type == 2) {
			ivPayWechat.setImageBitmap(icon_check);
		} else if (type == 3) {
			ivPayBalance.setImageBitmap(icon_check);
		}
	}
}
