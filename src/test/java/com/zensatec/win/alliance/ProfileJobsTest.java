/*
 * Checks the Me tab and its profile screens against the fake server's store. Every test starts
 * from me(), which logs the seeded user in and opens the tab. Moving between screens goes through
 * follow(), which takes the intent a tap started and launches that activity with it, so each next
 * screen runs its own code. Social share accounts are cleared before and after each test, so
 * sharing fails unless a test registers an account. Results are checked in rendered text, toasts,
 * the clipboard, saved preferences and the store's users, files and feedback.
 */
package com.zensatec.win.alliance;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import shoprest.Store;

import static com.zensatec.win.alliance.AccountJobsTest.nextScreen;
import static com.zensatec.win.alliance.AccountJobsTest.put;
import static com.zensatec.win.alliance.AccountJobsTest.sp;
import static com.zensatec.win.alliance.AccountJobsTest.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileJobsTest extends AppTest {
    @Before
    @After
    public void noAccounts() {
        // Clearing both accounts keeps one test's share setup from carrying over into the next.
        UMShareAPI.setAccount(SHARE_MEDIA.WEIXIN, null);
        UMShareAPI.setAccount(SHARE_MEDIA.QQ, null);
    }

    /** The seeded user, logged in, on the Me tab. */
    private MainActivity me() throws Exception {
        login();
        MainActivity m = start(MainActivity.class);
        click(m, R.id.main_me_radioButton);
        return m;
    }

    @SuppressWarnings("unchecked")
    private Activity follow(Activity a, int id) throws Exception {
        click(a, id);
        // Robolectric only records started activities, so the recorded intent is launched again by
        // class name to get a live screen.
        Intent i = shadowOf(a).getNextStartedActivity();
        return start((Class<Activity>) Class.forName(i.getComponent().getClassName()), i);
    }

    private Store.User user() {
        return server.store.byId(1);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Taps a view of the dialog shown last. */
    private void tapInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        settle();
    }

    @Test
    public void seeTheProfileSummary() throws Exception {
        Store.Order o = new Store.Order();
        o.userId = 1;
        o.orderStatus = 1;
        // A deadline of Long.MAX_VALUE keeps this status-1 order from expiring, so the first order
        // badge counts it.
        o.deadline = Long.MAX_VALUE;
        server.store.orders.add(o);
        View v = root(me());
        assertEquals("小明", text(v, R.id.tv_nicheng));
        assertEquals("AB12CD", text(v, R.id.tv_yaoqing_code));
        assertEquals("￥500.0", text(v, R.id.tv_yu_e));
        assertEquals("200", text(v, R.id.tv_ji_fen));
        assertEquals("有效会员", text(v, R.id.tv_huiyuan));
        assertEquals("1", text(v, R.id.tv_order_number1));
        // No other orders exist, so the second badge stays hidden.
        assertEquals(View.GONE, v.findViewById(R.id.rl_order_number2).getVisibility());
    }

    @Test
    public void copyTheInviteCode() throws Exception {
        click(me(), R.id.tv_fuzhi);
        assertEquals("复制成功", toast());
        assertEquals("AB12CD", ((ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }

    @Test
    public void inviteFriends() throws Exception {
        Activity a = follow(me(), R.id.ll_fragment_share);
        assertEquals("我的邀请码：AB12CD", text(root(a), R.id.tv_invitationCode));
        // Reads the QR image the server stored for the invite code and decodes it with ZXing. The
        // encoded text must end with the code.
        BufferedImage qr = ImageIO.read(new ByteArrayInputStream(server.store.files.get("upload/qr/AB12CD.png")));
        int w = qr.getWidth(), h = qr.getHeight();
        String scanned = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, qr.getRGB(0, 0, w, h, null, 0, w))))).getText();
        assertTrue(scanned.endsWith("=AB12CD"));
        click(a, R.id.tv_share);
        // No WeChat account is set, so the share fails.
        tapInDialog(R.id.tv_share_weixin);
        assertEquals("分享失败", toast());
        UMShareAPI.setAccount(SHARE_MEDIA.WEIXIN, Collections.singletonMap("uid", "wx-1"));
        click(a, R.id.tv_share);
        tapInDialog(R.id.tv_share_circle);
        assertEquals("分享成功", toast());
        // A successful share is counted on the user.
        assertEquals(1, user().shareTimes);
    }

    @Test
    public void seeMyTeam() throws Exception {
        // Registers a new user through the SMS flow with the seeded invite code, so that user
        // joins this user's team.
        api("sendSms", "phone", "13800000005", "type", "1", "inviteCode", "AB12CD");
        api("commitSmsCode", "phone", "13800000005", "type", "1", "inviteCode", "AB12CD",
                "smsCode", server.lastSmsCode("13800000005"));
        user().shareTimes = 3;
        Activity a = follow(me(), R.id.ll_renmai);
        assertEquals("3", text(root(a), R.id.share_nums));
        // One member joined, and none of the members is an effective member.
        assertEquals("1", text(root(a), R.id.huiyuan_nums));
        assertEquals("0", text(root(a), R.id.youxiaohuiyuna_nums));
        assertTrue(texts(a.findViewById(R.id.rl_people_recyclerview)).contains("用户0005"));
        click(a, R.id.tv_people);
        // That tap hands off to an outside viewer through ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void sendFeedback() throws Exception {
        Activity a = follow(me(), R.id.ll_gr_fankui);
        click(a, R.id.tv_fankui_submit);
        assertEquals("请输入反馈内容", toast());
        put(a, R.id.et_fankui, "很好用");
        click(a, R.id.tv_fankui_submit);
        assertEquals("提交成功，感谢您的反馈", toast());
        assertEquals("很好用", server.store.feedback.get(0).get("content"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aboutUs() throws Exception {
        Activity a = follow(me(), R.id.ll_about_me);
        assertEquals(server.store.seed.get("about").getAsString(), text(root(a), R.id.tv_about));
    }

    @Test
    public void changeAvatarAndNickname() throws Exception {
        Activity s = follow(me(), R.id.iv_shezhi);
        // Granting storage permission lets the avatar tap open the picker without asking first.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(s, R.id.iv_touxiang);
        ShadowActivity.IntentForResult pick = shadowOf(s).getNextStartedActivityForResult();
        File f = File.createTempFile("face", ".png");
        // These bytes are written to a temp file and returned as the picked image. The server must
        // store exactly these bytes under the user's new photo key.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(f.toPath(), png);
        ImageItem item = new ImageItem();
        item.path = f.getPath();
        shadowOf(s).receiveResult(pick.intent, ImagePicker.RESULT_CODE_ITEMS, new Intent()
                .putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(Collections.singletonList(item))));
        settle();
        assertEquals("编辑头像成功", toast());
        assertArrayEquals(png, server.store.files.get(user().userPhoto));
        click(s, R.id.rl_setting_nicheng);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_nick_name)).setText("大明");
        // Confirming the nickname dialog updates both the store and the settings screen.
        tapInDialog(R.id.tv_nick_ok);
        assertEquals("大明", user().nickName);
        assertEquals("大明", text(root(s), R.id.tv_nicheng));
    }

    @Test
    public void switchAccount() throws Exception {
        Activity s = follow(me(), R.id.iv_shezhi);
        click(s, R.id.tv_tuichu_zhanghao);
        assertEquals(".login.loginActivity", nextScreen(s));
        // Logging out clears the saved token and user id.
        assertEquals("", sp("token"));
        assertEquals("", sp("userId"));
    }

    @Test
    public void deleteTheAccount() throws Exception {
        Activity s = follow(me(), R.id.iv_shezhi);
        click(s, R.id.tv_Logout);
        tapInDialog(R.id.dialog_confirme);
        assertEquals("账号已注销", toast());
        assertEquals(".login.loginActivity", nextScreen(s));
        assertEquals("", sp("token"));
        // Deleting the account removes the user from the store, so the old credentials no longer
        // log in and the login API answers with code 1.
        assertNull(server.store.byPhone(PHONE));
        assertEquals(1, api("login", "phone", PHONE, "password", PASSWORD).get("code").getAsInt());
    }
}
