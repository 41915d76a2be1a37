/*
 * Gives each fragment a shared lifecycle: onCreateView inflates getLayoutContentId, and
 * onViewCreated resets the loading ripple, binds ButterKnife, registers EventBus at most once,
 * then calls initView and initData. The loading ripple is inflated lazily from a ViewStub and
 * moved to the top of the root view on each later show. onCreateAnimation wraps transition
 * animations so subclasses get start and end callbacks, with the end one delayed and dropped once
 * the fragment is detached. Helpers that need a context fall back to the application context when
 * the fragment is not attached.
 */
package com.zensatec.win.alliance.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.rodolfonavalon.shaperipplelibrary.ShapeRipple;
import com.rodolfonavalon.shaperipplelibrary.model.Circle;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.app.MyAppliaction;
import com.zensatec.win.alliance.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Description :所有碎片的父类
 */

public abstract class BaseFragment extends Fragment {

    private static final String TAG = "BaseFragment";

    private boolean canUseButterKnife = true;
    private boolean canUseEventBus;
    private boolean canRecalculateLoadingFailedPosition = true;
    private String UNIQUE_TAG;
    private int mContainerId;
    private Dialog dialog;

    public static final String TAG_CONNECTOR = "-";
    /**
     * isImmersionBarEnabled() returns this field; the ImmersionBar itself is created only when a
     * subclass calls initImmersionBar.
     */
    public boolean isImmersionBarEnabled = false;
    public ImmersionBar mImmersionBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutContentId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated view holds a fresh, uninflated ViewStub, so the ripple from the old view is
        // dropped and the next showLoadingView inflates again.
        mShapeRipple = null;

