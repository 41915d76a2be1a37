/*
 * Robolectric tests of the shop's regular order flow. Each test makes an order through the cart
 * api and moves it on the server store to a given status. It then opens the order list, detail,
 * payment, refund, review or logistics screens and checks toasts, dialogs, started intents and the
 * store's order, refund and comment records. The shared token makes order() sign in and add an
 * address only once per test, while every call pushes a new one-item cart through submitOrder. As
 * these tests use them, status 1 is pending, 2 paid, 3 closed, 4 shipped, 5 received and 7
 * reviewed.
 */
package com.zensatec.win.alliance;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zensatec.win.alliance.ui.activity.AllorderActivity;
import com.zensatec.win.alliance.ui.activity.EvaluationActivity;
import com.zensatec.win.alliance.ui.activity.LogisticsActivity;
import com.zensatec.win.alliance.ui.activity.OrderDetailsActivity;
import com.zensatec.win.alliance.ui.activity.RefundreturnActivity;
import com.zensatec.win.alliance.ui.activity.ShopReturnActivity;
import com.zensatec.win.alliance.ui.dialog.PayResultDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import shoprest.OrderApi;
import shoprest.Store;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderJobsTest extends AppTest {
    /**
     * Null until the first order() call. After that it holds login()'s token, which every api call
     * in the test reuses.
     */
    private String token;

    /** Orders goods 1 (30袋, 59.9) through the cart and moves it to status 1, 2 (paid), 4 (shipped) or 5 (received). */
    private Store.Order order(int status) throws Exception {
        // Only the first call logs in and adds an address, so every order ships to
        // addresses.get(0).
        if (token == null) {
            token = login();
            api("addAddress", "token", token, "receiveName", "小明", "receivePhone", PHONE, "province", "浙江省",
                    "city", "杭州市", "area", "西湖区", "address", "文三路1号");
        }
        api("addShopCar", "token", token, "goodsId", "1", "standardId", "101", "totalNum", "1");
        api("submitOrder", "token", token, "shopCarIds", "" + server.store.cart.get(0).shopCarId,
                "addressId", "" + server.store.addresses.get(0).addressId, "payWay", "1");
        // Takes orders.get(0) as the new order, so it relies on the store listing the newest order
        // first, as the paid row in myOrdersShowByStatus shows.
        Store.Order o = server.store.orders.get(0);
        // Steps are cumulative: 4 pays and then ships, and 5 also confirms receipt through the
        // api. Passing 3 only pays, the same as 2.
        if (status >= 2) OrderApi.paid(server.store, o);
        if (status >= 4) OrderApi.ship(server.store, o);
        if (status >= 5) api("confirmReceive", "token", token, "orderId", "" + o.orderId);
        return o;
    }

    /** Opens my orders on the tab MyFragment asks for (null: 全部) and returns the shown tab's list, laid out. */
    private RecyclerView orders(String shoptype) {
        Intent intent = new Intent(context(), AllorderActivity.class);
        // The extra is left out for null, so the activity opens on its default tab.
        if (shoptype != null) intent.putExtra("shoptype", shoptype);
        return list(start(AllorderActivity.class, intent));
    }

    private static RecyclerView list(Activity orders) {
        ViewPager pager = orders.findViewById(R.id.vp_recetivty_content);
        // Reads the page at the pager's current item, so it follows whichever tab the shoptype
        // extra picked. Only an attached fragment returned by getItem has a view.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return laidOut(page.findViewById(R.id.rl_all_recyclerview));
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Unspecified measure specs and a 1000×4000 layout make the RecyclerView bind its rows, so
        // holder lookups do not return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /** Taps a row (id 0) or one of its views. */
    private void tap(RecyclerView list, int position, int id) {
        // An id of 0 clicks the whole row and any other id clicks that child. It then settles
        // before the caller asserts.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        settle();
    }

    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    private void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        settle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void myOrdersShowByStatus() throws Exception {
        order(1);
        Store.Order paid = order(2);
        RecyclerView list = orders("待发货");
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list).containsAll(asList("待发货", "坚果礼盒", "提醒发货", "退款")));
        Activity all = start(AllorderActivity.class);
        list = list(all);
        assertEquals(2, list.getAdapter().getItemCount());
        tap(list, 0, 0);
        Intent detail = shadowOf(all).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("待发货", detail.getStringExtra("发货"));
        assertEquals(paid.orderId, detail.getIntExtra("orderId", 0));
        AllorderActivity turned = Robolectric.buildActivity(AllorderActivity.class).setup().recreate().get();
        settle();
        assertEquals(2, laidOut(turned.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.rl_all_recyclerview)).getAdapter().getItemCount());
        // Eleven more pending orders make 13 in all. Loading more shows all 13, while the restart
        // and resume cycle reloads the list to 12, one fewer than were loaded.
        for (int i = 0; i < 11; i++) order(1);
        ActivityController<AllorderActivity> back = Robolectric.buildActivity(AllorderActivity.class).setup();
        settle();
        ((SmartRefreshLayout) list(back.get()).getParent()).autoLoadMore();
        settle();
        assertEquals(13, list(back.get()).getAdapter().getItemCount());
        back.pause().stop().restart().start().resume();
        settle();
        assertEquals(12, list(back.get()).getAdapter().getItemCount());
    }

    @Test
    public void payAPendingOrderFromTheWallet() throws Exception {
        Store.Order o = order(1);
        RecyclerView list = orders("待付款");
        tap(list, 0, R.id.tv_lijifukuan);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("余额(500.0)", text(pay.getWindow().getDecorView(), R.id.tv_balance));
        tap(pay, R.id.tv_balance);
        assertEquals(2, o.orderStatus);
        // 500 minus the 59.9 price leaves 440.1, compared within 1e-9 because of double rounding.
        assertEquals(440.1, server.store.byId(1).availableBalance, 1e-9);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayResultDialog);
        assertEquals("支付成功", toast());
        // The paid order no longer belongs on the 待付款 tab, so the list empties.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void payRulesAlipayAndShortBalance() throws Exception {
        Store.Order o = order(1);
        RecyclerView list = orders("待付款");
        tap(list, 0, R.id.tv_lijifukuan);
        tap(ShadowDialog.getLatestDialog(), R.id.tv_zhifubao);
        // Polls for up to 5 seconds until a PayResultDialog is the latest dialog; if none appears,
        // the next asserts see the pay dialog instead.
        for (long end = System.currentTimeMillis() + 5000; !(ShadowDialog.getLatestDialog() instanceof PayResultDialog)
                && System.currentTimeMillis() < end; ) settle(); // payAli answers from its own thread
        assertEquals(1, o.orderStatus);
        assertEquals("支付失败", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_notice_title));
        // A balance of 10 is below the 59.9 price, so the balance choice is refused and the order
        // stays pending.
        server.store.byId(1).availableBalance = 10;
        Activity detail = start(OrderDetailsActivity.class, new Intent(context(), OrderDetailsActivity.class)
                .putExtra("付款", "待付款").putExtra("orderId", o.orderId));
        click(detail, R.id.tv_fukuan);
        tap(ShadowDialog.getLatestDialog(), R.id.tv_balance);
        assertEquals("余额不足，请选择其他方式支付", toast());
        assertEquals(1, o.orderStatus);
        // Moves the store clock 31 minutes, 31 × 60000 ms, ahead. Paying is then refused with
        // 订单状态异常 and the order closes to status 3.
        server.store.timeShift = 31 * 60_000L;
        click(detail, R.id.tv_fukuan);
        tap(ShadowDialog.getLatestDialog(), R.id.tv_zhifubao);
        assertEquals("订单状态异常", toast());
        assertEquals(3, o.orderStatus);
    }

    @Test
    public void cancelAPendingOrder() throws Exception {
        Store.Order o = order(1);
        // Stock is read after ordering, so cancelling must raise it by exactly 1.
        int stock = server.store.standard(server.store.goods(1), 101).storeNum;
        RecyclerView list = orders("待付款");
        tap(list, 0, R.id.tv_quxiaodingdan);
        confirm();
        assertEquals("订单取消成功", toast());
        assertEquals(3, o.orderStatus);
        assertEquals(stock + 1, server.store.standard(server.store.goods(1), 101).storeNum);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void remindTheSellerToShip() throws Exception {
        // Reminding the seller is expected to move the paid order to status 4.
        Store.Order o = order(2);
        tap(orders("待发货"), 0, R.id.tv_tixingfahuo);
        assertEquals("已提醒商家发货", toast());
        assertEquals(4, o.orderStatus);
    }

    @Test
    public void confirmReceipt() throws Exception {
        Store.Order o = order(4);
        RecyclerView list = orders("待收货");
        tap(list, 0, R.id.tv_querenshouhuo);
        confirm();
        assertEquals("收货成功", toast());
        // Receipt sets status 5, and the order leaves the 待收货 tab.
        assertEquals(5, o.orderStatus);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void confirmReceiptFromTheDetailLeadsToReviews() throws Exception {
        Store.Order o = order(4);
        Activity detail = start(OrderDetailsActivity.class, new Intent(context(), OrderDetailsActivity.class)
                .putExtra("收货", "待收货").putExtra("orderId", o.orderId));
        click(detail, R.id.tv_ok_shouhuo);
        confirm();
        assertEquals(5, o.orderStatus);
        // After receipt the detail sends the user to the order list on the 待评价 tab.
        assertEquals("待评价", shadowOf(detail).getNextStartedActivity().getStringExtra("shoptype"));
    }

    @Test
    public void applyForARefund() throws Exception {
        Store.Order o = order(2);
        RecyclerView list = orders("待发货");
        // The list's context is the hosting activity, whose started intents are read below.
        Activity orders = (Activity) list.getContext();
        tap(list, 0, R.id.tv_tuikuan);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Picks the second reason and reads its label, so the stored reason is compared without
        // writing out its text.
        tap(dialog, R.id.rb_button2);
        String reason = text(dialog.getWindow().getDecorView(), R.id.rb_button2);
        tap(dialog, R.id.tv_fahuo_queren);
        assertEquals("申请成功,正在核实,请稍后", toast());
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(RefundreturnActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("待发货", next.getStringExtra("tile"));
        assertEquals(reason, server.store.refunds.get(0).reason);
        assertEquals(1, o.refundStatus);
        // A second refund request for the same order is refused by the api.
        assertEquals("该订单不能申请退款", api("refundOrder", "token", token, "orderId", "" + o.orderId).get("msg").getAsString());
    }

    @Test
    public void refundFromTheDetailThenHidesTheButton() throws Exception {
        Store.Order o = order(4);
        Intent intent = new Intent(context(), OrderDetailsActivity.class).putExtra("收货", "待收货").putExtra("orderId", o.orderId);
        Activity detail = start(OrderDetailsActivity.class, intent);
        click(detail, R.id.tv_shenqing_tuikuan);
        // Confirming without picking a reason stores 其他.
        tap(ShadowDialog.getLatestDialog(), R.id.tv_shouhuo_dialog_queren);
        assertEquals("其他", server.store.refunds.get(0).reason);
        assertTrue(detail.isFinishing());
        assertEquals(RefundreturnActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Reopening with the same intent shows the refund button hidden, and confirming receipt
        // during the open refund is refused.
        detail = start(OrderDetailsActivity.class, intent);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_shenqing_tuikuan).getVisibility());
        click(detail, R.id.tv_ok_shouhuo);
        confirm();
        assertEquals("订单状态异常", toast());
    }

    @Test
    public void deleteAClosedOrder() throws Exception {
        Store.Order o = order(1);
        // Cancels through the api so the 全部 row offers deletion; tv_ok confirms the custom dialog.
        api("cancleOrder", "token", token, "orderId", "" + o.orderId);
        RecyclerView list = orders(null);
        tap(list, 0, R.id.tv_shanchudingdan);
        tap(ShadowDialog.getLatestDialog(), R.id.tv_ok);
        assertEquals("删除成功", toast());
        assertTrue(o.deleted);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void trackAnOrder() throws Exception {
        Store.Order o = order(4);
        RecyclerView list = orders("待收货");
        tap(list, 0, R.id.tv_chakanwuliu);
        Activity track = next((Activity) list.getContext());
        assertTrue(track instanceof LogisticsActivity);
        // The waybill shown is the order's expressNo, and the carrier and first trace line come
        // from the store's shipping record.
        assertEquals(o.expressNo, text(track.getWindow().getDecorView(), R.id.tv_yudan_number));
        assertEquals("顺丰速运", text(track.getWindow().getDecorView(), R.id.tv_kuaidi));
        assertTrue(texts(track.findViewById(R.id.listviewRV)).contains("商家已发货，快件已揽收"));
    }

    @Test
    public void orderDetail() throws Exception {
        Store.Order o = order(4);
        Activity detail = start(OrderDetailsActivity.class, new Intent(context(), OrderDetailsActivity.class)
                .putExtra("收货", "待收货").putExtra("orderId", o.orderId));
        List<String> shown = texts(detail.getWindow().getDecorView());
        // The countdown of 6 days 23 hours 59 minutes left before auto-confirm expects the detail
        // to open right after order(4) ships the order.
        assertTrue(shown.toString(), shown.containsAll(asList("坚果礼盒", "30袋", "￥59.9", o.orderNo,
                o.payTime, o.sendTime, "剩6天23小时59分自动确认", "查看物流", "确认收货")));
    }

    @Test
    public void reviewAReceivedOrderWithPhotos() throws Exception {
        Store.Order o = order(5);
        RecyclerView list = orders("待评价");
        tap(list, 0, R.id.tv_pingjia);
        Activity review = next((Activity) list.getContext());
        // Grants storage read so that tapping the first image slot starts the picker for a result
        // instead of asking for permission.
        shadowOf((android.app.Application) context()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        laidOut(review.findViewById(R.id.rv_image_pick)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_item_activity_feedback).performClick();
        Intent grid = shadowOf(review).getNextStartedActivityForResult().intent;
        ArrayList<ImageItem> picked = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.gif"}) {
            // The name is passed as the suffix, so the files end in a.jpg and b.gif; three bytes
            // give each file content.
            File f = File.createTempFile("pic", name);
            Files.write(f.toPath(), new byte[]{1, 2, 3});
            ImageItem item = new ImageItem();
            item.path = f.getPath();
            picked.add(item);
        }
        shadowOf(review).receiveResult(grid, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        // rb_button3 gives comment level 3, and 很好吃 is 3 characters, hence 3/100.
        click(review, R.id.rb_button3);
        ((EditText) review.findViewById(R.id.et_pingjia)).setText("很好吃");
        assertEquals("3/100", text(review.getWindow().getDecorView(), R.id.tv_num));
        click(review, R.id.tv_evalution_submit);
        assertEquals("评论成功", toast());
        assertEquals("待评价", shadowOf(review).getNextStartedActivity().getStringExtra("shoptype"));
        assertEquals(7, o.orderStatus);
        // The last stored comment is the one just submitted; only one of the two picked files ends
        // up as its picture.
        Store.Comment c = server.store.comments.get(server.store.comments.size() - 1);
        assertEquals(3, c.commentLevel);
        assertEquals(1, c.commentPic.size());
        // The new comment is then read back through the goods comment api as the first entry for
        // goods 1.
        JsonObject shown = api("getGoodsComments", "goodsId", "1", "page", "1", "limit", "10")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("很好吃", shown.get("goodsComment").getAsString());
    }

    @Test
    public void sendRefundedGoodsBackAndTrackThem() throws Exception {
        Store.Order o = order(4);
        api("refundOrder", "token", token, "orderId", "" + o.orderId, "reason", "不想要了");
        Store.Refund f = server.store.refunds.get(0);
        OrderApi.refundDecide(server.store, f.refundId, true, null);
        Activity refunds = start(RefundreturnActivity.class);
        RecyclerView list = laidOut(refunds.findViewById(R.id.rv_list));
        assertTrue(texts(list).containsAll(asList("商家同意退款", "不想要了", "坚果礼盒")));
        tap(list, 0, R.id.tv_shop_jihui);
        Activity back = next(refunds);
        assertTrue(back instanceof ShopReturnActivity);
        click(back, R.id.tv_return_submit);
        assertEquals("快递单号不能为空", toast());
        ((EditText) back.findViewById(R.id.et_return_order)).setText("YT123");
        click(back, R.id.tv_return_submit);
        assertEquals("请选择快递公司", toast());
        click(back, R.id.tv_kuaidi_name);
        tap(laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.rl_kuaidi_recyclerview)), 1, 0);
        assertEquals("圆通速递", text(back.getWindow().getDecorView(), R.id.tv_kuaidi_name));
        click(back, R.id.tv_return_submit);
        assertEquals("提交成功", toast());
        assertTrue(back.isFinishing());
        assertEquals(3, f.dealStatus);
        refunds = start(RefundreturnActivity.class);
        list = laidOut(refunds.findViewById(R.id.rv_list));
        assertTrue(texts(list).contains("商家验货"));
        tap(list, 0, R.id.tv_chakanwuliu);
        Activity track = next(refunds);
        assertEquals("YT123", text(track.getWindow().getDecorView(), R.id.tv_yudan_number));
        assertEquals("圆通速递", text(track.getWindow().getDecorView(), R.id.tv_kuaidi));
        assertTrue(texts(track.findViewById(R.id.listviewRV)).contains("买家已寄回"));
    }
}
