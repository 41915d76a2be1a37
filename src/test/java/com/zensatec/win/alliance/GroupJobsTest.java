/*
 * Robolectric tests for the group-buying screens, run against the in-process server store that
 * AppTest provides. Helpers build intents for the join (拼团) and launch (开团) detail screens and add
 * members and addresses through api calls. They sign the app in by writing token and userId, and
 * fill the first group to three members so the store records a winner. Each test clicks through a
 * screen flow and then checks started intents, toasts, dialogs and the store's fields. The @After
 * hook clears the share account that one test sets.
 */
package com.zensatec.win.alliance;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.login.loginActivity;
import com.zensatec.win.alliance.ui.activity.CollageGroupActivity;
import com.zensatec.win.alliance.ui.activity.CollageOrderDetail;
import com.zensatec.win.alliance.ui.activity.GroupDetailActivity;
import com.zensatec.win.alliance.ui.activity.GroupTicketActivity;
import com.zensatec.win.alliance.ui.activity.LogisticsActivity;
import com.zensatec.win.alliance.ui.activity.MyOpenGroupActivity;
import com.zensatec.win.alliance.ui.activity.OpenGroupDetail;
import com.zensatec.win.alliance.ui.activity.OrderConfirGroup;
import com.zensatec.win.alliance.ui.activity.OrderDetailGroup;
import com.zensatec.win.alliance.ui.activity.OrderListCanTuan;
import com.zensatec.win.alliance.ui.activity.OrderReceiveActivity;
import com.zensatec.win.alliance.ui.activity.RechargeActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import shoprest.GroupApi;
import shoprest.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GroupJobsTest extends AppTest {
    @After
    public void noWeChat() {
        // groupDetailShowsTheGoodsAndSharesOnceSignedIn sets a WEIXIN account so that sharing
        // succeeds; clearing it keeps later tests from inheriting that.
        UMShareAPI.setAccount(SHARE_MEDIA.WEIXIN, null);
    }

    /**
     * Measuring and laying the list out at 1000×4000 makes it bind its rows. Without this,
     * findViewHolderForAdapterPosition returns null and tap fails.
     */
    private static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    private void tap(RecyclerView list, int position, int id) {
        // Expects the list to have gone through list() first, so the row at that position is
        // bound.
        click(list.findViewHolderForAdapterPosition(position).itemView, id);
    }

    private Intent started(Activity from, Class<?> type) {
        // Takes the next started intent off the activity's queue, so each call checks a different
        // launch. aWonOrderShowsItsLogistics relies on this when it clicks the same button twice.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        // Starts the activity that the previous screen asked for, using the exact intent it sent.
        return start(type, started(from, type));
    }

    private void confirmTip() {
        // Presses the confirm button of the most recent dialog. Many flows ask for confirmation
        // before they send a request.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_confirme);
    }

    private Store.User signIn() throws Exception {
        // login() signs in the seeded user, which the store keeps under id 1.
        login();
        return server.store.byId(1);
    }

    /** A member with money and a default address, signed in on the server. */
    private Store.User member(int id) throws Exception {
        // The id also forms the login name, so id 2 gives "13800000002". Each call adds a new
        // user, which is why fill can run only once per test.
        Store.User u = new Store.User();
        u.userId = id;
        u.loginName = "1380000000" + id;
        u.nickName = "团员" + id;
        u.availableBalance = 500;
        server.store.users.add(u);
        // The server login must happen first: it gives u the token that address() passes to
        // addAddress.
        server.store.login(u);
        address(u);
        return u;
    }

    private String address(Store.User u) throws Exception {
        // Answers the new addressId. For a user with no other address, this is also the default
        // that join reads.
        return api("addAddress", "token", u.token, "receiveName", "小明", "receivePhone", PHONE, "province", "浙江省",
                "city", "杭州市", "area", "西湖区", "address", "文三路1号").getAsJsonObject("address").get("addressId").getAsString();
    }

    private Store.Group open() {
        // Assumes the first stored group is the one the list shows first and the one every join
        // below targets.
        return server.store.groups.get(0);
    }

    private String join(Store.User u, Store.Group g) throws Exception {
        // Reads the default address first, because userSpellGroup needs an addressId.
        String addressId = api("getUserDefaultAddress", "token", u.token).getAsJsonObject("userDefaultAddresses")
                .get("addressId").getAsString();
        return api("userSpellGroup", "token", u.token, "groupId", "" + g.groupId, "addressId", addressId)
                .get("groupOrderId").getAsString();
    }

    /** Fills the open group with the signed-in user and two more; answers the orders' ids, the user's first. */
    private List<String> fill(Store.User u) throws Exception {
        // Joins in a fixed order (u, then users 2 and 3), so the returned order ids and the badges
        // on the result screen follow that order.
        Store.Group g = open();
        return Arrays.asList(join(u, g), join(member(2), g), join(member(3), g));
    }

    private GroupDetailActivity detail(Intent intent) {
        return start(GroupDetailActivity.class, intent);
    }

    /** Taps 我要参团 / 我要开团 on the group detail the intent opens. */
    private Activity submitted(Intent intent) {
        // The detail has to be started first, since bottom_submit is what starts the confirm
        // screen that callers then open with next().
        GroupDetailActivity d = detail(intent);
        click(d, R.id.bottom_submit);
        return d;
    }

    private Intent spell(Store.Group g) {
        // These extras mirror what the list sends for a join row; the 拼团 type makes the detail run
        // as a join.
        return new Intent(context(), GroupDetailActivity.class).putExtra("groupId", "" + g.groupId)
                .putExtra("personum", "剩余3人").putStringArrayListExtra("personPics", new java.util.ArrayList<>())
                .putExtra("type", "拼团");
    }

    private Intent launch() {
        // Standard 601 is the seeded launchable spec, and the 开团 type makes the detail run as a
        // launch.
        return new Intent(context(), GroupDetailActivity.class).putExtra("standardId", "601")
                .putExtra("personum", "3人团").putExtra("type", "开团");
    }

    private Fragment page(FragmentActivity a, int index) {
        // Selecting the tab and settling lets the page's fragment create its view and load before
        // the caller reads getView().
        ViewPager pager = a.findViewById(R.id.vp_seckill_group);
        pager.setCurrentItem(index);
        settle();
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /** Signs the app in as this user, as the login screen stores the session. */
    private void as(Store.User u) {
        // Writes the same two values the screens check for a session, so the app acts as user u
        // without going through login.
        RxSPTool.putString(context(), "token", u.token);
        RxSPTool.putString(context(), "userId", "" + u.userId);
    }

    /** Fills the open group with the seeded user and two more; answers the winner's order, signed in as the winner. */
    private Store.GroupOrder won() throws Exception {
        // The seeded user needs an address before fill, because join reads the default address.
        address(signIn());
        fill(server.store.byId(1));
        // groupStatus "2" marks the winning order. If no order has it, the AssertionError stops
        // the test.
        for (Store.GroupOrder o : server.store.groupOrders) if (o.groupStatus.equals("2")) {
            as(server.store.byId(o.userId));
            return o;
        }
        throw new AssertionError("no winner");
    }

    @Test
    public void groupListsOpenTheirDetails() {
        CollageGroupActivity a = start(CollageGroupActivity.class,
                new Intent(context(), CollageGroupActivity.class).putExtra("type", "拼团"));
        RecyclerView spell = list(page(a, 0).getView(), R.id.recyclerview);
        // Checks that the join tab's first row shows the goods, its spec, the seats left, the
        // count joined and both prices.
        assertTrue(texts(spell).containsAll(Arrays.asList("纯棉T恤", "白色 L", "剩余3人", "已拼0件", "60", "单买价 ￥79", "LR: ¥5", "官方")));
        tap(spell, 0, R.id.goto_join_group);
        Intent intent = started(a, GroupDetailActivity.class);
        assertEquals("" + open().groupId, intent.getStringExtra("groupId"));
        assertEquals("剩余3人", intent.getStringExtra("personum"));
        assertEquals("拼团", intent.getStringExtra("type"));
        RecyclerView launch = list(page(a, 1).getView(), R.id.recyclerview);
        assertTrue(texts(launch).containsAll(Arrays.asList("纯棉T恤", "3人团", "60.0")));
        // The launch tab shows one row per stored group standard.
        assertEquals(server.store.groupStandards.size(), launch.getAdapter().getItemCount());
        tap(launch, 0, R.id.goto_open_group);
        intent = started(a, GroupDetailActivity.class);
        assertEquals("601", intent.getStringExtra("standardId"));
        assertEquals("开团", intent.getStringExtra("type"));
    }

    @Test
    public void groupDetailShowsTheGoodsAndSharesOnceSignedIn() throws Exception {
        GroupDetailActivity d = detail(spell(open()));
        assertEquals(Arrays.asList("纯棉T恤", "男款纯棉短袖", "60", "单买价¥79", "剩余3人", "已拼0件"), Arrays.asList(
                text(d, R.id.seckill_detail_name), text(d, R.id.seckill_detail_descri), text(d, R.id.price_group),
                text(d, R.id.price_single), text(d, R.id.surplus_num), text(d, R.id.Spelled_num)));
        click(d, R.id.bottom_share);
        // Sharing while signed out goes to login, with the same tokentype that
        // ExchangeDetailsActivity sends.
        assertEquals("分享", started(d, loginActivity.class).getStringExtra("tokentype"));
        signIn();
        // With a share account set, the weixin option in the share sheet reports success.
        UMShareAPI.setAccount(SHARE_MEDIA.WEIXIN, Collections.singletonMap("uid", "wx1"));
        d = detail(spell(open()));
        click(d, R.id.bottom_share);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_share_weixin);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        d = detail(launch());
        // A launch detail shows how many launch coupons it costs.
        assertEquals("需要 1 券", text(d, R.id.need_quan));
    }

    @Test
    public void joiningAGroupPaysAndOpensTheResult() throws Exception {
        Store.User u = signIn();
        address(u);
        Store.Group g = open();
        OrderConfirGroup c = next(submitted(spell(g)), OrderConfirGroup.class);
        assertEquals("纯棉T恤", text(c, R.id.good_name));
        // Before joining, the confirm screen shows no win or loss badges.
        assertTrue(Collections.disjoint(texts(c.getWindow().getDecorView()), Arrays.asList("拼中", "未拼中")));
        click(c, R.id.submit);
        confirmTip();
        assertEquals("参团成功", ShadowToast.getTextOfLatestToast());
        Intent result = started(c, OrderDetailGroup.class);
        assertEquals("拼团", result.getStringExtra("type"));
        // After paying, user 1 is the group's only member, and 440 is left in the balance.
        assertEquals(Collections.singletonList(1), g.members);
        assertEquals(440.0, u.availableBalance, 0);
        // The result screen opens with the id of the one stored group order.
        assertEquals("" + server.store.groupOrders.get(0).orderId, result.getStringExtra("orderId"));
    }

    @Test
    public void joiningNeedsAnAddressAndEnoughMoney() throws Exception {
        Store.User u = signIn();
        OrderConfirGroup c = next(submitted(spell(open())), OrderConfirGroup.class);
        click(c, R.id.submit);
        confirmTip();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        address(u);
        // 59 is one below the price of 60, so submitting opens the recharge prompt instead of
        // paying.
        u.availableBalance = 59;
        c = next(submitted(spell(open())), OrderConfirGroup.class);
        click(c, R.id.submit);
        confirmTip();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("余额不足，是否去充值？"));
        confirmTip();
        started(c, RechargeActivity.class);
        // Turning down the payment must leave the group empty and the balance unchanged.
        assertTrue(open().members.isEmpty());
        assertEquals(59.0, u.availableBalance, 0);
    }

    @Test
    public void launchingAGroupSpendsACoupon() throws Exception {
        Store.User u = signIn();
        OpenGroupDetail o = next(submitted(launch()), OpenGroupDetail.class);
        assertEquals("纯棉T恤", text(o, R.id.item_good_name));
        click(o, R.id.submit);
        assertEquals("开团成功", ShadowToast.getTextOfLatestToast());
        Intent result = started(o, OrderDetailGroup.class);
        assertEquals("" + open().groupId, result.getStringExtra("groupId"));
        assertEquals(Integer.valueOf(1), open().launchUserId);
        // Launching records user 1 as the launcher and uses one coupon, leaving 1.
        assertEquals(1, u.groupCoupon);
        OrderDetailGroup r = start(OrderDetailGroup.class, result);
        assertEquals("恭喜您开团成功", text(r, R.id.title_type));
        click(r, R.id.share_img);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_share_circle);
        // The share account was cleared by @After, so sharing to moments fails.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        // With no coupons left, a second launch is refused before any group is opened.
        u.groupCoupon = 0;
        o = next(submitted(launch()), OpenGroupDetail.class);
        click(o, R.id.submit);
        assertEquals("开团券不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theResultShowsWhoWon() throws Exception {
        Store.User u = signIn();
        address(u);
        Store.Group g = open();
        List<String> orders = fill(u);
        OrderDetailGroup r = start(OrderDetailGroup.class, new Intent(context(), OrderDetailGroup.class)
                .putExtra("type", "拼团").putExtra("orderId", orders.get(0)));
        assertEquals("恭喜您参团成功", text(r, R.id.title_type));
        int[] badges = {R.id.status_2, R.id.status_3, R.id.status_4};
        for (int i = 0; i < badges.length; i++) {
            // Badges follow the join order used by fill, so badge i belongs to user i + 1. The
            // store keeps the winner as that user id in text form.
            assertEquals(g.winner.equals("" + (i + 1)) ? "拼中" : "未拼中", text(r, badges[i]));
        }
        // The winner text is shown only when the viewing user, id 1, is the winner.
        assertEquals(g.winner.equals("1"), r.findViewById(R.id.winnner_text).getVisibility() == View.VISIBLE);
        click(r, R.id.tv_right);
        next(r, CollageGroupActivity.class);
    }

    @Test
    public void myLaunchedGroupsShowTheirMembers() throws Exception {
        Store.User u = signIn();
        // Launches through the api, so the seeded user owns the group that member 2 then joins.
        api("userLaunchGroup", "token", u.token, "standardId", "601");
        join(member(2), open());
        MyOpenGroupActivity a = start(MyOpenGroupActivity.class);
        RecyclerView l = list(a.getWindow().getDecorView(), R.id.my_opengroup);
        assertTrue(texts(l).containsAll(Arrays.asList("开团中", "纯棉T恤")));
        tap(l, 0, R.id.goto_detail);
        OpenGroupDetail o = next(a, OpenGroupDetail.class);
        assertEquals("2人", text(o, R.id.tv_personnum));
        // Submit is hidden on a launched group's own detail.
        assertEquals(View.GONE, o.findViewById(R.id.submit).getVisibility());
        // Back before the detail comes: the answer finds the screen gone.
        synchronized (server.store) {
            // The screen is built and destroyed before the server's answer is handed over.
            Robolectric.buildActivity(OpenGroupDetail.class, o.getIntent()).setup().pause().stop().destroy();
        }
        // Settling now delivers that answer to the destroyed screen; the test passes as long as
        // this does not throw.
        settle();
    }

    private OrderListCanTuan orders() {
        return start(OrderListCanTuan.class, new Intent(context(), OrderListCanTuan.class).putExtra("type", "全部"));
    }

    private RecyclerView allTab(OrderListCanTuan a) {
        // The first fragment is the 全部 tab that orders() asks for.
        return list(a.getSupportFragmentManager().getFragments().get(0).getView(), R.id.rl_all_recyclerview);
    }

    @Test
    public void myGroupOrdersAreReceivedAndDeleted() throws Exception {
        Store.GroupOrder w = won();
        // Marks the winner's order as shipped, which is what makes the receive button appear.
        GroupApi.ship(server.store, w);
        OrderListCanTuan a = orders();
        assertEquals("已发货", text(allTab(a), R.id.tv_item_title));
        // Recreating the screen checks that the list reloads with the same state after a
        // configuration change.
        a = Robolectric.buildActivity(OrderListCanTuan.class, a.getIntent()).setup().recreate().get();
        settle();
        assertEquals("已发货", text(allTab(a), R.id.tv_item_title));
        tap(allTab(a), 0, R.id.tv_shouhuo);
        assertEquals("收货成功", ShadowToast.getTextOfLatestToast());
        // Receiving the order sets orderStatus to 3 and changes the row's title in place.
        assertEquals(3, w.orderStatus);
        assertEquals("已收货", text(allTab(a), R.id.tv_item_title));
        tap(allTab(a), 0, R.id.tv_tuikuan);
        confirmTip();
        // Confirming the delete removes the row and marks the stored order deleted.
        assertEquals(0, allTab(a).getAdapter().getItemCount());
        assertTrue(w.deleted);
    }

    @Test
    public void aWonOrderIsBoughtBack() throws Exception {
        Store.GroupOrder w = won();
        OrderListCanTuan a = orders();
        tap(allTab(a), 0, R.id.tv_dingdanhuishou);
        OrderReceiveActivity r = next(a, OrderReceiveActivity.class);
        // The buy-back screen shows 66.00, the amount that is later frozen as consumption points.
        assertEquals("66.00", text(r, R.id.good_price_top));
        assertTrue(text(r, R.id.receive_rule).startsWith("拼中商品未发货前可申请回收"));
        click(r, R.id.tv_submit_receive);
        confirmTip();
        assertEquals("回收成功", ShadowToast.getTextOfLatestToast());
        assertTrue(r.isFinishing());
        // A buy-back sets orderStatus to 4, freezes the 66 on the winner, and removes the order
        // from the list.
        assertEquals(4, w.orderStatus);
        assertEquals(66.0, server.store.byId(w.userId).recycleFreezeConsumePoint, 0);
        assertEquals(0, allTab(a).getAdapter().getItemCount());
    }

    @Test
    public void aWonOrderShowsItsLogistics() throws Exception {
        Store.GroupOrder w = won();
        GroupApi.ship(server.store, w);
        CollageOrderDetail d = start(CollageOrderDetail.class, new Intent(context(), CollageOrderDetail.class)
                .putExtra("orderId", "" + w.orderId));
        assertEquals("纯棉T恤", text(d, R.id.good_name));
        // The winner's order shows the other two members as 未拼中.
        assertEquals(2, Collections.frequency(texts(d.getWindow().getDecorView()), "未拼中"));
        click(d, R.id.tv_look_wuliu);
        // The first click is checked only for its int orderId extra; started() consumes that
        // intent, so the second click below launches a fresh one for next().
        assertEquals(w.orderId, started(d, LogisticsActivity.class).getIntExtra("orderId", 0));
        click(d, R.id.tv_look_wuliu);
        LogisticsActivity l = next(d, LogisticsActivity.class);
        // The tracking number is expected to be "SF" followed by the order number.
        assertEquals("SF" + w.orderNo, text(l, R.id.tv_yudan_number));
    }

    @Test
    public void theCouponLedgerListsGainsAndSpending() throws Exception {
        Store.User u = signIn();
        api("userLaunchGroup", "token", u.token, "standardId", "601");
        // The 订单 extra lets MainActivity show the view that contains the coupon row.
        Activity main = start(MainActivity.class, new Intent(context(), MainActivity.class).putExtra("dingdan", "订单"));
        click(main, R.id.rl_kaituanquan);
        Activity t = next(main, GroupTicketActivity.class);
        RecyclerView l = list(t.getWindow().getDecorView(), R.id.group_ticket_list);
        // After a launch, the ledger shows the -1 spent on it and a +2 reward, and the count reads
        // 1.
        assertTrue(texts(l).containsAll(Arrays.asList("-1", "开团消费", "+2", "首充奖励")));
        assertEquals("1", text(t, R.id.group_ticket_value));
        // Emptying the ledger makes a fresh screen show its empty view.
        server.store.coupons.clear();
        t = start(GroupTicketActivity.class);
        assertEquals(View.VISIBLE, t.findViewById(R.id.group_ticket_empty_ll).getVisibility());
    }
}
