/*
 * Robolectric tests that walk the login, registration, password, phone-change and invite-scan
 * screens as a user would, clicking views and typing into fields. They run against a test server
 * whose store they read and change directly. Each test checks the toast text, the next started
 * activity and its extras, the shared preferences, and the server's user records. start, click,
 * settle, login, api, text and the PHONE and PASSWORD account are inherited from AppTest. The
 * helpers here wrap typing into fields, reading toasts and preferences, and following a click to
 * the screen it opens.
 */
package com.zensatec.win.alliance;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.text.InputType;
import android.view.SurfaceView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.Zxing.android.CaptureActivity;
import com.zensatec.win.alliance.login.BindingphoneActivity1;
import com.zensatec.win.alliance.login.RegisteredActivity;
import com.zensatec.win.alliance.login.SettingPasswordActivity;
import com.zensatec.win.alliance.login.loginActivity;
import com.zensatec.win.alliance.ui.activity.SettingActivity;
import com.zensatec.win.alliance.ui.activity.ShopDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import shoprest.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountJobsTest extends AppTest {
    /**
     * No account uses this number when a test starts, as the 该手机号未注册 check below shows.
     */
    private static final String NEW = "13800000005";

    @Before
    @After
    public void noAccounts() {
        UMShareAPI.setAccount(SHARE_MEDIA.WEIXIN, null);
        UMShareAPI.setAccount(SHARE_MEDIA.QQ, null);
    }

    private loginActivity loginForm() {
        // The login screen is opened with the same tokentype extra it gets after a token expires,
        // as recoverFromAnExpiredToken checks.
        return start(loginActivity.class, new Intent(context(), loginActivity.class).putExtra("tokentype", "token失效"));
    }

    static void put(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String sp(String key) {
        return RxSPTool.getString(context(), key);
    }

    static String nextScreen(Activity a) {
        // peek leaves the intent queued, so a later getNextStartedActivity still returns it. The
        // result is a short class name such as ".MainActivity", or null when nothing was started.
        Intent i = shadowOf(a).peekNextStartedActivity();
        return i == null ? null : i.getComponent().getShortClassName();
    }

    /** Clicks the view, then starts the activity the click started, as Android would. */
    @SuppressWarnings("unchecked")
    private Activity follow(Activity a, int id) throws Exception {
        click(a, id);
        // getNextStartedActivity removes the intent from the queue. The class in its component is
        // then started with that same intent, so the new screen sees its extras.
        Intent i = shadowOf(a).getNextStartedActivity();
        return start((Class<Activity>) Class.forName(i.getComponent().getClassName()), i);
    }

    private Store.User user(String phone) {
        return server.store.byPhone(phone);
    }

    /** Taps the screen's get-code button, then types in the code the server sent to the phone. */
    private void code(Activity a, int button, String phone) {
        click(a, button);
        // This reads the code the server stored for the phone, so the click must already have sent
        // one.
        put(a, R.id.et_code, server.lastSmsCode(phone));
    }

    @Test
    public void logInWithPhoneAndPassword() {
        loginActivity a = loginForm();
        // The checks run in a fixed order: empty fields, phone format, the policy box, then the
        // password itself.
        click(a, R.id.tv_login);
        assertEquals("手机号码或者密码不能为空", toast());
        // This number has ten digits and starts with 2, so the phone check fails before the
        // password is looked at.
        put(a, R.id.et_phone, "2380000000");
        put(a, R.id.et_password, "wrong1");
        click(a, R.id.tv_login);
        assertEquals("手机号码不正确", toast());
        put(a, R.id.et_phone, PHONE);
        click(a, R.id.tv_login);
        assertEquals("请您点击阅读并勾选隐私政策", toast());
        ((CheckBox) a.findViewById(R.id.checkbox_login_policy)).setChecked(true);
        click(a, R.id.tv_login);
        assertEquals("密码错误", toast());
        put(a, R.id.et_password, PASSWORD);
        click(a, R.id.tv_login);
        // Success opens MainActivity, finishes the login screen, and writes the same token to both
        // the RxSPTool and SPUtils stores.
        assertEquals(".MainActivity", nextScreen(a));
        assertTrue(a.isFinishing());
        assertEquals(user(PHONE).token, sp("token"));
        assertEquals("1", sp("userId"));
        assertEquals(user(PHONE).token, SPUtils.getInstance().getString("token"));
    }

    @Test
    public void enterAsGuest() {
        // A leftover token has to be wiped when entering as a guest.
        RxSPTool.putString(context(), "token", "stale");
        loginActivity a = loginForm();
        click(a, R.id.tv_youke);
        assertEquals(".MainActivity", nextScreen(a));
        assertEquals("", sp("token"));
        assertEquals("", sp("userId"));
    }

    @Test
    public void thirdPartyLoginLeadsWhereTheCodeSays() {
        UMShareAPI.setAccount(SHARE_MEDIA.WEIXIN, Collections.singletonMap("uid", "wx-7"));
        loginActivity a = loginForm();
        // No QQ account is set, so nothing starts.
        click(a, R.id.iv_qq);
        assertNull(nextScreen(a));
        click(a, R.id.iv_weixin);
        // An unbound WeChat id leads to the binding screen, with the id and type 1 as extras.
        Intent bind = shadowOf(a).getNextStartedActivity();
        assertEquals("wx-7", bind.getStringExtra("thirdId"));
        assertEquals(1, bind.getIntExtra("type", 0));
        // Binding the id to the existing user under key "1", matching type 1, makes the next
        // WeChat login go straight in.
        user(PHONE).thirds.put("1", "wx-7");
        click(a, R.id.iv_weixin);
        assertEquals(".MainActivity", nextScreen(a));
        assertEquals(user(PHONE).token, sp("token"));
        // Drains the MainActivity intent, so the next read sees only the screen opened by the
        // following click.
        shadowOf(a).getNextStartedActivity();
        // A bound user without a password is sent to set one, carrying the phone and the 绑定
        // marker.
        user(PHONE).password = null;
        click(a, R.id.iv_weixin);
        Intent set = shadowOf(a).getNextStartedActivity();
        assertEquals(PHONE, set.getStringExtra("phone"));
        assertEquals("绑定", set.getStringExtra("bangding"));
    }

    @Test
    public void bindAPhoneAfterTheFirstThirdPartyLogin() throws Exception {
        BindingphoneActivity1 a = start(BindingphoneActivity1.class,
                new Intent(context(), BindingphoneActivity1.class).putExtra("thirdId", "wx-8").putExtra("type", 1));
        put(a, R.id.et_phone, NEW);
        // Without an invite code, no SMS code is sent.
        click(a, R.id.tv_getcode);
        assertEquals("邀请码或者手机号码不能为空", toast());
        put(a, R.id.et_invite_code, "AB12CD");
        // With AB12CD as the invite code, user 1 becomes the inviter, as upperUserId shows below.
        code(a, R.id.tv_getcode, NEW);
        // Submitting binds the third-party id to the new user and opens the set-password screen in
        // binding mode.
        Activity set = follow(a, R.id.tv_submit);
        assertEquals("绑定", set.getIntent().getStringExtra("bangding"));
        assertEquals("wx-8", user(NEW).thirds.get("1"));
        assertEquals(Integer.valueOf(1), user(NEW).upperUserId);
        put(set, R.id.et_setting_pressword, "pass888");
        put(set, R.id.et_setting_ok_pressword, "pass888");
        click(set, R.id.tv_password_submit);
        assertEquals(".MainActivity", nextScreen(set));
        assertEquals("pass888", user(NEW).password);
    }

    @Test
    public void registerWithPhoneSmsCodeAndInviteCode() throws Exception {
        Activity a = follow(loginForm(), R.id.tv_registered);
        put(a, R.id.et_phone, "13800000009");
        // After the phone is typed and settle() runs, the invite field holds AB12CD even though
        // nothing was typed there.
        settle();
        assertEquals("AB12CD", ((EditText) a.findViewById(R.id.et_InviteCode)).getText().toString());
        code(a, R.id.tv_getcode, "13800000009");
        click(a, R.id.tv_submit);
        // Registering opens the password screen for the new phone, and the new user's token and id
        // are already stored.
        Intent set = shadowOf(a).getNextStartedActivity();
        assertEquals("13800000009", set.getStringExtra("phone"));
        Store.User u = user("13800000009");
        assertEquals(Integer.valueOf(1), u.upperUserId);
        assertEquals(u.token, sp("token"));
        assertEquals("" + u.userId, sp("userId"));
    }

    @Test
    public void registeringTellsWhatIsWrong() {
        RegisteredActivity a = start(RegisteredActivity.class);
        // The checks run in order: empty, too short (seven digits), already registered, then an
        // unknown invite code.
        click(a, R.id.tv_getcode);
        assertEquals("邀请码或者手机号码不能为空", toast());
        put(a, R.id.et_phone, "1380000");
        click(a, R.id.tv_getcode);
        assertEquals("手机号码不正确", toast());
        put(a, R.id.et_phone, PHONE);
        click(a, R.id.tv_getcode);
        assertEquals("该手机号已注册", toast());
        put(a, R.id.et_phone, NEW);
        put(a, R.id.et_InviteCode, "ZZZZZZ");
        click(a, R.id.tv_getcode);
        assertEquals("邀请码不存在", toast());
        // An empty invite code is accepted, so the code goes out.
        put(a, R.id.et_InviteCode, "");
        code(a, R.id.tv_getcode, NEW);
        // A wrong code shows an error, opens nothing and creates no account.
        put(a, R.id.et_code, "12345");
        click(a, R.id.tv_submit);
        assertEquals("验证码错误或已过期", toast());
        assertNull(nextScreen(a));
        assertNull(user(NEW));
        // The server clock and the main looper both move 61 s ahead, so the screen and the server
        // will each allow another send.
        server.store.timeShift = 61_000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // SMS records are keyed by phone and type, so "/1" matches type "1" in the api calls.
        Store.Sms sent = server.store.sms.get(NEW + "/1");
        click(a, R.id.tv_regist_code);
        // A different record object shows that the resend reached the server.
        assertNotSame(sent, server.store.sms.get(NEW + "/1"));
    }

    @Test
    public void setAPassword() throws Exception {
        // The account is created through the api directly. The token returned for the committed
        // code is put in preferences, as after a login.
        api("sendSms", "phone", NEW, "type", "1");
        String token = api("commitSmsCode", "phone", NEW, "type", "1", "smsCode", server.lastSmsCode(NEW)).get("token").getAsString();
        RxSPTool.putString(context(), "token", token);
        RxSPTool.putString(context(), "userId", "" + user(NEW).userId);
        Activity a = start(SettingPasswordActivity.class, new Intent(context(), SettingPasswordActivity.class).putExtra("phone", NEW));
        // The eye toggle makes the password field readable.
        click(a, R.id.iv_eye_kai);
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, ((EditText) a.findViewById(R.id.et_setting_pressword)).getInputType());
        // The checks run in order: empty password, empty confirmation, mismatch, then length,
        // where three characters fail the 6–20 rule.
        click(a, R.id.tv_password_submit);
        assertEquals("请填写密码", toast());
        put(a, R.id.et_setting_pressword, "abc");
        click(a, R.id.tv_password_submit);
        assertEquals("请填写确认密码", toast());
        put(a, R.id.et_setting_ok_pressword, "abd");
        click(a, R.id.tv_password_submit);
        assertEquals("两次密码不一样", toast());
        put(a, R.id.et_setting_ok_pressword, "abc");
        click(a, R.id.tv_password_submit);
        assertEquals("密码长度为6-20位", toast());
        put(a, R.id.et_setting_pressword, "pass111");
        put(a, R.id.et_setting_ok_pressword, "pass111");
        click(a, R.id.tv_password_submit);
        // A valid password reaches the server. The user is then sent back to login with userId
        // cleared.
        assertEquals("pass111", user(NEW).password);
        assertEquals(".login.loginActivity", nextScreen(a));
        assertEquals("", sp("userId"));
    }

    @Test
    public void resetAForgottenPasswordBySms() throws Exception {
        Activity a = follow(loginForm(), R.id.tv_wang_password);
        // Empty numbers are refused, and so are unregistered ones.
        click(a, R.id.tv_getcode);
        assertEquals("手机号不能为空", toast());
        put(a, R.id.et_phone, NEW);
        click(a, R.id.tv_getcode);
        assertEquals("该手机号未注册", toast());
        put(a, R.id.et_phone, PHONE);
        code(a, R.id.tv_getcode, PHONE);
        click(a, R.id.tv_submit);
        // A correct code opens the next screen with the phone as an extra and stores the account's
        // token.
        assertEquals(PHONE, shadowOf(a).getNextStartedActivity().getStringExtra("phone"));
        assertEquals(user(PHONE).token, sp("token"));
    }

    @Test
    public void changePassword() throws Exception {
        login();
        // The test reads the code from the server without clicking any send button on this screen.
        Activity a = follow(start(SettingActivity.class), R.id.rl_setting_modify_prassword);
        put(a, R.id.et_code, "12345");
        // A wrong code is refused before the new-password fields come into play.
        click(a, R.id.tv_submit_code);
        assertEquals("验证码错误或已过期", toast());
        put(a, R.id.et_code, server.lastSmsCode(PHONE));
        click(a, R.id.tv_submit_code);
        put(a, R.id.et_new_password, "pass222");
        put(a, R.id.et_ok_new_password, "pass223");
        click(a, R.id.tv_changge_code);
        assertEquals("密码和确认密码不一样", toast());
        put(a, R.id.et_ok_new_password, "pass222");
        click(a, R.id.tv_changge_code);
        // Changing the password logs the user out: the login screen is next and userId is cleared.
        assertEquals("pass222", user(PHONE).password);
        assertEquals(".login.loginActivity", nextScreen(a));
        assertEquals("", sp("userId"));
    }

    @Test
    public void changeTheBoundPhone() throws Exception {
        login();
        SettingActivity s = start(SettingActivity.class);
        Activity a = follow(s, R.id.rl_setting_modify_phone);
        put(a, R.id.et_code, server.lastSmsCode(PHONE));
        click(a, R.id.tv_password_submit);
        // The old phone's code must be confirmed, showing 验证码正确, before a new number is taken.
        assertEquals("验证码正确", toast());
        put(a, R.id.et_new_phone, PHONE);
        click(a, R.id.tv_password_next);
        // The new number must not belong to another account.
        assertEquals("该手机号已注册", toast());
        put(a, R.id.et_new_phone, NEW);
        code(a, R.id.tv_password_next, NEW);
        click(a, R.id.tv_password_again_submit);
        assertEquals("修改手机号成功", toast());
        // The account keeps id 1 under the new number, and the settings screen, still open, shows
        // the new number.
        assertEquals(1, user(NEW).userId);
        assertEquals(NEW, text(s.getWindow().getDecorView(), R.id.tv_phone));
    }

    @Test
    public void recoverFromAnExpiredToken() throws Exception {
        login();
        // A second login through the api issues a new token, which leaves the app's stored token
        // stale.
        api("login", "phone", PHONE, "password", PASSWORD);
        MainActivity m = start(MainActivity.class);
        // Opening the me tab with the stale token shows the other-device toast, finishes
        // MainActivity and opens the login form marked token失效.
        Activity form = follow(m, R.id.main_me_radioButton);
        assertEquals("您的账号已在其它设备登录,请重新登录", toast());
        assertTrue(m.isFinishing());
        assertEquals("token失效", form.getIntent().getStringExtra("tokentype"));
        assertFalse(form.isFinishing());
        assertEquals("", sp("userId"));
        login();
        // The same stale-token setup, this time reached through the favourite button on the goods
        // details screen for goodsId 1.
        api("login", "phone", PHONE, "password", PASSWORD);
        form = follow(start(ShopDetailsActivity.class, new Intent(context(), ShopDetailsActivity.class).putExtra("goodsId", 1)),
                R.id.ll_shoucang);
        assertFalse(form.isFinishing());
    }

    @Test
    public void scanAnInviteQrCode() throws Exception {
        // Grants the camera and storage permissions up front, before the scan flow starts.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        RegisteredActivity a = start(RegisteredActivity.class);
        click(a, R.id.iv_yqoqingma);
        ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        // The invite icon starts the scanner for a result, with request code 111.
        assertEquals(111, scan.requestCode);
        CaptureActivity c = start(CaptureActivity.class, scan.intent);
        // The surface callback is invoked directly. The private camera field is then read by
        // reflection to reach the preview settings.
        c.surfaceCreated(((SurfaceView) c.findViewById(R.id.sv_capture)).getHolder());
        Field f = CaptureActivity.class.getDeclaredField("camera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(c);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The frame is built at the preview size, so the scanner reads it as it would read a real
        // preview.
        shadowOf(camera).invokePreviewCallback(frame("http://203.0.113.10:8000/share/register.html?inviteCode=AB12CD",
                size.width, size.height));
        // Polls for up to 5 s of wall-clock time with real sleeps, settling the looper each round,
        // until the scanner finishes.
        long end = System.currentTimeMillis() + 5000;
        while (!c.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            settle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        // Hands the scanner's result intent back to the register screen, which fills the invite
        // field from the inviteCode query parameter.
        shadowOf(a).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(c).getResultIntent());
        assertEquals("AB12CD", ((EditText) a.findViewById(R.id.et_InviteCode)).getText().toString());
    }

    /** An NV21 frame (luminance plane, then grey chroma) showing the QR code of the text. */
    private static byte[] frame(String text, int w, int h) throws Exception {
        // The matrix is h by h: a square as tall as the frame.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, h, h,
                Collections.singletonMap(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M));
        // NV21 holds w·h luminance bytes plus half as many chroma bytes, so 640×480 gives 460 800.
        byte[] f = new byte[w * h * 3 / 2];
        Arrays.fill(f, (byte) 128);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Dark modules become 0 and light ones 255. Columns at x ≥ h stay white, so the
                // code sits at the left and the frame must be at least as wide as it is tall.
                f[y * w + x] = x < h && m.get(x, y) ? 0 : (byte) 255;
            }
        }
        return f;
    }
}
