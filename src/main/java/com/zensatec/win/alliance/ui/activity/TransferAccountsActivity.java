/*
 * Transfers consume points to another user who is found by phone number. start passes the
 * available balance as an extra, and initData shows it in the amount hint. Typing an 11-character
 * number starts a nickname lookup that fills the recipient's name and toUserId; any other length
 * clears both. Submitting checks the phone number, a non-empty amount that parses, and an amount
 * no larger than the balance. It then asks for confirmation in a dialog and posts the transfer,
 * and the screen closes only when the server reports success.
 */
package com.zensatec.win.alliance.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.ui.dialog.DialogTip;
import com.zensatec.win.alliance.utils.ImmersiveStatusBar;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 转账消费积分
 */
public class TransferAccountsActivity extends BaseActivity {
    @BindView(R.id.tv_other_name)
    TextView tvOrtherName;
    @BindView(R.id.edit_other_mobile)
    EditText editOtherMobile;
    @BindView(R.id.edit_value)
    EditText editValue;
    /**
     * Balance text from the start extra; it is parsed as a float only at submit time.
     */
    private String consumePoint;
    /**
     * Filled only by a successful lookup, and reset whenever the number's length leaves 11 or the
     * lookup returns a non-zero code.
     */
    private String toUserId = "";

    public static void start(Context context, String consumePoint) {
        Bundle bundle = new Bundle();
        // The key must match the one initData reads.
        bundle.putString("consumePoint", consumePoint);
        Intent intent = new Intent(context, TransferAccountsActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_transfer_accounts;
    }

    @Override
    public void initView() {
        ImmersiveStatusBar immersiveStatusBar = new ImmersiveStatusBar(this);
        immersiveStatusBar.setColorBar(getResources().getColor(R.color.white));
        immersiveStatusBar.setStatusTextAndIconColor(true);
        editOtherMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked here, so each time the text reaches exactly 11
                // characters a lookup is sent; going to 10 or 12 characters clears the recipient.
                if (s.toString().length() == 11) {
                    searchName();
                } else {
                    tvOrtherName.setText("");
                    toUserId = "";
                }
            }
        });
    }

    @Override
    public void initData() {
        consumePoint = getIntent().getStringExtra("consumePoint");
        editValue.setHint("可转账消费积分" + consumePoint);
    }

    @OnClick({R.id.tv_all, R.id.point_exchange_submit, R.id.iv_back})
    public void OnClick(View view) {
        // The ids are distinct, so at most one of these independent checks applies to a given
        // click.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
        if (view.getId() == R.id.tv_all) {
            // Fills in the entire balance as the amount.
            editValue.setText(consumePoint);
        }
        if (view.getId() == R.id.point_exchange_submit) {
            if (!Utils.isPhoneNumber(editOtherMobile.getText().toString())) {
                showShortToast("请输入要转入的正确手机号");
                return;
            }
            // Spaces are stripped only for this emptiness test; the parse below uses the raw text.
            if (editValue.getText().toString().replace(" ", "").length() == 0) {
                showShortToast("请输入转账消费积分");
                return;
            }
            float mConsumePoint;
            float mValue;
            try {
                // A missing balance throws NullPointerException and a malformed one throws
                // NumberFormatException; both end in the same toast.
                mConsumePoint = Float.valueOf(consumePoint);
                mValue = Float.valueOf(editValue.getText().toString());
            } catch (NumberFormatException | NullPointerException e) {
                showShortToast("请输入正确的转账消费积分");
                return;
            }
            // Equal values pass: with a balance of "50", an amount of "50" is allowed and "50.5"
            // is refused.
            if (mValue > mConsumePoint) {
                showShortToast("超出最大转账消费积分");
                return;
            }
            // The prompt names whoever tvOrtherName currently shows, and submit runs only when the
            // user confirms.
            DialogTip tip = new DialogTip(this, "确定将积分转给" + tvOrtherName.getText().toString() + "吗？");
            tip.setOnDialogClickListener(new DialogTip.OnDialogClickListener() {
                @Override
                public void onConfirme() {
                    submit();
                }
            });
            tip.show();
        }
    }

    /**
     * 消费积分转账
     */
    private void submit() {
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(getBaseContext(), "token"), new boolean[0]);
        params.put("userId", RxSPTool.getString(getBaseContext(), "userId"), new boolean[0]);
        params.put("toUserId", toUserId, new boolean[0]);
        // The amount is sent as the text typed, not as the parsed float.
        params.put("point", editValue.getText().toString(), new boolean[0]);
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/consumePointRollOut", TransferAccountsActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // The server's msg is shown for both success and failure; only code 0 closes
                    // the screen.
                    showShortToast(jsonObject.getString("msg"));
                    if (jsonObject.getInt("code") == 0) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }


    /**
     * 根据手机号搜索用户昵称
     */
    private void searchName() {
        HttpParams params = new HttpParams();
        // The phone number is sent exactly as typed.
        params.put("phone", editOtherMobile.getText().toString());
        params.put("token", RxSPTool.getString(getBaseContext(), "token"));
        OkGoUtils.normalRequest("http://203.0.113.10:8086/shop-rest/api/userInfoByPhone", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("code") == 0) {
                        JSONObject object = jsonObject.getJSONObject("userInfo");
                        // The name and userId are filled only when the returned nickname is
                        // non-empty; a missing key throws JSONException, which is caught below.
                        if (object != null && !TextUtils.isEmpty(object.getString("nickName"))) {
                            tvOrtherName.setText(object.getString("nickName"));
                            toUserId = object.getString("userId");
                        }
                    } else {
                        tvOrtherName.setText("");
                        toUserId = "";
                        showShortToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }
}
