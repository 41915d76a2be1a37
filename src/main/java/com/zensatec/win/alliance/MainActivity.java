/*
 * Hosts the four bottom tabs of the main screen and swaps their fragments into one container
 * through FragmentMgr. initView picks the starting tab from intent extras, falls back to the home
 * tab, and only in that fallback asks the server for a newer APK. initData shows the privacy
 * dialog until the "first_install" preference holds a value. Accepting the dialog stores that
 * value and calls the application's initmap, initUmeng and initBugly. Radio-button changes switch
 * the tabs, and two Back presses within two seconds close the app.
 */
package com.zensatec.win.alliance;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxImageTool;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.app.MyAppliaction;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.mgr.FragmentMgr;
import com.zensatec.win.alliance.ui.dialog.DialogTip;
import com.zensatec.win.alliance.ui.dialog.Dialog_policy;
import com.zensatec.win.alliance.ui.fragment.HomeFragment;
import com.zensatec.win.alliance.ui.fragment.MyFragment;
import com.zensatec.win.alliance.ui.fragment.ShoppingcartFragment;
import com.zensatec.win.alliance.ui.fragment.SortFragment;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private FragmentMgr mFragmentMgr;
    /**
     * Time in milliseconds of the last Back press that showed the exit toast; it starts at zero,
     * so the first press always shows the toast.
     */
    private long exitTime = 0;

    @BindView(R.id.virtual_status_bar)
    View mVirStatusBar;
    @BindView(R.id.main_home_radioButton)
    RadioButton mainhomeradioButton;
    @BindView(R.id.main_sort_radioButton)
    RadioButton mainsortradioButton;
    @BindView(R.id.main_circle_radioButton)
    RadioButton maincartradioButton;
    @BindView(R.id.main_me_radioButton)
    RadioButton mainmeradioButton;
    @BindView(R.id.first_tab_container)
    FrameLayout firstTabContainer;

    /**
     * Guards updateApk so it runs at most once per activity instance, even if initView runs again.
     */
    private boolean isRequestUpdate = false;


    @Override
    public int getLayoutContentId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String tag1 = bundle.getString("fenlei");
            String tag2 = bundle.getString("dingdan");
            // The extras are compared with fixed tab labels; the first tag wins if both match, and
            // any other value falls through to the home tab below.
            if (!TextUtils.isEmpty(tag1) && tag1.equals("分类")) {
                mFragmentMgr = new FragmentMgr(this);
                mFragmentMgr.setContainerId(R.id.first_tab_container);
                mFragmentMgr.showTabFragment(SortFragment.class);
                // If this changes the checked state, onCheckedChanged runs and asks mFragmentMgr
                // for the same fragment again.
                mainsortradioButton.setChecked(true);
            } else if (!TextUtils.isEmpty(tag2) && tag2.equals("订单")) {
                mFragmentMgr = new FragmentMgr(this);
                mFragmentMgr.setContainerId(R.id.first_tab_container);
                mFragmentMgr.showTabFragment(MyFragment.class);
                mainmeradioButton.setChecked(true);
            }
        }
        // Reached when there are no extras or no tag matched; the home radio button is not checked
        // here, so its state comes from the layout.
        if (mFragmentMgr == null) {
            mFragmentMgr = new FragmentMgr(this);
            mFragmentMgr.setContainerId(R.id.first_tab_container);
            mFragmentMgr.showTabFragment(HomeFragment.class);
            if (!isRequestUpdate) {
                isRequestUpdate = true;
                updateApk();
            }
        }
    }

    @Override
    public void initData() {
        // A missing or empty "first_install" value means the policy was never accepted, so the
        // dialog comes back on every start until onConfir stores "1".
        if (TextUtils.isEmpty(RxSPTool.getString(this, "first_install"))) {
            showDescribe();
        }

    }

    @OnCheckedChanged({R.id.main_home_radioButton, R.id.main_sort_radioButton, R.id.main_circle_radioButton,
            R.id.main_me_radioButton})
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Events for a button being unchecked are ignored, so only the newly selected tab causes a
        // fragment change.
        if (!isChecked) return;
        // mFragmentMgr is set in initView, which has to have run before any tab switch.
        switch (buttonView.getId()) {
            case R.id.main_home_radioButton:
                mFragmentMgr.showTabFragment(HomeFragment.class);
                break;
            case R.id.main_sort_radioButton:
                mFragmentMgr.showTabFragment(SortFragment.class);
                break;
            case R.id.main_circle_radioButton:
                mFragmentMgr.showTabFragment(ShoppingcartFragment.class);
                break;
            case R.id.main_me_radioButton:
                mFragmentMgr.showTabFragment(MyFragment.class);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // A press more than 2000 ms after the last toast shows the toast again and resets the
            // timer; presses at 10000 and 11500 ms are 1500 ms apart, so the second one finishes
            // every activity in the task.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finishAffinity();
            }
            // Returning true consumes every Back press, so the default handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showDescribe() {
        Dialog_policy dialog_describe = new Dialog_policy(this);
        // Declining opens a second dialog: its confirm button reopens this policy dialog and its
        // cancel button ends the process.
        dialog_describe.setOnDialogClickListener(new Dialog_policy.OnDialogClickListener() {
            @Override
            public void onCancel() {//不同意隐私协议，弹出提示
                DialogTip dialogTip = new DialogTip(MainActivity.this, "您需要同意隐私政策才能继续使用示例商城\n" +
                        "若您不同意本隐私政策，很遗憾我们将无法为您提供服务。？");
                dialogTip.setStrConfir("查看协议");
                dialogTip.setStrCancel("退出应用");
                dialogTip.setOnDialogClickListener(new DialogTip.OnDialogClickListener() {
                    @Override
                    public void onConfirme() {
                        showDescribe();
                    }
                });
                dialogTip.setOnDialog1ClickListener(new DialogTip.OnDialog1ClickListener() {
                    @Override
                    public void onCancel() {
                        System.exit(0);
                        RxSPTool.putString(getBaseContext(), "first_install", "");
                    }
                });
                dialogTip.show();
            }

            @Override
            public void onConfir() {//同意隐私协议，进入app
                // The stored "1" keeps initData from showing the dialog on later starts; the
                // MyAppliaction.myAppliaction init calls happen only after acceptance.
                RxSPTool.putString(MainActivity.this, "first_install", "1");
                MyAppliaction.myAppliaction.initmap();
                MyAppliaction.myAppliaction.initUmeng();
                MyAppliaction.myAppliaction.initBugly();
            }
        });
        // Neither Back nor a touch outside can close the dialog, so the user has to pick one of
        // its two buttons.
        dialog_describe.setCanceledOnTouchOutside(false);
        dialog_describe.setCancelable(false);
        dialog_describe.show();
        // The window is adjusted after show(): it is centered, its width is 280 converted with
        // RxImageTool.sp2px, its height wraps content, and ColorDrawable(0) makes its background
        // fully transparent.
        Window dialogWindow = dialog_describe.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = RxImageTool.sp2px(280);
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    //检测版本更新
    private void updateApk() {
        HttpParams params = new HttpParams();
        // The server receives the version name with a "v" prefix and the numeric version code.
        params.put("versionName", "v" + Utils.getVersionName(this), new boolean[0]);
        params.put("versionCode", Utils.getVersionCode(this), new boolean[0]);
        OkGoUtils.normalRequest("http://203.0.113.10:8086/shop-rest/api/getLatestApkVersion", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject1 = new JSONObject(response.body());
                    // The update dialog appears only when "code" is 0 and "isUpdate" is 1; a
                    // missing key or a malformed body throws JSONException, which is only printed,
                    // so no prompt appears.
                    if (jsonObject1.getInt("code") == 0) {
                        if (jsonObject1.getInt("isUpdate") == 1) {
                            JSONObject jsonObject2 = jsonObject1.getJSONObject("latestApkVersion");
                            AllenVersionChecker.getInstance()
                                    .downloadOnly(
                                            UIData.create().setTitle(getResources().getString(R.string.app_name))
                                                    .setContent(jsonObject2.getString("apkDescription"))
                                                    .setDownloadUrl("http://203.0.113.10:8000/" + jsonObject2.getString("downloadUrl"))
                                    )
                                    .setForceRedownload(jsonObject2.getInt("isForce") == 1 ? true : false)
                                    .setOnCancelListener(new OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                            try {
                                                // Reads isForce again from the response; a value of
                                                // 1 kills the process when the user cancels, and
                                                // setForceRedownload above uses the same test.
                                                if (jsonObject2.getInt("isForce") == 1) {
                                                    android.os.Process.killProcess(android.os.Process.myPid());
                                                    System.exit(0);
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    })
                                    .executeMission(MainActivity.this);
                        }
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
}
