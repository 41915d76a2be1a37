/*
 * Converts points into account balance. start puts the available points in the intent under
 * "jifen", and initData reads them back and shows them. Tapping the all-points view copies that
 * amount into the input. Submitting checks that the input is a number no greater than the
 * available amount, asks for confirmation in a DialogTip, and only on confirm posts the token,
 * userId and the entered text as "point". The reply's msg is shown in every case, and code 0 also
 * closes the screen.
 */
package com.zensatec.win.alliance.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PointExchangeActivity extends BaseActivity {

    @BindView(R.id.edit_value)
    EditText editValue;
    @BindView(R.id.point_exchange_value)
    TextView tvExchangeValue;
    @BindView(R.id.tv_all_exchange)
    TextView tvAllExchange;

    /**
     * Available points as text; it stays "0" until initData replaces it with the intent extra.
     */
    private  String  jifen="0";

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_point_exchange;
    }

    @Override
    public void initView() {

    }


    /**
     * Entry point for this screen; callers pass the available points, and initData reads them
     * under the same key.
     */
    public static void start(Context context, String value) {

        Bundle bundle = new Bundle();
        bundle.putString("jifen", value);
        Intent intent = new Intent(context, PointExchangeActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    @OnClick({R.id.iv_back, R.id.tv_all_exchange,R.id.point_exchange_submit})
    public void OnClicView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all_exchange:
                // Fills the input with the full available amount, for example "120.5" if that
                // value was passed to start.
                editValue.setText(jifen);
                break;

            case R.id.point_exchange_submit:
                // Empty input stops here with a toast asking for the amount.
                if (TextUtils.isEmpty(editValue.getText().toString())) {
                    ToastUtils.showShortToast(this, "请输入提现积分");
                    return;
                }
                float inputValue;
                try {
                    // Non-numeric text such as "abc" throws NumberFormatException, which is caught
                    // to show the same toast as empty input.
                    inputValue = Float.valueOf(editValue.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtils.showShortToast(this, "请输入提现积分");
                    return;
                }
                // Compared as floats: with jifen "100", an input of "100" passes and "100.01" is
                // refused with the over-limit toast.
                if (inputValue > Float.valueOf(jifen)) {
                    ToastUtils.showShortToast(this, "超出可提现积分");
                    return;
                }
                // The request is sent only from the dialog's confirm callback, so dismissing the
                // dialog changes nothing.
                DialogTip dialogTip = new DialogTip(this, "确定将积分提现到余额吗？");
                dialogTip.setOnDialogClickListener(new DialogTip.OnDialogClickListener() {
                    @Override
                    public void onConfirme() {
                        submit();
                    }


                });
                dialogTip.show();



        }


    }


    @Override
    public void initData() {

        Bundle bundle = getIntent().getExtras();
        // Expects the bundle written by start; this value is also the upper limit for the submit
        // check.
        jifen = bundle.getString("jifen");
        tvExchangeValue.setText( jifen);

    }

    private void submit() {

        HttpParams httpParams = new HttpParams();
        httpParams.put("token", RxSPTool.getString(getBaseContext(), "token"));
        httpParams.put("userId", RxSPTool.getString(getBaseContext(), "userId"));
        // Sends the raw input text rather than the parsed float, so "050" goes out exactly as
        // typed.
        httpParams.put("point", editValue.getText().toString());
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/consumePointTurnBalance", this,httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // getInt throws JSONException if code is missing, and that is only logged.
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // On success the server message is shown and the screen closes; any other
                        // code shows the message and keeps the input for another try.
                        ToastUtils.showShortToast(PointExchangeActivity.this, jsonObject.getString("msg"));
                        finish();
                    } else {
                        ToastUtils.showShortToast(PointExchangeActivity.this, jsonObject.getString("msg"));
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
