/*
 * Lets the user record how a refunded item is being sent back: they pick an express company from a
 * dialog, type the tracking number and submit. initView reads the refund id from the intent extras
 * and keeps the submit button's background in step with whether the number field is empty.
 * initData then fetches the company list into expressCompaniesBeans, which the picker dialog
 * shows. Picking a company stores its id in expressCompanyId, and sendBack posts that id with the
 * refund id, the number and the stored token, closing the screen when the server answers code 0.
 * The bound views must already be in place when initView runs, since it uses etreturnorder
 * directly.
 */
package com.zensatec.win.alliance.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.KuaidiAdapter;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.KuaidiBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopReturnActivity extends BaseActivity {
    @BindView(R.id.tv_kuaidi_name)
    TextView tvkuaidiname;
    @BindView(R.id.et_return_order)
    EditText etreturnorder;
    @BindView(R.id.tv_return_submit)
    TextView tvreturnsubmit;
    /**
     * Set only by an item click in the company dialog; until then it holds the int default 0, and
     * sendBack sends whatever value it has.
     */
    private int expressCompanyId;
    /**
     * Null until getExpressCompany gets a code 0 reply; each such reply replaces the whole list
     * with the parsed one.
     */
    private List<KuaidiBean.ExpressCompaniesBean> expressCompaniesBeans;
    private int refundId;

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The value is -1 when extras exist but lack "refundId"; with no extras at all the
            // field keeps its default 0.
            refundId = extras.getInt("refundId", -1);
        }
        etreturnorder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button stays clickable in both states, so this only changes its look;
                // sendBack repeats the emptiness check itself.
                if (TextUtils.isEmpty(s)) {
                    tvreturnsubmit.setBackgroundResource(R.drawable.tv_submit_hui_shap);
                } else {
                    tvreturnsubmit.setBackgroundResource(R.drawable.tv_bangding_hong_shap);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The list loads once per screen, so a dialog opened before the reply arrives has nothing
        // to show.
        getExpressCompany();
    }

    /**
     * 获取快递公司列表
     */
    private void getExpressCompany() {
        HttpParams params = new HttpParams();
        params.put("token", RxSPTool.getString(this, "token"));
        // Sends only the token. The body is first parsed as a JSONObject just to read "code", and
        // Gson builds the full KuaidiBean only when code is 0. Any other code leaves the list
        // unchanged without telling the user, and a parse failure is only printed.
        OkGoUtils.normalRequest("http://203.0.113.18:8086/shop-rest/api/getExpressCompany", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        KuaidiBean kuaidiBean = new Gson().fromJson(response.body(), KuaidiBean.class);
                        expressCompaniesBeans = kuaidiBean.getExpressCompanies();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure shows a toast and leaves expressCompaniesBeans as it was,
                // possibly still null.
                ToastUtils.showShortToast(ShopReturnActivity.this, R.string.socket_error);
            }
        });
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.shop_return_activity;
    }

    @OnClick({R.id.iv_return_back, R.id.tv_kuaidi_name, R.id.tv_return_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return_back:
                //返回
                finish();
                break;
            case R.id.tv_kuaidi_name:
                //选择快递公司
                showkuaidiDialog();
                break;
            case R.id.tv_return_submit:
                //提交回寄信息
                sendBack();
                break;
            default:
                break;
        }
    }

    /**
     * 提交回寄信息
     */
    private void sendBack() {
        // Empty input stops here with a toast, so no request is sent with a blank tracking number.
        String s = etreturnorder.getText().toString();
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showShortToast(this, "快递单号不能为空");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("expressCompanyId", expressCompanyId);
        params.put("refundId", refundId);
        params.put("expressNo", s);
        params.put("token", RxSPTool.getString(this, "token"));

        // Unlike the list fetch, this goes through progressRequest, which also receives the
        // activity.
        OkGoUtils.progressRequest("http://203.0.113.18:8086/shop-rest/api/sendBack", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    // Both branches show the server's "msg". Only code 0 closes the screen; any
                    // other code keeps the form filled so the user can change it and submit again.
                    if (code == 0) {
                        ToastUtils.showShortToast(ShopReturnActivity.this, jsonObject.getString("msg"));
                        finish();
                    } else {
                        ToastUtils.showShortToast(ShopReturnActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(ShopReturnActivity.this, R.string.socket_error);
            }
        });
    }

    /**
     * 选择快递公司菜单列表
     */
    private void showkuaidiDialog() {
        //显示弹框
        final Dialog dialog = new Dialog(this);
        // The dialog is shown first and its content set afterwards, so the layout is applied to a
        // dialog that is already showing.
        dialog.show();
        //找到布局文件
        View inflate = LayoutInflater.from(this).inflate(R.layout.kuaidi_dialog, null);

        dialog.setCanceledOnTouchOutside(true);

        // The dialog spans the full display width with a fixed height of 520;
        // ViewGroup.LayoutParams sizes are in pixels.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        // 设置宽高
        dialog.setContentView(inflate, new ViewGroup.LayoutParams(width, 520));

        //设置bean实体类的变量数据显示数据内容
        final RecyclerView recyclerView = inflate.findViewById(R.id.rl_kuaidi_recyclerview);
        final LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The adapter may be built with a null list when the companies have not loaded yet;
        // setNewData below runs only for a non-empty list.
        final KuaidiAdapter kuaidiAdapter = new KuaidiAdapter(this, expressCompaniesBeans);
        recyclerView.setAdapter(kuaidiAdapter);
        if (expressCompaniesBeans != null && expressCompaniesBeans.size() != 0) {
            kuaidiAdapter.setNewData(expressCompaniesBeans);
        }
        kuaidiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked company is read back from the adapter's own data at the tapped
                // position. Its id is stored for sendBack, its name is shown in tvkuaidiname, and
                // the dialog closes.
                List<Object> objects = adapter.getData();
                KuaidiBean.ExpressCompaniesBean expressCompanies = (KuaidiBean.ExpressCompaniesBean) objects.get(position);
                expressCompanyId = expressCompanies.getExpressCompanyId();
                String companyName = expressCompanies.getCompanyName();
                tvkuaidiname.setText(companyName);
                dialog.dismiss();
            }
        });
    }
}
