/*
 * Collects feedback text and posts it with the stored login token through
 * OkGoUtils.progressRequest. Back and submit share one click handler, so any click that is not
 * back is treated as a submit. Only a reply whose code field is 0 closes the page. Other codes
 * show the server's msg and keep the typed text for another try.
 */
package com.zensatec.win.alliance.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈: the typed text goes to addFeedback; on success a toast and the page closes.
 */
public class FAnKuiActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in initView and read by onClick, so submits only work once initView has run.
     */
    private EditText etFankui;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_fankui;
    }

    @Override
    public void initView() {
        etFankui = findViewById(R.id.et_fankui);
        findViewById(R.id.tv_fankui_back).setOnClickListener(this);
        findViewById(R.id.tv_fankui_submit).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_fankui_back) {
            finish();
            return;
        }
        // Trimming makes input of only spaces count as empty: "   " becomes "" and hits the toast
        // below, so no request is sent.
        String content = etFankui.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast(this, "请输入反馈内容");
            return;
        }
        HttpParams params = new HttpParams();
        // The token is read from RxSPTool storage on each submit, so a login change is picked up
        // without reopening the page.
        params.put("token", RxSPTool.getString(this, "token"));
        params.put("content", content);
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/addFeedback", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    // getInt throws JSONException when code is missing or not a number. That goes
                    // to the catch below, which only prints the trace, so the page stays open
                    // without a toast.
                    if (json.getInt("code") == 0) {
                        ToastUtils.showShortToast(FAnKuiActivity.this, "提交成功，感谢您的反馈");
                        finish();
                    } else {
                        ToastUtils.showShortToast(FAnKuiActivity.this, json.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure shows the generic error and leaves the text in place for a
                // retry.
                ToastUtils.showShortToast(FAnKuiActivity.this, R.string.socket_error);
            }
        });
    }
}
