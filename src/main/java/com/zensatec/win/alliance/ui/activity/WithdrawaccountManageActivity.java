/*
 * Lists the user's withdrawal accounts, with default accounts first, and lets the user pick one,
 * edit one or add a new one. Tapping a row returns that account to the caller through setResult
 * and closes the screen. Tapping a child view in a row opens NewaccountActivity in edit mode. The
 * list is fetched in initData, again in every onStart, and whenever a MessageEvent of type 10017
 * arrives. The EventBus registration in initView is paired with the unregistration in onDestroy.
 */
package com.zensatec.win.alliance.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.ManageAdapter;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.MessageEvent;
import com.zensatec.win.alliance.bean.WithdrawAccountBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号管理
 */
public class WithdrawaccountManageActivity extends BaseActivity {

    @BindView(R.id.rl_manage_recyclerview)
    RecyclerView rlmanagerecyclerview;

    /**
     * This list is shared with ManageAdapter; each successful fetch clears it and refills it in
     * place.
     */
    private List<WithdrawAccountBean.AccountListBean> accountListBeans = new ArrayList<>();
    private ManageAdapter manageAdapter;

    @Override
    public int getLayoutContentId() {
        return R.layout.withdraw_account_manage_activity;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        rlmanagerecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        manageAdapter = new ManageAdapter(this, accountListBeans);
        rlmanagerecyclerview.setAdapter(manageAdapter);

        // A child-view click opens the edit screen with an "edit" marker and the account's
        // withdrawId.
        manageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WithdrawAccountBean.AccountListBean accountListBean = (WithdrawAccountBean.AccountListBean) adapter.getData().get(position);
                int withdrawId = accountListBean.getWithdrawId();
                Bundle bundle = new Bundle();
                bundle.putString("edit", "编辑");
                bundle.putInt("withdrawId", withdrawId);
                openActivity(NewaccountActivity.class, bundle);
            }
        });

        manageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WithdrawAccountBean.AccountListBean accountListBean = (WithdrawAccountBean.AccountListBean) adapter.getData().get(position);
                String realName = accountListBean.getRealName();
                String accountId = accountListBean.getAccountId();
                int withdrawId = accountListBean.getWithdrawId();
                int type = accountListBean.getType();
                // The result is the Intent this activity was started with, so the caller gets back
                // its own extras plus the four added here.
                Intent intent = getIntent();
                intent.putExtra("name", realName);
                intent.putExtra("AccountId", accountId);
                intent.putExtra("type", type);
                intent.putExtra("withdrawId", withdrawId);
                // The caller receives RESULT_OK and these extras only if it started this screen
                // for a result.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        getWithdrawAccountList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because this runs every time the screen becomes visible, coming back from
        // NewaccountActivity always reloads the list.
        getWithdrawAccountList();
    }

    private void getWithdrawAccountList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", RxSPTool.getString(this, "userId"));
        httpParams.put("token", RxSPTool.getString(this, "token"));
        OkGoUtils.normalRequest("http://203.0.113.10:8086/shop-rest/api/getWithdrawAccountList", httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        WithdrawAccountBean accountBean = new Gson().fromJson(response.body(), WithdrawAccountBean.class);
                        // The list is cleared only after a code-0 response parses, so on an error
                        // the old rows stay on screen.
                        accountListBeans.clear();
                        List<WithdrawAccountBean.AccountListBean> accountList = accountBean.getAccountList();
                        // Two passes put accounts with isDefault == 1 first and keep server order
                        // within each group. Example: server order A(0), B(1), C(0) gives B, A, C.
                        for (int i = 0; i < accountList.size(); i++) {
                            WithdrawAccountBean.AccountListBean accountListBean = accountList.get(i);
                            int isDefault = accountListBean.getIsDefault();
                            if (isDefault == 1) {
                                accountListBeans.add(accountListBean);
                            }
                        }
                        for (int i = 0; i < accountList.size(); i++) {
                            WithdrawAccountBean.AccountListBean accountListBean = accountList.get(i);
                            int isDefault = accountListBean.getIsDefault();
                            if (isDefault != 1) {
                                accountListBeans.add(accountListBean);
                            }
                        }
                        manageAdapter.setNewData(accountListBeans);
                    } else if (code == 1) {
                        accountListBeans.clear();
                        manageAdapter.setNewData(accountListBeans);
                    } else {
                        // Any other code shows the server's msg and leaves the list unchanged.
                        ToastUtils.showShortToast(WithdrawaccountManageActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(WithdrawaccountManageActivity.this, R.string.socket_error);
            }
        });

    }

    @OnClick({R.id.iv_manage_back, R.id.tv_new_zhanghao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_manage_back:
                finish();
                break;
            case R.id.tv_new_zhanghao:
                // Opened without extras, NewaccountActivity gets no edit marker or withdrawId,
                // unlike the row child click.
                openActivity(NewaccountActivity.class);
                break;
        }
    }

    /**
     * Delivery on the main thread lets the handler start a fetch whose result updates the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Every other event type is ignored.
        if (messageEvent.getType() == 10017) {
            System.out.println("fdhi=====");
            getWithdrawAccountList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
