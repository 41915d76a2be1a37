/*
 * Robolectric tests for the points features: daily sign-in, the exchange mall, exchange orders
 * paid with points or balance, their logistics, the consumption-point ledgers, withdrawal, and
 * transfer to another user. Every test runs against AppTest's server store and reads the seeded
 * user 1 through user(). server.store.timeShift moves the server clock forward so that daily rules
 * and shipping can be tested. confirmExchange opens the exchange order screen directly, with the
 * extras the spec dialog would send for one unit.
 */
package com.zensatec.win.alliance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zensatec.win.alliance.ui.activity.ConfirmeOrderExchangeActivity;
import com.zensatec.win.alliance.ui.activity.ExchangeDetailsActivity;
import com.zensatec.win.alliance.ui.dialog.ExchangeSuccessDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shoprest.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PointsJobsTest extends AppTest {
    /**
     * One day in milliseconds, used to move the server clock.
     */
    private static final long DAY = 86_400_000L;

    @Test
    public void signInOnceADayAddsTheDaysPoints() throws Exception {
        String token = login();
        Activity main = meTab();
        click(main, R.id.rl_qiandao);
        Activity sign = next(main);
        // Before signing in, the total is 200 and today's reward is 5. After signing in, they read
        // 205 and 10, the next day's reward.
        assertEquals("200", text(sign, R.id.tv_signin_total_jifen));
        assertEquals("5", text(sign, R.id.tv_signin_value));
        click(sign, R.id.tv_signin_txt);
        assertEquals("已签到", text(sign, R.id.tv_signin_txt));
        assertFalse(sign.findViewById(R.id.tv_signin_txt).isEnabled());
        assertEquals("205", text(sign, R.id.tv_signin_total_jifen));
        assertEquals("10", text(sign, R.id.tv_signin_value));
        assertEquals(server.store.jifenGoods.size(), ((RecyclerView) sign.findViewById(R.id.rlv_goods)).getAdapter().getItemCount());
        assertEquals(205, user().signJifen);
        click(sign, R.id.tv_signin_describe);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(
                server.store.seed.get("signNotice").getAsString()));
        // A second sign-in on the same day is refused with this message.
        assertEquals("今日已签到", api("userSign", "token", token).get("msg").getAsString());
        server.store.timeShift = DAY;
        // One day on, the reward is 10 because the streak would continue. Two days on, with no
        // sign-in in between, it falls back to 5.
        assertEquals(10, api("userSignInfo", "token", token).getAsJsonObject("signInfo").get("todayJifen").getAsInt());
        server.store.timeShift = 2 * DAY;
        assertEquals(5, api("userSignInfo", "token", token).getAsJsonObject("signInfo").get("todayJifen").getAsInt());
    }

    @Test
    public void exchangeMallListsEachKindAndOpensTheGoods() throws Exception {
        login();
        Activity main = meTab();
        click(main, R.id.ll_jifen_me);
        Activity mall = next(main);
        RecyclerView list = mall.findViewById(R.id.rlv_integral);
        // The first tab lists one goods; the other kind appears in the pager.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("保温杯"));
        assertTrue(texts(mall.findViewById(R.id.vp_intergral_content)).contains("蓝牙耳机"));
        tap(list, 0);
        Intent detail = shadowOf(mall).getNextStartedActivity();
        assertEquals(ExchangeDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("801", detail.getStringExtra("goodsId"));
    }

    @Test
    public void exchangeForRedPacketsOnly() throws Exception {
        login();
        address();
        Activity main = meTab();
        click(main, R.id.ll_jifen_me);
        Activity mall = next(main);
        tap(mall.findViewById(R.id.rlv_integral), 0);
        // A controller is used so the test can recreate the detail screen.
        ActivityController<ExchangeDetailsActivity> turned = Robolectric.buildActivity(
                ExchangeDetailsActivity.class, shadowOf(mall).getNextStartedActivity()).setup();
        settle();
        click(turned.get(), R.id.tv_exchange_submit);
        // Turning the screen re-creates the sheet without its specs: it closes.
        turned.recreate();
        // Settling after the recreate lets getDetail answer again on the new instance.
        settle();
        ExchangeDetailsActivity detail = turned.get();
        // No spec dialog survives the recreate.
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("ExchangeSelectAttrDialog"));
        // A red-packet goods with no money part shows only the points and 红包.
        assertEquals("100红包", text(detail, R.id.tv_exchange_price));
        click(detail, R.id.tv_exchange_submit);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // With no balance extras, the dialog shows the 200 that getUserInfo loaded.
        assertEquals("我的红包：200", text(sheet, R.id.tv_attr_jifen_mine));
        click(sheet, R.id.iv_attr_reduce);
        // The quantity cannot go below one unit.
        assertEquals("最少兑换1件", ShadowToast.getTextOfLatestToast());
        click(sheet, R.id.iv_attr_increase);
        settle();
        // Two units cost 200.0 and the exchange button is still on; at three units it is disabled.
        assertEquals("200.0", text(sheet, R.id.tv_attr_jifen_total));
        click(sheet, R.id.iv_attr_increase);
        settle();
        assertFalse(sheet.findViewById(R.id.tv_dialog_exchange).isEnabled());
        // Goes back down to one unit before exchanging.
        click(sheet, R.id.iv_attr_reduce);
        click(sheet, R.id.iv_attr_reduce);
        click(sheet, R.id.tv_dialog_exchange);
        Activity confirm = next(detail);
        assertEquals("100.0红包", text(confirm, R.id.tv_confirm_money));
        click(confirm, R.id.tv_submit_exchange);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("兑换成功", text(done.getWindow().getDecorView(), R.id.dialog_exchange_content));
        // Exchanging one unit takes its 100 from the 200, and the spec's stock ends at 19.
        assertEquals(100, user().signJifen);
        assertEquals(19, server.store.jifenGoods.get(0).standards.get(0).storesNum);
        click(done.getWindow().getDecorView(), R.id.dialog_exchange_look);
        settle();
        // Pressing look on the success dialog closes the confirm screen and opens my exchanges,
        // where the new order is 待发货.
        assertTrue(confirm.isFinishing());
        Activity mine = next(confirm);
        assertTrue(texts(mine.findViewById(R.id.rlv_integral)).contains("待发货"));
    }

    @Test
    public void exchangePaidByBalanceCompletesAndByAlipayStaysUnpaid() throws Exception {
        login();
        address();
        // Spec 8021 is paid with both 50 points and 30 money.
        Activity confirm = confirmExchange(8021);
        assertEquals("50.0消费积分 + ¥30.0", text(confirm, R.id.tv_confirm_money));
        click(confirm, R.id.tv_submit_exchange);
        // The sleep gives the default (non-balance) payment's background reply time to arrive
        // before settle.
        Thread.sleep(200);
        settle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof ExchangeSuccessDialog);
        assertFalse(server.store.jifenOrders.get(0).paid);
        // The order stays unpaid and no points are taken.
        assertEquals(100.0, user().consumePoint, 0);
        click(confirm, R.id.iv_pay_balance);
        click(confirm, R.id.tv_submit_exchange);
        assertEquals("余额支付成功", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_exchange_content));
        assertEquals(50.0, user().consumePoint, 0);
        // Paying by balance takes the 50 points and 30 from the balance.
        assertEquals(470.0, user().availableBalance, 0);
        user().consumePoint = 20;
        click(confirm, R.id.tv_submit_exchange);
        // With 20 points against a 50-point price, the order is refused.
        assertEquals("消费积分不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shippedExchangeShowsItsOwnLogistics() throws Exception {
        String token = login();
        String addressId = address();
        for (int i = 0; i < 2; i++) {
            // Places two orders through the api with payWay 4, skipping the screens.
            api("submitJifenOrder", "token", token, "standardId", "8011", "totalNum", "1", "addressId", addressId, "payWay", "4");
        }
        // Moving the clock more than a day ahead lets at least one order show as 已发货.
        server.store.timeShift = DAY + 60_000;
        Activity main = meTab();
        click(main, R.id.ll_jifen_me);
        Activity mall = next(main);
        click(mall, R.id.tv_integral_mine);
        Activity mine = next(mall);
        RecyclerView list = mine.findViewById(R.id.rlv_integral);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("已发货"));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_exchange_wuliu).performClick();
        Activity logistics = next(mine);
        Store.JifenOrder older = server.store.jifenOrders.get(1);
        // The second row's logistics show the express number of the stored order at index 1.
        assertEquals(older.expressNo, text(logistics, R.id.tv_yudan_number));
    }

    @Test
    public void consumptionPointsShowTheirLedgers() throws Exception {
        String token = login();
        // Twelve conversions of 2.5 each, so 30 points in twelve ledger lines.
        for (int i = 0; i < 12; i++) api("consumePointTurnBalance", "token", token, "point", "2.5");
        Activity main = meTab();
        click(main, R.id.rl_xiaofeidian);
        Activity points = next(main);
        assertEquals("70.00", text(points, R.id.frozen));
        click(points, R.id.rl_tixian);
        Activity list = next(points);
        RecyclerView lines = list.findViewById(R.id.point_recycler);
        assertTrue(texts(lines).contains("-2.50"));
        // The first page shows 10 lines, and loading more adds the last 2.
        assertEquals(10, lines.getAdapter().getItemCount());
        ((SmartRefreshLayout) list.findViewById(R.id.smart)).autoLoadMore();
        settle();
        assertEquals(12, lines.getAdapter().getItemCount());
        ((SmartRefreshLayout) list.findViewById(R.id.smart)).autoRefresh();
        settle();
        ((SmartRefreshLayout) list.findViewById(R.id.smart)).autoLoadMore();
        settle();
        // A refresh followed by another load-more still shows 12, so pages are not added twice.
        assertEquals(12, lines.getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.tv_load_error).getVisibility());
        click(points, R.id.rl_collage);
        Activity empty = next(points);
        // The other ledger has no entries and shows the error view.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_load_error).getVisibility());
    }

    @Test
    public void consumptionPointsTurnIntoBalance() throws Exception {
        login();
        Activity main = meTab();
        click(main, R.id.ll_point_exchange);
        Activity ex = next(main);
        click(ex, R.id.point_exchange_submit);
        assertEquals("请输入提现积分", ShadowToast.getTextOfLatestToast());
        ((EditText) ex.findViewById(R.id.edit_value)).setText("100.5");
        click(ex, R.id.point_exchange_submit);
        // 100.5 is more than the 100 available to withdraw.
        assertEquals("超出可提现积分", ShadowToast.getTextOfLatestToast());
        ((EditText) ex.findViewById(R.id.edit_value)).setText(".");
        click(ex, R.id.point_exchange_submit);
        // "." is not a number and is treated like empty input.
        assertEquals("请输入提现积分", ShadowToast.getTextOfLatestToast());
        click(ex, R.id.tv_all_exchange);
        click(ex, R.id.point_exchange_submit);
        confirmTip();
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ex.isFinishing());
        // Withdrawing all 100 points empties them and raises the balance to 600.
        assertEquals(0.0, user().consumePoint, 0);
        assertEquals(600.0, user().availableBalance, 0);
    }

    @Test
    public void consumptionPointsTransferToAnotherUser() throws Exception {
        login();
        Store.User other = new Store.User();
        other.userId = 2;
        other.loginName = "13900000002";
        other.nickName = "小红";
        server.store.users.add(other);
        Activity main = meTab();
        click(main, R.id.ll_transfer_accounts);
        Activity tr = next(main);
        EditText phone = tr.findViewById(R.id.edit_other_mobile);
        phone.setText("1390000");
        click(tr, R.id.point_exchange_submit);
        // A number that is too short is rejected before any lookup.
        assertEquals("请输入要转入的正确手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13900000009");
        settle();
        // Entering a full unknown number starts a lookup, which reports the user missing.
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        phone.setText("13900000002");
        settle();
        // A known number fills in that user's nickname.
        assertEquals("小红", text(tr, R.id.tv_other_name));
        click(tr, R.id.point_exchange_submit);
        assertEquals("请输入转账消费积分", ShadowToast.getTextOfLatestToast());
        ((EditText) tr.findViewById(R.id.edit_value)).setText("101");
        click(tr, R.id.point_exchange_submit);
        // 101 is more than the 100 available.
        assertEquals("超出最大转账消费积分", ShadowToast.getTextOfLatestToast());
        ((EditText) tr.findViewById(R.id.edit_value)).setText(".");
        click(tr, R.id.point_exchange_submit);
        assertEquals("请输入正确的转账消费积分", ShadowToast.getTextOfLatestToast());
        ((EditText) tr.findViewById(R.id.edit_value)).setText("40");
        click(tr, R.id.point_exchange_submit);
        confirmTip();
        assertEquals("转出成功", ShadowToast.getTextOfLatestToast());
        assertTrue(tr.isFinishing());
        assertEquals(60.0, user().consumePoint, 0);
        // Transferring 40 leaves 60 and gives the other user 40.
        assertEquals(40.0, other.consumePoint, 0);
    }

    private Store.User user() {
        return server.store.byId(1);
    }

    private void tap(RecyclerView list, int position) {
        // Settling after the click lets the screen that the row starts be recorded.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    private String address() throws Exception {
        // Adds an address for the seeded user and answers its id, for use in order requests.
        return api("addAddress", "token", server.store.byId(1).token, "receiveName", "小明", "receivePhone", PHONE,
                "province", "浙江省", "city", "杭州市", "area", "西湖区", "address", "文三路1号")
                .getAsJsonObject("address").get("addressId").getAsString();
    }

    /** The order screen as the spec dialog opens it for one unit of a spec. */
    private Activity confirmExchange(int standardId) throws Exception {
        // Searches every goods for the spec with this id. The point and money totals are written
        // as doubles, so 50 becomes "50.0", which the screen shows as "50.0消费积分 + ¥30.0".
        for (Store.JifenGoods g : server.store.jifenGoods) {
            for (Store.JifenStandard s : g.standards) {
                if (s.standardId == standardId) {
                    Intent i = new Intent(context(), ConfirmeOrderExchangeActivity.class).putExtra("ImgPic", s.standardPic)
                            .putExtra("goodsName", g.goodsName).putExtra("goodsAttr", s.standardName)
                            .putExtra("totalJifen", "" + (double) s.standardJifen).putExtra("totalMoney", "" + (double) s.standardPrice)
                            .putExtra("standardId", standardId).putExtra("goodsNum", 1)
                            .putExtra("exchangeType", g.exchangeType).putExtra("exchangeWay", g.exchangeWay);
                    return start(ConfirmeOrderExchangeActivity.class, i);
                }
            }
        }
        // No spec with that id is a test setup error.
        throw new AssertionError("no standard " + standardId);
    }

    private void confirmTip() {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_confirme);
        // Settling lets the confirmed request answer before the test checks its toast.
        settle();
    }
}
