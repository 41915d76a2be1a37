/*
 * Covers the flash-sale flow: the session list driven by the server clock, the goods detail with
 * its countdown and sharing, and buying through a queue that the order screen polls. Tests fix the
 * fake server's clock with at(), mostly at 13:00, when the 12:00 session is running and the 18:00
 * one has not begun. They change stock through stock(), the first spec of the second seckill
 * goods. A purchase goes from detail() to confirm(), which taps buy and the spec dialog's purchase
 * button and starts the order screen, and then to submit(), which waits in real time for the
 * queue's answer. The WeChat share account is cleared after each test.
 */
package com.zensatec.win.alliance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zensatec.win.alliance.ui.activity.ConfirmOrderActivity;
import com.zensatec.win.alliance.ui.activity.SeckillActivity;
import com.zensatec.win.alliance.ui.activity.SeckillDetailActivity;
import com.zensatec.win.alliance.ui.dialog.PayResultDialog;
import com.zensatec.win.alliance.utils.TimeUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Collections;

import shoprest.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SeckillJobsTest extends AppTest {
    @After
    public void reset() throws Exception {
        UMShareAPI.setAccount(SHARE_MEDIA.WEIXIN, null);
    }


    /** Moves the server's clock to the given time of today. */
    private void at(String time) {
        // The offset is today's target time in epoch ms minus the current time. For example, at
        // 10:00 real time, at("13:00:00") sets a three-hour offset.
        server.store.timeShift = LocalDate.now().atTime(LocalTime.parse(time)).atZone(ZoneId.systemDefault())
                .toInstant().toEpochMilli() - System.currentTimeMillis();
    }

    private static RecyclerView list(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        // Measuring and laying out on a 1000 × 4000 area makes the RecyclerView bind its rows;
        // without this, findViewHolderForAdapterPosition finds nothing.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    private void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    private SeckillDetailActivity detail(String goodsId, String isBuy) {
        return start(SeckillDetailActivity.class, new Intent(context(), SeckillDetailActivity.class)
                .putExtra("goodsId", goodsId).putExtra("isBuy", isBuy));
    }

    private String address(String token) throws Exception {
        return api("addAddress", "token", token, "receiveName", "小明", "receivePhone", PHONE, "province", "浙江省",
                "city", "杭州市", "area", "西湖区", "address", "文三路1号").getAsJsonObject("address").get("addressId").getAsString();
    }

    /** The order screen as the detail's spec dialog opens it for its first spec. */
    private Activity confirm(SeckillDetailActivity detail) {
        click(detail, R.id.seckill_detail_buy);
        // Finds the spec dialog among all shown dialogs by its purchase view, then taps that view.
        click(dialog(R.id.tv_goumai), R.id.tv_goumai);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), intent.getComponent().getClassName());
        return start(ConfirmOrderActivity.class, intent);
    }

    /** Taps submit, then lets the order screen poll its queue ticket until the queue has answered. */
    private void submit(Activity confirm) throws Exception {
        click(confirm, R.id.tv_submit);
        Thread.sleep(700);
        settle();
    }

    /** The latest shown dialog holding the view. */
    private static View dialog(int id) {
        View found = null;
        // Later dialogs overwrite earlier matches, so the last shown one wins. Returns null if no
        // dialog holds the view.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(id) != null) found = d.getWindow().getDecorView();
        return found;
    }

    private Store.SeckillStandard stock() {
        // The spec whose stock the tests read and set.
        return server.store.seckillGoods.get(1).standards.get(0);
    }

    @Test
    public void slotsFollowTheClockAndAGoodsTapOpensItsDetail() {
        at("13:00:00");
        // Adds the same goods object 11 more times, giving its session 12 rows to page through.
        for (int i = 0; i < 11; i++) server.store.seckillGoods.add(server.store.seckillGoods.get(1));
        Activity a = start(SeckillActivity.class);
        RecyclerView times = list(a, R.id.seckill_timelist);
        // There are three slots, each shown as time and status text. At 13:00 the 08:00 slot has
        // ended, 12:00 is running and 18:00 is still to come.
        assertEquals(Arrays.asList("08:00", "已结束", "12:00", "抢购中", "18:00", "即将开始"), texts(times));
        assertTrue(texts(list(a, R.id.seckill_goodslist)).containsAll(Arrays.asList("柠檬茶", "20%", "秒杀价:¥19.9", "原价:￥36.0")));
        tap(times, 2);
        RecyclerView goods = list(a, R.id.seckill_goodslist);
        assertEquals("坚果礼盒", text(goods, R.id.item_seckill_name));
        tap(goods, 0);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(SeckillDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("goodsId"));
        // Goods from the 18:00 slot open with isBuy "1". The running slot's goods use "2" in the
        // other tests.
        assertEquals("1", intent.getStringExtra("isBuy"));
        tap(times, 1);
        // The 12:00 session shows its first page, 10 of its 12 rows.
        assertEquals(10, goods.getAdapter().getItemCount());
        ((SmartRefreshLayout) a.findViewById(R.id.smart_seckill)).autoLoadMore();
        settle();
        assertEquals(12, goods.getAdapter().getItemCount());
        tap(times, 2);
        // Switching slots replaces the list, so it shows the 18:00 goods again.
        assertEquals("坚果礼盒", text(goods, R.id.item_seckill_name));
    }

    @Test
    public void detailCountsDownToTheEndAndShares() {
        at("13:00:00");
        Activity d = detail("2", "2");
        assertEquals("柠檬茶", text(d, R.id.seckill_detail_name));
        assertEquals("19.9", text(d, R.id.seckill_detail_price));
        assertEquals(View.VISIBLE, d.findViewById(R.id.seckill_detail_time_ll).getVisibility());
        // Seconds from now until the session's last second, 17:59:59. The shown hours, minutes and
        // seconds must be within 2 s of this.
        int left = Math.max(0, LocalTime.parse("17:59:59").toSecondOfDay() - LocalTime.now().toSecondOfDay());
        int s = Integer.parseInt(text(d, R.id.seckill_detail_second));
        int shown = Integer.parseInt(text(d, R.id.seckill_detail_hour)) * 3600
                + Integer.parseInt(text(d, R.id.seckill_detail_minute)) * 60 + s;
        assertTrue(shown + " vs " + left, Math.abs(shown - left) <= 2);
        new TimeUtils(1L, 1000L, d.findViewById(R.id.seckill_detail_hour), d.findViewById(R.id.seckill_detail_minute),
                d.findViewById(R.id.seckill_detail_second)).onTick(8940000L);
        assertEquals("02:29:00", text(d, R.id.seckill_detail_hour) + ":" + text(d, R.id.seckill_detail_minute)
                + ":" + text(d, R.id.seckill_detail_second));
        click(d, R.id.iv_share);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_share_weixin);
        // No WeChat account is set yet, so sharing fails.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        UMShareAPI.setAccount(SHARE_MEDIA.WEIXIN, Collections.singletonMap("uid", "wx1"));
        click(d, R.id.iv_share);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_share_circle);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void snapUpQueuesThenBuysWithTheBalance() throws Exception {
        at("13:00:00");
        address(login());
        Activity c = confirm(detail("2", "2"));
        submit(c);
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result instanceof PayResultDialog);
        assertTrue(text(result.getWindow().getDecorView(), R.id.tv_notice_title).endsWith("成功"));
        Store.Order o = server.store.orders.get(0);
        // The order is marked as a seckill order at the 19.9 seckill price.
        assertEquals("1", o.isSeckil);
        assertEquals(19.9, o.totalPrice, 0);
        assertEquals(2, o.orderStatus);
        // Stock falls by one to 39, and the balance is charged 500 − 19.9 = 480.1, within
        // floating-point tolerance.
        assertEquals(39, stock().seckillNum);
        assertEquals(480.1, server.store.byId(1).availableBalance, 1e-9);
    }

    @Test
    public void buyingOutsideTheSessionOrSoldOutIsRefused() {
        at("13:00:00");
        click(detail("1", "1"), R.id.seckill_detail_buy);
        // Goods 1 belongs to the 18:00 slot, which has not started at 13:00.
        assertEquals("该商品不在抢购中", ShadowToast.getTextOfLatestToast());
        stock().seckillNum = 0;
        SeckillDetailActivity d = detail("2", "2");
        assertTrue(!d.findViewById(R.id.seckill_detail_buy).isEnabled());
        click(d, R.id.seckill_detail_buy);
        click(dialog(R.id.tv_goumai), R.id.tv_goumai);
        // With no spec chosen, the purchase is refused.
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        click(dialog(R.id.tv_guige), R.id.tv_guige);
        // Choosing the spec while its stock is zero is refused.
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theQueueServesInTurnAndTheSessionEnds() throws Exception {
        at("13:00:00");
        // Only one unit is left, so only one of the two buyers can get it.
        stock().seckillNum = 1;
        address(login());
        Activity c = confirm(detail("2", "2"));
        Store.User b = new Store.User();
        b.userId = 2;
        b.loginName = "13800000002";
        b.availableBalance = 100;
        server.store.users.add(b);
        // The second buyer is logged in directly in the store and gets an address through the API.
        String token = server.store.login(b), addressId = address(token);
        String cart = api("directPayBySeckill", "token", token, "goodsId", "2", "standardId", "201", "totalNum", "1")
                .getAsJsonArray("shopGoodsList").get(0).getAsJsonObject().getAsJsonArray("goodsList").get(0)
                .getAsJsonObject().get("shopCarId").getAsString();
        // The second buyer creates a seckill cart entry and submits it through the API before the
        // first buyer submits. The test expects code 103 from that submit.
        assertEquals(103, api("submitOrderBySeckill", "token", token, "shopCarIds", cart, "addressId", addressId)
                .get("code").getAsInt());
        submit(c);
        assertEquals("已抢完", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stock().seckillNum);
        // The single order belongs to the second buyer, and the first buyer's queue answer reports
        // the goods as sold out.
        assertEquals(2, server.store.orders.get(0).userId);
        // With the stored queue answers cleared, a fresh submit at zero stock still ends as sold
        // out.
        server.store.seckillAnswers.clear();
        submit(c);
        assertEquals("已抢完", ShadowToast.getTextOfLatestToast());
        stock().seckillNum = 5;
        c = confirm(detail("2", "2"));
        // The stock is restocked, but the clock now sits past the 12:00 session, so the submit is
        // refused and no order is added.
        at("18:30:00");
        submit(c);
        assertEquals("不在活动时间", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store.orders.size());
    }
}
