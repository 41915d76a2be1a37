/*
 * Edits the user's nickname in a dialog. The name passed to the constructor is put in the field
 * with the cursor at its end. OK sends the trimmed text and the stored token through
 * OkGoUtils.normalRequest. Only a reply with code 0 posts the EventBus event and dismisses; other
 * codes and network errors show a toast and leave the dialog open for another try.
 */
package com.zensatec.win.alliance.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.bean.MessageEvent;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改昵称: sends the new name to editNickName; on success posts MessageEvent 10015 (user info
 * changed, SettingActivity reloads) and closes.
 */
public class NickNameDialog extends Dialog implements View.OnClickListener {

    /**
     * Initial value only; it is not updated after a successful change.
     */
    private String nickName;
    private EditText etNickName;

    public NickNameDialog(Context context, int themeResId, String nickName) {
        super(context, themeResId);
        this.nickName = nickName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the framework throws an
        // exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_nick_name);
        etNickName = findViewById(R.id.et_nick_name);
        if (nickName != null) {
            etNickName.setText(nickName);
            // Puts the cursor after the last character, for example after the 4th one in a
            // 4-character name, so typing extends the name.
            etNickName.setSelection(nickName.length());
        }
        findViewById(R.id.tv_nick_cancel).setOnClickListener(this);
        findViewById(R.id.tv_nick_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_nick_cancel) {
            dismiss();
            return;
        }
        // Trimming turns input of only spaces, such as "  ", into an empty string, which is
        // rejected below without a request.
        String name = etNickName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast(getContext(), "昵称不能为空");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(getContext(), "token"));
        params.put("nickName", name);
        OkGoUtils.normalRequest("http://203.0.113.10:8086/shop-rest/api/editNickName", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    if (json.getInt("code") == 0) {
                        ToastUtils.showShortToast(getContext(), "修改昵称成功");
                        MessageEvent event = new MessageEvent();
                        // Only the type is set, so the event does not carry the new name;
                        // receivers have to fetch it again.
                        event.setType(10015);
                        EventBus.getDefault().post(event);
                        dismiss();
                    } else {
                        // On a non-zero code the dialog stays open with the typed name, so the
                        // user can edit it and press OK again.
                        ToastUtils.showShortToast(getContext(), json.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(getContext(), R.string.socket_error);
            }
        });
    }
}
