/*
 * Runs a screen that adds, edits or deletes an account record on the server, identified there by
 * withdrawAccountId. The intent extras pick the mode. When "edit" equals "编辑", the screen changes
 * its title, shows the rl_clean delete area and loads the existing record, and the load response
 * fills the form. Listeners keep the fields type and isDefault in step with the radio group and
 * the switch. The save and delete requests read those fields together with withdrawId. A
 * successful save or delete posts a MessageEvent on the default EventBus and then closes the
 * screen.
 */
package com.zensatec.win.alliance.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.MessageEvent;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class NewaccountActivity extends BaseActivity {
    @BindView(R.id.rb_button_zhifubao)
    RadioButton rbbuttonzhifubao;
    @BindView(R.id.rb_button_weixin)
    RadioButton rbbuttonweixin;
    @BindView(R.id.et_xingming)
    EditText etxingming;
    @BindView(R.id.et_zhanghao)
    EditText etzhanghao;
    @BindView(R.id.st_switch)
    Switch stswitch;
    @BindView(R.id.rg_group)
    RadioGroup rggroup;
    @BindView(R.id.tv_title)
    TextView tvtitle;
    @BindView(R.id.rl_clean)
    RelativeLayout rlclean;
    /**
     * Account type sent on save. It is 1 when rb_button_zhifubao is checked and 2 when
     * rb_button_weixin is checked. It starts at 2, so a save that never touches the group sends 2.
     */
    private int type = 2;
    /**
     * Mode flag from the intent. Only the exact value "编辑" selects edit mode, and the check is
     * repeated here, in the save click and when the save parameters are built.
     */
    private String edit;
    /**
     * Id of the record to edit or delete. It is -1 when the extra is absent, and the id returned
     * by the load request overwrites it.
     */
    private int withdrawId;
    /**
     * Sent as isDefault on save. It starts at 0 and afterwards follows the switch through its
     * listener.
     */
    private int isDefault;

    @Override
    public int getLayoutContentId() {
        return R.layout.new_account_activity;
    }

    @Override
    public void initView() {

        Bundle extras = getIntent().getExtras();
        // Without extras the screen stays in add mode, with type 2 and isDefault 0.
        if (extras != null) {
            edit = extras.getString("edit");
            withdrawId = extras.getInt("withdrawId", -1);
            String onff = extras.getString("onff");
            if (!TextUtils.isEmpty(edit) && edit.equals("编辑")) {
                tvtitle.setText("编辑账号");
                rlclean.setVisibility(View.VISIBLE);
                getWithdrawAccount();
            }
            // isDefault is set directly here because the switch listener is attached only below,
            // so this setChecked call does not reach it.
            if (!TextUtils.isEmpty(onff) && onff.equals("onff")) {
                stswitch.setChecked(true);
                isDefault = 1;
            }
        }
        // Copies the switch state into isDefault. It also fires when the load response calls
        // setChecked, but only if the state actually changes.
        stswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!stswitch.isChecked()) {
                    stswitch.setChecked(false);//开关状态
                    isDefault = 0;
                } else {
                    stswitch.setChecked(true);
                    isDefault = 1;
                }
            }
        });
        // Maps the checked button to type. Any other id leaves type unchanged.
        rggroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_button_zhifubao:
                        type = 1;
                        break;
                    case R.id.rb_button_weixin:
                        type = 2;
                        break;
                    default:
                        break;
                }
            }
        });

        etzhanghao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void initData() {
    }

    /*
     * 获取提现账号信息
     * */
    private void getWithdrawAccount() {
        String url = "http://203.0.113.10:8086/shop-rest/api/getWithdrawAccount";
        // The load request sends the record id plus the userId and token kept in shared
        // preferences.
        HttpParams httpParams = new HttpParams();
        httpParams.put("withdrawAccountId", withdrawId);
        httpParams.put("userId", RxSPTool.getString(this, "userId"));
        httpParams.put("token", RxSPTool.getString(this, "token"));
        OkGoUtils.normalRequest(url, httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    // Only code 0 fills the form. Any other code is ignored. A malformed body or a
                    // missing key throws JSONException, which is only printed, and the form stays
                    // as it was.
                    if (code == 0) {
                        JSONObject json_account = jsonObject.getJSONObject("account");
                        withdrawId = json_account.getInt("withdrawId");
                        type = json_account.getInt("type");
                        String accountId = json_account.getString("accountId");
                        String realName = json_account.getString("realName");
                        int isdefault = json_account.getInt("isDefault");

                        etxingming.setText(realName);
                        etzhanghao.setText(accountId);
                        // A type other than 1 or 2 leaves the radio buttons untouched. Checking a
                        // button fires the group listener, which writes the same type back.
                        if (type == 1) {
                            rbbuttonzhifubao.setChecked(true);
                        } else if (type == 2) {
                            rbbuttonweixin.setChecked(true);
                        }
                        // The switch listener turns this into isDefault. Example: if the "onff"
                        // extra turned the switch on and the record says 0, the switch goes off
                        // and isDefault becomes 0. If the switch already matches, nothing fires.
                        if (isdefault == 0) {
                            stswitch.setChecked(false);
                        } else if (isdefault == 1) {
                            stswitch.setChecked(true);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure only shows the generic socket_error toast. There is no retry,
                // and the form stays empty.
                ToastUtils.showShortToast(NewaccountActivity.this, R.string.socket_error);
            }
        });


    }

    @OnClick({R.id.iv_newaccount_back, R.id.tv_baocun, R.id.rl_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_newaccount_back:
                finish();
                break;
            case R.id.tv_baocun:
                // Both branches call the same method and differ only in the endpoint. In edit mode
                // the method also adds withdrawAccountId.
                if (!TextUtils.isEmpty(edit) && edit.equals("编辑")) {
                    String url = "http://203.0.113.10:8086/shop-rest/api/editWithdrawAccount";
                    addWithdrawAccount(url);
                } else {
                    String url = "http://203.0.113.10:8086/shop-rest/api/addWithdrawAccount";
                    addWithdrawAccount(url);
                }
                break;
            case R.id.rl_clean:
                // rl_clean is made visible only in edit mode, so delete works on a loaded id.
                showdialog();
                break;
            default:
                break;
        }
    }

    // 提示框

    private void showdialog() {
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setTitle("确认删除？");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion runs only after the positive button. The negative button just
                        // dismisses the dialog.
                        delWithdrawAccount();
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        normalDialog.show();
    }

    /*
     * 删除提现账号
     * */
    private void delWithdrawAccount() {
        String url = "http://203.0.113.10:8086/shop-rest/api/delWithdrawAccount";
        HttpParams httpParams = new HttpParams();
        // withdrawId is either the intent extra or the id replaced by the load response.
        httpParams.put("withdrawAccountId", withdrawId);
        httpParams.put("userId", RxSPTool.getString(this, "userId"));
        httpParams.put("token", RxSPTool.getString(this, "token"));
        OkGoUtils.progressRequest(url, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    // On success the screen shows a toast, posts event type 10017 and then
                    // finishes. Any other code shows the server's msg and keeps the screen open.
                    if (code == 0) {
                        ToastUtils.showShortToast(NewaccountActivity.this, "删除提现账号成功");
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setType(10017);
                        EventBus.getDefault().post(messageEvent);
                        finish();
                    } else {

                        String msg = jsonObject.getString("msg");
                        ToastUtils.showShortToast(NewaccountActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(NewaccountActivity.this, R.string.socket_error);
            }
        });

    }

    /*
     * 增加提现账号
     * */
    private void addWithdrawAccount(String url) {
        System.out.println("===" + type);

        // Trims each value, then removes inner spaces. For example, " 6222 0201 " becomes
        // "62220201". Only the space character is removed from the middle; tabs are left in place.
        String trim_name = etxingming.getText().toString().trim();
        String trim_account = etzhanghao.getText().toString().trim();

        if (trim_account.contains(" ")) {
            trim_account = trim_account.replaceAll(" ", "");
        }

        if (trim_name.contains(" ")) {
            trim_name = trim_name.replaceAll(" ", "");
        }

        // The name is checked before the account, so with both empty only the name toast appears.
        // No request is sent in either case.
        if (TextUtils.isEmpty(trim_name)) {
            ToastUtils.showShortToast(this, "姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(trim_account)) {
            ToastUtils.showShortToast(this, "账号不能为空");
            return;
        }

        HttpParams httpParams = new HttpParams();
        String url1 = url;
        // withdrawAccountId is added only in edit mode, so add requests never carry it.
        if (!TextUtils.isEmpty(edit) && edit.equals("编辑")) {
            httpParams.put("withdrawAccountId", withdrawId);
        }
        httpParams.put("userId", RxSPTool.getString(this, "userId"));
        httpParams.put("token", RxSPTool.getString(this, "token"));
        // type and isDefault are read from the fields at send time. They reflect the latest radio,
        // switch or loaded values.
        httpParams.put("type", type);
        httpParams.put("realName", trim_name);
        httpParams.put("accountId", trim_account);
        httpParams.put("isDefault", isDefault);
        OkGoUtils.progressRequest(url1, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    // Success shows the server's msg, posts event type 10015 and then finishes.
                    // Failure keeps the screen and the typed input.
                    if (code == 0) {
                        ToastUtils.showShortToast(NewaccountActivity.this, jsonObject.getString("msg"));
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setType(10015);
                        EventBus.getDefault().post(messageEvent);
                        finish();
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showShortToast(NewaccountActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Same generic toast as the other requests. The input stays so the user can tap
                // save again.
                ToastUtils.showShortToast(NewaccountActivity.this, R.string.socket_error);
            }
        });


    }
}
