/*
 * Robolectric tests drive the app's entry screens against the test server held by AppTest, using
 * its start, click, text and settle helpers. They cover the first-launch privacy dialog, the
 * update prompt and APK download, the route from splash to home to login, the double-back exit,
 * the login page's policy links, and the home page's banner, news, ads and paged goods list.
 * Dialogs are found through ShadowDialog, toasts through ShadowToast, and started intents through
 * the activity shadow.
 */
package com.zensatec.win.alliance;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;


import com.google.gson.JsonObject;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxui.activity.ActivityWebView;
import com.zensatec.win.alliance.login.loginActivity;
import com.zensatec.win.alliance.ui.dialog.DialogTip;
import com.zensatec.win.alliance.ui.dialog.Dialog_policy;
import com.youth.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import shoprest.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartJobsTest extends AppTest {
    /**
     * Dialog views live in the dialog's own window, not the activity's hierarchy, so clicks must
     * search from the dialog's decor view.
     */
    private void tap(Dialog dialog, int id) {
        click(dialog.getWindow().getDecorView(), id);
    }

    /**
     * Gives text lookups the same decor-view root that tap clicks in.
     */
    private static View content(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** Opens the page an activity just started and returns the URL its WebView loaded. */
    private String webPage(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call checks only the
        // newest launch, and the next call sees the launch after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ActivityWebView.class.getName(), intent.getComponent().getClassName());
        Activity page = start(ActivityWebView.class, intent);
        // Takes the first child of the content frame as the WebView, so the cast fails if
        // ActivityWebView puts another view there first.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void firstLaunchAsksToAcceptThePrivacyPolicy() {
        // Clears the install flag so MainActivity treats this run as a first launch and shows the
        // policy dialog.
        RxSPTool.putString(context(), "first_install", "");
        Activity main = start(MainActivity.class);
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy instanceof Dialog_policy);
        tap(policy, R.id.tv_privacy);
        assertEquals("http://203.0.113.10:8000/privacy.html", webPage(main));
        tap(policy, R.id.tv_service);
        assertEquals("http://203.0.113.10:8000/service.html", webPage(main));
        // Cancelling does not exit; it shows a tip dialog whose confirm button reopens the policy
        // dialog, which becomes the latest dialog again.
        tap(policy, R.id.tv_cancel);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof DialogTip && tip.isShowing());
        assertTrue(texts(content(tip)).get(0).startsWith("您需要同意隐私政策"));
        assertEquals("查看协议", text(content(tip), R.id.dialog_confirme));
        assertEquals("退出应用", text(content(tip), R.id.dialog_cancel));
        tap(tip, R.id.dialog_confirme);
        policy = ShadowDialog.getLatestDialog();
        assertTrue(policy instanceof Dialog_policy && policy.isShowing());
        // Accepting dismisses the dialog and sets the install flag to "1", so later launches skip
        // the dialog.
        tap(policy, R.id.tv_confirm);
        assertFalse(policy.isShowing());
        assertEquals("1", RxSPTool.getString(context(), "first_install"));
    }

    @Test
    public void servingANewerApkOffersTheUpdateAndDownloadsIt() throws Exception {
        // Raising the seeded versionCode to 2 makes the server report a newer build, so
        // MainActivity opens the update AlertDialog at startup.
        JsonObject apk = server.store.seed.getAsJsonObject("latestApk");
        apk.addProperty("versionCode", 2);
        apk.addProperty("apkDescription", "1. 新增拼团");
        Activity main = start(MainActivity.class);
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("示例商城", shadowOf(update).getTitle().toString());
        assertEquals("1. 新增拼团", shadowOf(update).getMessage().toString());
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The download is expected at this path under the cache directory.
        File file = new File(main.getCacheDir(), "AllenVersionPath/alliance-1.0.0.apk");
        // Polls at most 500 times with 10 ms sleeps, about 5 seconds, and calls settle on each
        // pass so the background download's completion toast reaches the main looper; the loop
        // ends early once that toast appears.
        for (int i = 0; i < 500 && !"下载完成".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            settle();
        }
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
        assertTrue(file.length() > 0);
    }

    @Test
    public void launcherOpensHomeAndTabsSendAGuestToLogin() {
        // A launcher intent makes the splash finish at once and forward to MainActivity with no
        // extras.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(context(), loginActivity.class);
        Activity splash = start(loginActivity.class, launch);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getExtras());
        Activity main = start(MainActivity.class, next);
        // With no newer APK and the policy already accepted, no dialog opens.
        assertNull(ShadowDialog.getLatestDialog());
        click(main, R.id.main_sort_radioButton);
        assertTrue(texts(main.findViewById(R.id.first_tab_container)).contains("食品"));
        click(main, R.id.main_home_radioButton);
        assertTrue(texts(main.findViewById(R.id.first_tab_container)).contains("柠檬茶"));
        // Each tab gets a fresh MainActivity because the guest redirect finishes the current one;
        // the login intent carries a tokentype extra, and a login started from it stays open.
        for (int tab : new int[]{R.id.main_circle_radioButton, R.id.main_me_radioButton}) {
            main = start(MainActivity.class);
            click(main, tab);
            Intent login = shadowOf(main).getNextStartedActivity();
            assertEquals(loginActivity.class.getName(), login.getComponent().getClassName());
            assertEquals("token失效", login.getStringExtra("tokentype"));
            assertTrue(main.isFinishing());
            assertFalse(start(loginActivity.class, login).isFinishing());
        }
    }

    @Test
    public void backTwiceLeavesTheApp() {
        Activity main = start(MainActivity.class);
        // The same event is sent twice: the first press only shows a toast, and the second
        // finishes the activity.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void loginFormLinksOpenThePolicyPages() {
        Activity login = start(loginActivity.class, new Intent(context(), loginActivity.class).putExtra("tokentype", "分享"));
        click(login, R.id.tv_login_policy);
        assertEquals("http://203.0.113.10:8000/privacy.html", webPage(login));
        click(login, R.id.tv_login_service);
        assertEquals("http://203.0.113.10:8000/service.html", webPage(login));
        // Unlike MainActivity, one back press finishes the login page and shows no toast.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(login.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homePageShowsBannerNewsAdsAndPagedGoods() {
        // Adds ten on-sale goods with ids 100 to 109 to the server store before the home page
        // loads.
        for (int i = 0; i < 10; i++) {
            Store.Goods g = new Store.Goods();
            g.goodsId = 100 + i;
            g.goodsName = "新品" + i;
            g.onSale = 1;
            server.store.goods.add(g);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        Activity main = controller.get();
        assertEquals(3, ((Banner) main.findViewById(R.id.banner)).getChildCount() - 1);
        assertTrue(texts(main.findViewById(R.id.first_tab_container)).containsAll(Arrays.asList("用户138****0001 兑换了坚果礼盒", "柠檬茶", "大卖好物", "信誉商家", "品牌店铺", "积分好礼")));
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.rx_textview)).getChildCount());
        RecyclerView goods = main.findViewById(R.id.ry_home_recyclerview);
        // The first page shows 12 items; a load-more adds 2 to reach 14, and pausing then resuming
        // reloads only the first page, bringing the count back to 12.
        assertEquals(12, goods.getAdapter().getItemCount());
        ((SmartRefreshLayout) main.findViewById(R.id.sr_smartrefreshlayout)).autoLoadMore();
        settle();
        assertEquals(14, goods.getAdapter().getItemCount());
        controller.pause().resume();
        settle();
        assertEquals(12, goods.getAdapter().getItemCount());
        click(main, R.id.main_sort_radioButton);
        click(main, R.id.main_home_radioButton);
        // Switching tabs away and back still shows three news lines, with none added twice.
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.rx_textview)).getChildCount());
        // Leaving before the home page answers: the answers find the tab gone.
        synchronized (server.store) {
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        settle();
    }
}