        // Binding comes first so initView and initData can use the bound fields.
        initOtherData(view);
        initView(view);
        initData();
    }

    protected  void initImmersionBar(){
        // The same two-step setup as BaseActivity: the first init configures keyboard panning, the
        // second the bar colors.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.keyboardEnable(true,WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                .navigationBarWithKitkatEnable(false).init();
        mImmersionBar.statusBarColor(R.color.colorMain)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorMain)
                .fullScreen(false)
                .init();
    }

    public  void setStatusBar(boolean flag){
        // Passing true asks for dark status bar text on the main color; initImmersionBar must have
        // run first, since this uses mImmersionBar.
        mImmersionBar.statusBarColor(R.color.colorMain)
                .statusBarDarkFont(flag, 0.2f)
                .navigationBarColor(R.color.colorMain)
                .fullScreen(false)
                .init();
    }

    protected boolean isImmersionBarEnabled() {
        return isImmersionBarEnabled;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 功能说明：获取布局内容
     *
     * @return int
     */
    public abstract int getLayoutContentId();

    /**
     * 功能说明：是否可以显示登录页面
     *
     * @return boolean
     */
    public boolean canShowLoginPage() {
        return false;
    }

    /**
     * 功能说明：初始化视图
     *
     * @param rootView
     */
    @SuppressWarnings("unused")
    public abstract void initView(View rootView);

    /**
     * 功能说明：初始化数据
     */
    public abstract void initData();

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
    @SuppressWarnings("ConstantConditions")
    protected void showLoadingView() {
        View rootView = getView();
        // Before the view exists or after it is destroyed there is nothing to show on.
        if (rootView == null) return;
        if (mShapeRipple == null) {
            //首次展示时加载ViewStub
            ((ViewStub) rootView.findViewById(R.id.loading_view_viewStub)).inflate();
            mShapeRipple = (ShapeRipple) rootView.findViewById(R.id.loading_shapeRipple);
            mShapeRipple.setRippleShape(new Circle());
        } else if (rootView instanceof ViewGroup) {
            //重新添加到最上层并开始动画
            ViewGroup rootGroup = (ViewGroup) rootView;
            // The ripple's container must be a direct child of the root; removing and re-adding it
            // puts it last, so it draws above every other child, and this also re-attaches it
            // after hiddenLoading.
            ViewGroup rippleParent = (ViewGroup) mShapeRipple.getParent();
            rootGroup.removeView(rippleParent);
            rootGroup.addView(rippleParent);
            // Restarts the animation on every later show.
            mShapeRipple.startRipple();
        }
    }

    /**
     * 隐藏加载视图
     */
    @SuppressWarnings("ConstantConditions")
    protected void hiddenLoading() {
        View rootView = getView();
        if (rootView == null) return;
        // mShapeRipple is kept, so the next showLoadingView re-adds the same container instead of
        // inflating again.
        if (mShapeRipple == null) return;
        if (rootView instanceof ViewGroup) {
            //rootView移除mShapeRipple
            ((ViewGroup) rootView).removeView((ViewGroup) mShapeRipple.getParent());
        }
    }

    private TextView mLoadingFailedTextView;
    private ShapeRipple mShapeRipple;

    /**
     * 展示获取数据失败视图
     *
     * @param type type
     */
    @SuppressWarnings("ConstantConditions")
    protected void showLoadingFailedView(int type) {
    }

    /**
     * 隐藏获取数据失败视图
     */
    @SuppressWarnings("ConstantConditions")
    protected void hiddenLoadingFailed() {
    }

    /**
     * 功能说明：可使用EventBus
     */
    protected void enableEventBus() {
        this.canUseEventBus = true;
    }

    /**
     * 功能说明：关闭ButterKnife
     */
    protected void disableButterKnife() {
        canUseButterKnife = false;
    }

    /**
     * 功能说明：取消重新计算LoadingFailed的位置
     */
    protected void disableRecalculateLoadingFailedPosition() {
        canRecalculateLoadingFailedPosition = false;
    }

    @Override
    public void onDestroy() {
        if (canUseEventBus) {
            // Unregisters under the same flag that controlled registration in initOtherData.
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        System.gc();
        if (mImmersionBar != null) mImmersionBar.destroy();
    }

    /**
     * 功能说明:初始化其他数据
     *
     * @param rootView
     */
    private void initOtherData(View rootView) {
        //ButterKnife 绑定
        if (canUseButterKnife) {
            ButterKnife.bind(this, rootView);
        }
        //EventBus 注册
        if (canUseEventBus && !EventBus.getDefault().isRegistered(this)) {
            // onViewCreated can run several times for one fragment as its view is rebuilt; the
            // isRegistered check prevents a second registration, which EventBus rejects, and the
            // single unregister happens in onDestroy.
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 功能说明:得到每个Fragment独一无二的标签
     *
     * @return 类名 + TAG_CONNECTOR + hashCode
     */
    public String getUniqueTag() {
        if (UNIQUE_TAG == null) {
            // Built on the first call and then cached. Example: class com.example.HomeFragment
            // with hashCode 12345 gives "com.example.HomeFragment-12345"; Fragment's hashCode is
            // identity-based, so two instances of one class get different tags.
            UNIQUE_TAG = getClass().getName() + TAG_CONNECTOR + hashCode();
        }
        return UNIQUE_TAG;
    }

    /**
     * 功能说明:获取mContainerId
     *
     * @return mContainerId
     */
    public int getContainerId() {
        return mContainerId;
    }

    /**
     * 功能说明:设置mContainerId
     *
     * @param containerId mContainerId
     */
    public void setContainerId(int containerId) {
        // Only stored here; nothing in this class reads it.
        mContainerId = containerId;
    }

    /**
     * 功能说明:获取已经依附的Activity，如果没有依附，那么返回Application的Context
     *
     * @return Context
     */
    public Context getActivitySafely() {
        FragmentActivity activity = getActivity();
        // When detached, getActivity is null and the application context from MyAppliaction is
        // returned instead.
        return activity == null ? MyAppliaction.mContext : activity;
    }

    /**
     * 功能说明:获取已经依附的Activity的Resources
     *
     * @return Resources
     */
    public Resources getResourcesSafely() {
        Context context = getActivitySafely();
        // The Resources come from whichever context getActivitySafely returns, so they can still
        // be read after detach.
        return context.getResources();
    }

    /**
     * 功能说明:加载完毕动画
     *
     * @param transit   transit
     * @param enter     是否是进入
     * @param nextAnim  动画效果
     * @return Animation
     */
    @Override
    public Animation onCreateAnimation(final int transit, final boolean enter, final int nextAnim) {
        Animation animation = null;
        try {
            // loadAnimation throws for a 0 or unknown resource id, as when no custom animation is
            // set; the exception is swallowed and animation stays null.
            animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
        } catch (Exception ignored) {
        }
        if (animation == null) {
            // Without an animation the end callback runs at once with null, and returning null
            // leaves the framework to its default behaviour.
            onFragmentAnimationEnd(enter, null);
        } else {
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    onFragmentAnimationStart(enter, animation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(final Animation animation) {
                    View rootView = getView();
                    // The view may already be gone when the animation ends.
                    if (rootView == null) {
                        return;
                    }
                    // The end callback waits 100 ms, and isAdded drops it if the fragment was
                    // removed in the meantime.
                    rootView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                onFragmentAnimationEnd(enter, animation);
                            }
                        }
                    }, 100);
                }
            });
        }
        return animation;
    }

    /**
     * 功能说明:入场动画开始回调
     *
     * @param enter     是否是进入
     * @param animation animation
     */
    protected void onFragmentAnimationStart(boolean enter, Animation animation) {

    }

    /**
     * 功能说明:入场动画结束回调
     *
     * @param enter     true
     * @param animation animation
     */
    protected void onFragmentAnimationEnd(boolean enter, Animation animation) {

    }

    @Override
    public void startActivity(Intent intent) {
        // Every start, openActivity included, goes through getActivitySafely, so the Intent is
        // launched from the host activity or, when detached, from the application context.
        Context context = getActivitySafely();
        context.startActivity(intent);
    }

    /**
     * 页面跳转
     *
     * @param cls 跳转的activity
     */
    public void openActivity(Class<?> cls) {
        Context context = getActivity();
        Intent intent = new Intent();
        intent.setClass(context, cls);
        startActivity(intent);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Context context = getActivity();
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    public void openActivity(Class<?> cls, Bundle bundle, int requestCode) {
        Context context = getActivity();
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        // This uses Fragment's startActivityForResult, so the result is delivered to this
        // fragment's onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    protected void showShortToast(String content) {

        ToastUtils.showShortToast(getActivitySafely(), content);
    }

    protected void showShortToast(int contentId) {

        ToastUtils.showShortToast(getActivitySafely(), contentId);
    }

    protected void showLongToast(String content) {

        ToastUtils.showShortToast(getActivitySafely(), content);
    }

    protected void showLongToast(int contentId) {

        ToastUtils.showShortToast(getActivitySafely(), contentId);
    }

    public boolean onBackPressed() {
        // Returns false by default, leaving back handling to the caller; subclasses override it to
        // answer differently.
        return false;
    }
}
