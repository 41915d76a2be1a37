/*
 * Gives every screen a shared setup: onCreate records the instance in a static field, sets an
 * optional slide enter transition, inflates getLayoutContentId, styles the system bars with
 * ImmersionBar, binds ButterKnife, registers EventBus, then calls initView and initData. The
 * feature flags are read inside onCreate, so a subclass must set them before calling
 * super.onCreate. A back press first removes the loading ripple and otherwise finishes with an
 * exit animation picked from mPageJumpType. Other helpers start activities with shared-element
 * transitions, hide the keyboard on taps outside an EditText, and check permissions and GPS.
 */
package com.zensatec.win.alliance.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.transition.Slide;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.rodolfonavalon.shaperipplelibrary.ShapeRipple;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.listener.PermissionListener;
import com.zensatec.win.alliance.utils.SDKUtils;
import com.zensatec.win.alliance.utils.ToastUtils;
import com.zensatec.win.alliance.view.LoadingFailedView;

import org.greenrobot.eventbus.EventBus;

/**
 * Description :所有Activity继承的Activity
 */
public abstract class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";
    private static final int PERMISSION_REQUESTCODE = 100;
    //当前activity
    public static BaseActivity activity;
    //不跳转
    public static final int NONE_JUMP_TYPE = 0;
    //默认从右边进来
    public static final int DEFAULT_JUMP_TYPE = 1;
    //从底部进来
    public static final int BOTTOM_JUMP_TYPE = 2;
    //从右边进来，左边出去
    public static final int RIGHT_IN_LEFT_OUT_TYPE = 3;
    //渐变
    public static final int ALPHA_ANIMATION_TYPE = 4;

    //从哪里进来
    private int mPageJumpType = DEFAULT_JUMP_TYPE;
    //是否可以使用LOLLIPOP动画
    private static boolean canUseAndroidLOLLIPOPAnim;

    //是否使用透明状态栏
    private boolean canUseStatusBarCompat = SDKUtils.hasLOLLIPOP();
    //是否可以隐藏软件盘
    private boolean canHiddenSoftKeyboardOnTouch;
    //是否可以使用ButterKnife
    private boolean canUseButterKnife = true;
    //是否可以使用EventBus
    private boolean canUseEventBus;

    /**
     * Read only inside onCreate, so a subclass must set it to false before calling super.onCreate
     * to skip the ImmersionBar setup; mImmersionBar then stays null, which onDestroy checks before
     * destroying it.
     */
    public boolean isUseImmersionBar = true;
    public ImmersionBar mImmersionBar;
    private PermissionListener mListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each onCreate overwrites the static field, so it names the most recently created
        // BaseActivity, which after navigating back is not necessarily the one on screen.
        activity = this;
        // Runs before setContentView so the window enter transition is in place; it reads
        // mPageJumpType as set so far, so a bottom entry needs setPageJumpType before
        // super.onCreate.
        setUpWindowEnterTransitionForLOLLIPOP();
        //设置根布局
        int layoutContentId = getLayoutContentId();
        // A zero or negative id skips inflation; hiddenLoading and hiddenLoadingFailed then find
        // no first child under android.R.id.content and do nothing.
        if (layoutContentId > 0) {
            setContentView(layoutContentId);
        }
        if (isUseImmersionBar){
            mImmersionBar = ImmersionBar.with(this);
            // The first init sets keyboard handling: the window pans to keep the focused field
            // visible and the keyboard starts hidden; KitKat navigation bar tinting is turned off.
            mImmersionBar.keyboardEnable(true,WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                    .navigationBarWithKitkatEnable(false).init();
            // The second init applies the main color to both bars with light status bar text; both
            // init calls are needed because each applies the settings chained before it.
            mImmersionBar.statusBarColor(R.color.colorMain)
                    .statusBarDarkFont(false, 0.2f)
                    .navigationBarColor(R.color.colorMain)
                    .fullScreen(false)
                    .init();
        }

        // ButterKnife binding here must follow setContentView because it looks up the annotated
        // views in the inflated layout; initView and initData run afterwards so they can use the
        // bound fields and already receive events.
        initOtherData();
        initView();
        initData();

    }



    /**
     * 设置在Lollipop及以上系统的进入时候的Transitions动画
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setUpWindowEnterTransitionForLOLLIPOP() {
        // The flag is static and so shared by all activities; when false no window transition is
        // set and onBackPressed falls back to overridePendingTransition.
        if (canUseAndroidLOLLIPOPAnim) {
            Slide slide = new Slide();
            // Bottom entry slides in from the bottom edge; every other type, including
            // NONE_JUMP_TYPE, slides in from the right.
            slide.setSlideEdge(mPageJumpType == BOTTOM_JUMP_TYPE ? Gravity.BOTTOM : Gravity.RIGHT);
            slide.setDuration(getResources().getInteger(R.integer.anim_duration_long));
            getWindow().setEnterTransition(slide);
        }
    }

    /**
     * 设置在Lollipop及以上系统的退出时候的Transitions动画
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setUpWindowExitTransitionForLOLLIPOP() {
        if (canUseAndroidLOLLIPOPAnim) {
            Slide slide = new Slide();
            // Exit mirrors entry: a page that entered from the bottom leaves through the top, any
            // other through the left.
            slide.setSlideEdge(mPageJumpType == BOTTOM_JUMP_TYPE ? Gravity.TOP : Gravity.LEFT);
            slide.setDuration(getResources().getInteger(R.integer.anim_duration_long));
            getWindow().setExitTransition(slide);
        }
    }

    /**
     * 初始化其他数据
     */
    private void initOtherData() {
        //ButterKnife 绑定
        if (canUseButterKnife) {
            ButterKnife.bind(this);
        }
        //EventBus 注册
        if (canUseEventBus) {
            // EventBus throws if the subscriber declares no @Subscribe method, so enableEventBus
            // is only for classes that have one; onDestroy undoes this under the same flag.
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 设置页面跳转的type
     *
     * @param pageJumpType 跳转类型
     */
    public void setPageJumpType(int pageJumpType) {
        // Changes the enter slide only if called before onCreate runs; the back-press animation
        // reads the value at the moment of the press.
        this.mPageJumpType = pageJumpType;
    }

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化View
     */
    public abstract void initView();

    /**
     * 加载的 layout
     *
     * @return layout resource id
     */
    public abstract int getLayoutContentId();

    /**
     * 是否可以显示登录页面
     *
     * @return
     */
    public boolean canShowLoginPage(){
        return false;
    }

    /**
     * 可使用EventBus
     */
    protected void enableEventBus() {
        // Must be called before super.onCreate, since initOtherData reads the flag there and
        // onDestroy uses it to decide whether to unregister.
        this.canUseEventBus = true;
    }

    /**
     * 使能隐藏SoftKeyboard功能
     */
    protected void enableHiddenSoftKeyboardOnTouch() {
        // Can be called at any time; dispatchTouchEvent checks the flag on every touch.
        canHiddenSoftKeyboardOnTouch = true;
    }

    /**
     * 关闭ButterKnife
     */
    protected void disableButterKnife() {
        // Must run before super.onCreate to stop ButterKnife.bind in initOtherData.
        canUseButterKnife = false;
    }

    /**
     * 重试获取网络数据
     */
    protected void retryGetData() {
        //隐藏获取数据失败视图
        hiddenLoadingFailed();
    }

    /**
     * 展示加载视图
     */
    public void showLoadingView() {
    }
    /**
     * 判断当前号是否具备某权限
     * @param context
     * @param permission 权限 比如 Manifest.permission.WRITE_EXTERNAL_STORAGE
     * @return  true-表示没有改权限  false-表示有该权限
     */
    public boolean lacksPermission(Context context,String permission){
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * 隐藏加载
     */
    public void hiddenLoading() {
        // Without a created ripple there is nothing to hide.
        if (mShapeRipple == null) return;
        mShapeRipple.stopRipple();
        // The ripple's container is removed from the root of the layout set by setContentView, the
        // first child of android.R.id.content; if the container sits anywhere else, removeView
        // leaves the hierarchy unchanged.
        ViewGroup contentParent = findViewById(android.R.id.content);
        View contentView = contentParent.getChildAt(0);
        if (contentView instanceof ViewGroup) {
            ((ViewGroup) contentView).removeView((ViewGroup) mShapeRipple.getParent());
        }
    }

    /**
     * While null, setLoadingFailedBg and hiddenLoadingFailed do nothing.
     */
    private LoadingFailedView mLoadingFailedView;
    /**
     * The ripple is wrapped in a container; that container, not the ripple itself, is what gets
     * detached.
     */
    private ShapeRipple mShapeRipple;
    private TextView mLoadingFailedTextView;

    /**
     * 设置加载失败的背景颜色
     *
     * @param colorId colorId
     */
    public void setLoadingFailedBg(int colorId) {
        if (mLoadingFailedView != null) {
            mLoadingFailedView.setBackgroundResource(colorId);
        }
    }

    /**
     * 显示加载失败视图，正在加载时先隐藏加载视图
     * @param errorCode
     */
    public void showLoadingFailedView(int errorCode){
        // Proceeds only when the ripple's container is still attached, the same test
        // isLoadingViewShow makes, and then clears the loading view.
        if (mShapeRipple == null) return;
        ViewParent parent = mShapeRipple.getParent();
        if (parent == null){
            return;
        }
        ViewParent parentParent = parent.getParent();
        if (parentParent == null) return;
        hiddenLoading();
    }

    /**
     * 隐藏加载失败页面
     */
    public void hiddenLoadingFailed() {
        // Like hiddenLoading, this only detaches from the first child of android.R.id.content.
        if (mLoadingFailedView == null) return;
        ViewGroup contentParent = findViewById(android.R.id.content);
        View contentView = contentParent.getChildAt(0);
        if (contentView instanceof ViewGroup) {
            ((ViewGroup) contentView).removeView(mLoadingFailedView);
        }

    }

    /**
     * 是否显示loding视图
     *
     * @return
     */
    public boolean isLoadingViewShow() {
        // True only when the ripple exists, has a container, and that container still has a
        // parent. Example: after one hiddenLoading call the container is detached,
        // getParent().getParent() is null, and the result turns false.
        return !(mShapeRipple == null || mShapeRipple.getParent() == null || mShapeRipple.getParent().getParent() == null);
    }

    @Override
    public void onBackPressed() {
        // A back press during loading only removes the loading view and keeps the activity open.
        if (isLoadingViewShow()) {
            hiddenLoading();
        } else {
            // super.onBackPressed finishes the activity, and overridePendingTransition must come
            // after that finish to replace the default close animation.
            super.onBackPressed();
            if (canUseAndroidLOLLIPOPAnim) {
                setUpWindowExitTransitionForLOLLIPOP();
            } else {
                // Without window transitions the close animation comes from
                // overridePendingTransition; NONE_JUMP_TYPE and ALPHA_ANIMATION_TYPE keep the
                // system default.
                switch (mPageJumpType) {
                    case NONE_JUMP_TYPE:
                        break;
                    case BOTTOM_JUMP_TYPE:
                        // An enter resource of 0 gives the revealed screen no animation while this
                        // page slides out at the bottom.
                        overridePendingTransition(0, R.anim.push_bottom_out);
                        break;
                    case RIGHT_IN_LEFT_OUT_TYPE:
                        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                        break;
                    case ALPHA_ANIMATION_TYPE:
                        break;
                    case DEFAULT_JUMP_TYPE:
                        // The screen underneath enters from the left while this page leaves to the
                        // right.
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
                    default:
                        break;
                }
            }
        }

    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * activity带转场动画,传views,只有在大于等于5.0系统有效
     *
     * @param intent 意图
     * @param views  views
     */
    public void startActivityTransitionViews(Intent intent, View... views) {
        // Below Lollipop shared-element transitions do not exist, so the views are ignored and a
        // plain start is made.
        if (SDKUtils.hasLOLLIPOP()) {
            startActivityTransitionViewsForLOLLIPOP(intent, views);
        } else {
            startActivity(intent);
        }
    }

    /**
     * activity带转场动画,传views,只有在大于等于5.0系统有效
     *
     * @param intent 意图
     * @param views  views
     */
    public void startActivityForResultTransitionViews(Intent intent, int requestCode, View... views) {
        if (SDKUtils.hasLOLLIPOP()) {
            startActivityForResultTransitionViewsForLOLLIPOP(intent, requestCode, views);
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void startActivityForLOLLIPOP(Intent intent) {
        ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(this);
        super.startActivity(intent, activityOptions.toBundle());
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void startActivityForResultForLOLLIPOP(Intent intent, int requestCode) {
        ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(this);
        super.startActivityForResult(intent, requestCode, activityOptions.toBundle());
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void startActivityTransitionViewsForLOLLIPOP(Intent intent, View... views) {
        if (views != null && views.length > 0) {
            // Each view is paired with its own transition name; the started activity must give its
            // matching views the same names for the shared-element animation to connect them.
            Pair<View, String>[] pairs = new Pair[views.length];
            for (int i = 0; i < pairs.length; i++) {
                View view = views[i];
                pairs[i] = Pair.create(view, view.getTransitionName());
            }
            ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(this, pairs);
            // The options bundle carries the shared elements to the next activity.
            startActivity(intent, activityOptions.toBundle());
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void startActivityForResultTransitionViewsForLOLLIPOP(Intent intent, int requestCode, View... views) {
        if (views != null && views.length > 0) {
            Pair<View, String>[] pairs = new Pair[views.length];
            for (int i = 0; i < pairs.length; i++) {
                View view = views[i];
                pairs[i] = Pair.create(view, view.getTransitionName());
            }
            ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(this, pairs);
            // The result still returns to this activity's onActivityResult under requestCode.
            startActivityForResult(intent, requestCode, activityOptions.toBundle());
        }
    }

    /**
     * 清除activity过度动画
     *
     * @param view view
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void clearTransition(View view) {
        // Clearing the name keeps the view from being matched as a shared element in later
        // transitions; below Lollipop views have no transition name.
        if (SDKUtils.hasLOLLIPOP()) {
            view.setTransitionName(null);
        }
    }

    /**
     * 屏幕点击事件分发
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (canHiddenSoftKeyboardOnTouch) {
            // Only ACTION_DOWN is checked, so each tap is handled once and not again on every move
            // event.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                // isShouldHideKeyboard returns false for a null focus, so v is non-null when its
                // window token is read.
                if (isShouldHideKeyboard(v, ev)) {
                    hideKeyboard(v.getWindowToken());
                }
            }
        }
        // The event is always passed on, so the tap still reaches the touched view after the
        // keyboard hides.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断当前点击的位置是不是在editview外
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only a focused EditText leads to hiding; when another view has focus the keyboard is
        // left alone.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            // Window coordinates are used because the activity receives touch positions relative
            // to its window.
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The bounds are strict, so a tap exactly on an edge counts as outside. Example: an
            // EditText at (40,200) sized 300x80 spans x 40..340 and y 200..280; a tap at (100,300)
            // is outside and hides the keyboard, while (100,240) keeps it.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was opened with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // With nothing focused, a new unattached View is created so there is still a view to take
        // a window token from.
        if (view == null) {
            view = new View(this);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘

    }

    public void openActivity(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        startActivity(intent);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openActivity(Class<?> cls, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        // The result comes back to this activity's onActivityResult under requestCode.
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        if (canUseEventBus) {
            // This matches the registration in initOtherData, so the flag must not change after
            // onCreate.
            EventBus.getDefault().unregister(this);
        }

        if (mImmersionBar != null) mImmersionBar.destroy();
        super.onDestroy();
    }

    protected void showShortToast(String content) {
        ToastUtils.showShortToast(this, content);
    }

    protected void showShortToast(int contentId) {
        ToastUtils.showShortToast(this, contentId);
    }

    protected void showLongToast(String content) {
        ToastUtils.showShortToast(this, content);
    }

    protected void showLongToast(int contentId) {
        ToastUtils.showShortToast(this, contentId);
    }

    /**
     * 判断gps是否打开
     *
     * @return
     */
    public boolean checkGPSIsOpen() {
        boolean isOpen;
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts; network-based location is not checked.
        isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return isOpen;
    }

     /**
      * Works on the activity passed in, which need not be this one.
      */
     public void fullScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From API 21 the content is laid out behind a transparent status bar; LAYOUT_STABLE
            // keeps the insets constant when the bars show or hide.
            if (Build.VERSION.SDK_INT >= 21) {
                //>=sdk21
                View decorView = activity.getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take
                // effect.
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                //>=sdk19
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                // On API 19 and 20 the translucent status flag lets content draw under the status
                // bar; below 19 the method changes nothing.
                attributes.flags = attributes.flags | flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
    }

}
