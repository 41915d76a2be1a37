/*
 * Shows the signed-in user's downline: share, member and valid-member counts, weekly and total
 * achievement, and a list of sub-users. initView gives the RecyclerView a vertical layout and an
 * adapter over an empty list. initData posts the token and userId from shared preferences to the
 * sub-user endpoint. A reply with code 0 fills the counters, replaces the list data and stores a
 * link that the tv_people view opens outside the app. The handler repeats the same parsing for a
 * response string delivered as a Message.
 */
package com.zensatec.win.alliance.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.PeopleAdapter;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.SubUserInfoBean;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;
import com.zensatec.win.alliance.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PeopleActivity extends BaseActivity {

    /**
     * Created in initView; onSuccess and the handler both call setNewData on it, so it must exist
     * before any reply is parsed.
     */
    private PeopleAdapter peopleAdapter;
    @BindView(R.id.share_nums)
    TextView sharenums;
    @BindView(R.id.huiyuan_nums)
    TextView huiyuannums;
    @BindView(R.id.rl_people_recyclerview)
    RecyclerView rlpeoplerecyclerview;
    @BindView(R.id.youxiaohuiyuna_nums)
    TextView youxiaohuiyunanums;
    @BindView(R.id.week_nums)
    TextView weekNums;
    @BindView(R.id.total_nums)
    TextView totalNums;


    /**
     * Starts empty so the adapter can be built before data arrives; each successful reply replaces
     * this reference with the parsed list rather than adding to it.
     */
    private List<SubUserInfoBean.SubUsersBean> subUsersBeans = new ArrayList<>();
    /**
     * Taken from the reply's allUserInfoUrl; it stays null until a code-0 reply arrives, which is
     * why the tv_people click checks it first.
     */
    private  String allUserInfoUrl;
    @Override
    public int getLayoutContentId() {
        return R.layout.people_activity;
    }

    @Override
    public void initView() {


        rlpeoplerecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        peopleAdapter = new PeopleAdapter(this, subUsersBeans);
        rlpeoplerecyclerview.setAdapter(peopleAdapter);


    }
    @Override
    public void initData() {

        getSubUserInfo();

    }

    /**
     * Sends the token and userId saved in preferences through OkGoUtils.progressRequest; the
     * listener below handles the reply.
     */
    private void getSubUserInfo() {


        HttpParams httpParama = new HttpParams();
        httpParama.put("token", RxSPTool.getString(this, "token"));
        httpParama.put("userId", RxSPTool.getString(this, "userId"));
        OkGoUtils.progressRequest("http://203.0.113.10:8086/shop-rest/api/getSubUserInfo", this,httpParama, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // getInt throws JSONException if code is missing or not a number, and the
                    // catch below only logs it, leaving the screen unchanged.
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // getString throws when the key is absent, so a code-0 reply without
                        // allUserInfoUrl also ends in the catch and updates nothing.
                        allUserInfoUrl = jsonObject.getString("allUserInfoUrl");
                        // The body is parsed twice: as a JSONObject for code and the link, then by
                        // Gson into SubUserInfoBean for the counts and the list.
                        SubUserInfoBean subUserInfoBean = new Gson().fromJson(response.body(), SubUserInfoBean.class);
                        SubUserInfoBean.UserBean userBean = subUserInfoBean.getUser();
                        int subNums = userBean.getSubNums();

                        int avalNum = userBean.getAvalNum();
                        int shareTimes = userBean.getShareTimes();
                        // The counts are ints, so they are turned into text by concatenation; an
                        // int passed straight to setText would be read as a resource id.
                        sharenums.setText(""+shareTimes);
                        huiyuannums.setText(""+subNums);
                        youxiaohuiyunanums.setText(""+avalNum);
                        // The field now refers to the reply's list, and the adapter is handed that
                        // same list below.
                        subUsersBeans = subUserInfoBean.getSubUsers();
                        // The achievement values are strings; a null or empty value leaves the
                        // text view showing whatever it showed before.
                        if (!TextUtils.isEmpty(userBean.getThisWeekAchievement())) {
                            weekNums.setText(userBean.getThisWeekAchievement());
                        }
                        if (!TextUtils.isEmpty(userBean.getTotalAchievement())) {
                            totalNums.setText(userBean.getTotalAchievement());
                        }
                        peopleAdapter.setNewData(subUsersBeans);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {

                // A failed request only shows a short toast, and the counters keep their previous
                // values.
                ToastUtils.showShortToast(PeopleActivity.this, R.string.socket_error);

            }
        });
    }
    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that creates the activity. It hides the loading dialog, then parses msg.obj the same way
     * onSuccess does.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {
            LoadingDialog.getInstance(PeopleActivity.this).hide();
            // msg.obj must be non-null; its toString is taken as the JSON body.
            String responsedata = msg.obj.toString();
            try {
                JSONObject jsonObject = new JSONObject(responsedata);
                int code = jsonObject.getInt("code");
                if (code == 0) {

                    allUserInfoUrl = jsonObject.getString("allUserInfoUrl");
                    SubUserInfoBean subUserInfoBean = new Gson().fromJson(responsedata, SubUserInfoBean.class);
                    SubUserInfoBean.UserBean userBean = subUserInfoBean.getUser();
                    int subNums = userBean.getSubNums();
                    int avalNum = userBean.getAvalNum();
                    int shareTimes = userBean.getShareTimes();
                    sharenums.setText(""+shareTimes);
                    huiyuannums.setText(""+subNums);
                    youxiaohuiyunanums.setText(""+avalNum);
                    subUsersBeans = subUserInfoBean.getSubUsers();
                    if (!TextUtils.isEmpty(userBean.getThisWeekAchievement())) {
                        weekNums.setText(userBean.getThisWeekAchievement());
                    }
                    if (!TextUtils.isEmpty(userBean.getTotalAchievement())) {
                        totalNums.setText(userBean.getTotalAchievement());
                    }
                    peopleAdapter.setNewData(subUsersBeans);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };

    @OnClick({R.id.iv_people_back, R.id.tv_people})
    public void onViewClidked(View view) {

        // One handler serves both bound views and tells them apart by view id.
        switch (view.getId()) {
            case R.id.iv_people_back:
                finish();
                break;
            case R.id.tv_people:
                // the link arrives with the user info; nothing to open before that
                if (TextUtils.isEmpty(allUserInfoUrl)) {
                    break;
                }
                // ACTION_VIEW with the parsed URI lets the system choose the app that handles the
                // link.
                Uri uri =Uri.parse(allUserInfoUrl) ;
                Intent intent=new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
             default:break;
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    private void sendRequestWithOkHttp() {
    }


}
