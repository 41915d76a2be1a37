/*
 * Shows the details of one withdrawal application. It reads the application id from the launching
 * intent, sends it with the stored token in a progress request, and fills five text views from the
 * returned record. initView has to run before initData so that applyId is set when the request is
 * built. The back icon only finishes the screen.
 */
package com.zensatec.win.alliance.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class WithdrawdetailActivity extends BaseActivity {


    @BindView(R.id.tv_tixian_time)
    TextView tvtixiantime;
    @BindView(R.id.tv_tixian_name)
    TextView tvtixianname;
    @BindView(R.id.tv_tixian_type)
    TextView tvtixiantype;
    @BindView(R.id.tv_tixian_status)
    TextView tvtixianstatus;
    @BindView(R.id.tv_tixina_zhanghao)
    TextView tvtixinazhanghao;
    /**
     * Application id sent to the server: it stays 0 when the intent has no extras, and becomes -1
     * when extras exist but lack the applyId key.
     */
    private int applyId;


    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            applyId = extras.getInt("applyId",-1);
        }

    }

    @Override
    public void initData() {
        getWithdrawDetail();
    }

    private void getWithdrawDetail() {
        HttpParams params=new HttpParams();
        params.put("applyId",applyId);
        // The token saved in shared preferences under the key token goes along with every detail
        // request.
        params.put("token", RxSPTool.getString(this,"token"));
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/getWithdrawDetail",this,params,new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject=new JSONObject(response.body());
                    // Only a code of 0 updates the views. Any other code leaves them empty with no
                    // message, and a malformed body or missing field lands in the catch, which
                    // also leaves the screen unchanged.
                    if (jsonObject.getInt("code")==0) {
                        JSONObject jsonObject1=jsonObject.getJSONObject("record");
                        String realName = jsonObject1.getString("realName");
                        String withdrawAccount = jsonObject1.getString("withdrawAccount");
                        String applyTime = jsonObject1.getString("applyTime");
                        int type = jsonObject1.getInt("type");//1支付宝
                        int withdrawStatus = jsonObject1.getInt("withdrawStatus");
                        tvtixiantime.setText(applyTime);
                        tvtixianname.setText(realName);
                        tvtixinazhanghao.setText(withdrawAccount);
                        // Type 1 gets the first label, and every other value falls through to the
                        // second label, so unknown types look the same as the second.
                        if (type==1){
                            tvtixiantype.setText("支付宝");
                        }else {
                            tvtixiantype.setText("微信");
                        }
                        // Status 0 is shown as in progress, and every non-zero value is shown as
                        // completed.
                        if (withdrawStatus == 0){
                            tvtixianstatus.setText("处理中");
                        }else {
                            tvtixianstatus.setText("已完成");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Network or server failures only show a short toast, and the screen stays open
                // with its fields empty.
                ToastUtils.showShortToast(WithdrawdetailActivity.this,R.string.socket_error);
            }
        });
    }


    /**
     * Only the back icon is bound to this handler, so the switch has a single case.
     */
    @OnClick(R.id.iv_detail_back)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_detail_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.withdraw_detail_activity;
    }
}
