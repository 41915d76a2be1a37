/*
 * Drives the shopping cart, checkout, payment and receiving-address screens through Robolectric
 * against the test server's in-memory store. Each test checks both what the screens show and what
 * ends up in server.store. Every test logs in first and keeps the token, which addToCart and
 * address send with direct api calls, so cart lines and addresses are seeded without going through
 * the UI. Later screens are started by replaying the Intent the previous screen launched, and
 * lists are laid out by hand before their rows are read. Totals in the assertions follow from 59.9
 * for standard 101 and 79 for standard 301.
 */
package com.zensatec.win.alliance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zensatec.win.alliance.app.MyAppliaction;
import com.zensatec.win.alliance.ui.activity.AddreceiptaddressActivity;
import com.zensatec.win.alliance.ui.activity.ConfirmOrderActivity;
import com.zensatec.win.alliance.ui.activity.EditreceiptAddressActivity;
import com.zensatec.win.alliance.ui.activity.ReceiptAddressActivity;
import com.zensatec.win.alliance.ui.activity.ShopDetailsActivity;
import com.zensatec.win.alliance.ui.dialog.PayResultDialog;
import com.zensatec.win.alliance.ui.dialog.ShopCardDeleteHintDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shoprest.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CartJobsTest extends AppTest {
    private String token;

    /**
     * Every test needs a logged-in user, and the token kept here is what addToCart and address
     * pass to the server.
     */
    @Before
    public void logIn() throws Exception {
        token = login();
    }

    @Test
    public void cartListsTheLinesAndTotalsTheCheckedOnes() throws Exception {
        Activity main = cartTab();
        // The cart tab is opened before anything is added, so the first total is the empty cart's.
        assertEquals("0", text(main, R.id.tv_total_money));
        addToCart(1, 101, 2);
        addToCart(3, 301, 1);
        // The lines were added through the api after the cart loaded, and switching to the home
        // tab and back is what makes the cart list show both of them.
        click(main, R.id.main_home_radioButton);
        click(main, R.id.main_circle_radioButton);
        assertEquals(2, list(main, R.id.rl_car_recyclerview).getAdapter().getItemCount());
        // The row of shop 0 holds standard 101, showing its name, unit price and quantity 2.
        assertTrue(texts(goods(main, 0)).containsAll(Arrays.asList("坚果礼盒", "￥59.9", "2")));
        goods(main, 0).findViewById(R.id.cb_goods).performClick();
        // Checking only that line gives 2 × 59.9 = 119.8.
        assertEquals("119.8", text(main, R.id.tv_total_money));
        click(main, R.id.iv_sel_all);
        // Select-all adds the one-unit 79 line: 119.8 + 79 = 198.8.
        assertEquals("198.8", text(main, R.id.tv_total_money));
        goods(main, 1).findViewById(R.id.cb_goods).performClick();
        assertEquals("119.8", text(main, R.id.tv_total_money));
        // The shop-level box of row 0 clears every line of that shop, which here is the only
        // checked line, so the total drops to 0.
        row(list(main, R.id.rl_car_recyclerview), 0).findViewById(R.id.iv_item_all).performClick();
        assertEquals("0", text(main, R.id.tv_total_money));
        goods(main, 1).performClick();
        // Tapping a goods line opens its detail screen with goodsId 3, the goods of the second
        // shop's line.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("goodsId", 0));
    }

    @Test
    public void plusAndMinusChangeTheQuantityWithinStock() throws Exception {
        // Stock of standard 101 is capped at 3 so the plus button has a ceiling to hit.
        server.store.standard(server.store.goods(1), 101).storeNum = 3;
        addToCart(1, 101, 2);
        Activity main = cartTab();
        click(main, R.id.iv_sel_all);
        tap(goods(main, 0), R.id.tv_add);
        // Each tap changes the server line directly; the line stays checked from select-all, so
        // the total is 3 × 59.9 = 179.7.
        assertEquals(3, server.store.cart.get(0).totalNum);
        assertEquals("179.7", text(main, R.id.tv_total_money));
        // A fourth unit would pass the stock of 3, so neither the server quantity nor the shown
        // number moves.
        tap(goods(main, 0), R.id.tv_add);
        assertEquals(3, server.store.cart.get(0).totalNum);
        assertEquals("3", text(goods(main, 0), R.id.tv_goods_number));
        // Three minus taps starting from 3 stop at 1, so the quantity never goes below one and the
        // total is 59.9.
        tap(goods(main, 0), R.id.tv_cut);
        tap(goods(main, 0), R.id.tv_cut);
        tap(goods(main, 0), R.id.tv_cut);
        assertEquals(1, server.store.cart.get(0).totalNum);
        assertEquals("59.9", text(main, R.id.tv_total_money));
    }

    @Test
    public void manageModeDeletesTheCheckedLinesAfterAsking() throws Exception {
        addToCart(1, 101, 2);
        // Only the second line's id is kept, because the first line is the one checked and deleted
        // below.
        int kept = addToCart(3, 301, 1);
        Activity main = cartTab();
        click(main, R.id.tv_manage);
        // Manage mode turns the checkout button tv_jiesuan into a delete button.
        assertEquals("删除", text(main, R.id.tv_jiesuan));
        click(main, R.id.tv_jiesuan);
        // With nothing checked, delete shows a toast instead of the confirmation dialog.
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        goods(main, 0).findViewById(R.id.cb_goods).performClick();
        click(main, R.id.tv_jiesuan);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof ShopCardDeleteHintDialog);
        // Cancelling the ShopCardDeleteHintDialog must leave both server lines in place.
        tap(ask.getWindow().getDecorView(), R.id.dialog_cancel);
        assertEquals(2, server.store.cart.size());
        click(main, R.id.tv_jiesuan);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_confirme);
        assertEquals(1, server.store.cart.size());
        // Confirming removes only the checked line, so the remaining line is the one added for
        // standard 301.
        assertEquals(kept, server.store.cart.get(0).shopCarId);
        assertEquals(1, list(main, R.id.rl_car_recyclerview).getAdapter().getItemCount());
    }

    @Test
    public void checkoutOpensTheOrderScreenWithTheCheckedLines() throws Exception {
        // a and b are cart line ids, which the order screen receives joined into one string.
        int a = addToCart(1, 101, 2), b = addToCart(3, 301, 1);
        Activity main = cartTab();
        click(main, R.id.tv_jiesuan);
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());
        click(main, R.id.iv_sel_all);
        click(main, R.id.tv_jiesuan);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The ids are joined in list order, each followed by a comma, the last one included.
        assertEquals(a + "," + b + ",", intent.getStringExtra("shopCarIds"));
        Activity order = start(ConfirmOrderActivity.class, intent);
        assertEquals("198.8", text(order, R.id.tv_price));
        // No address exists yet, so the no-address panel is shown and submitting is refused below.
        assertTrue(order.findViewById(R.id.ll_address_no).isShown());
        assertEquals(2, list(order, R.id.rv_goods).getAdapter().getItemCount());
        click(order, R.id.tv_submit);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        click(order, R.id.ll_address_no);
        assertEquals(AddreceiptaddressActivity.class.getName(),
                shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        // A third line with 4 units gives a different id list for checking the item count.
        int c = addToCart(2, 201, 4);
        // Lines a (2 units) and c (4 units) give 2 + 4 = 6 items.
        assertTrue(texts(confirm(a + "," + c + ",").getWindow().getDecorView()).contains("共6件商品"));
    }

    @Test
    public void balancePaymentPaysEachCartLineAsAnOrder() throws Exception {
        // The first address added is the one the order screen shows, and its id is expected on
        // every order.
        int addressId = address("小明");
        Activity order = confirm(addToCart(1, 101, 2) + "," + addToCart(3, 301, 1) + ",");
        assertEquals("收货人：小明", text(order, R.id.tv_address_name));
        click(order, R.id.rl_pay_balance);
        click(order, R.id.tv_submit);
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result instanceof PayResultDialog);
        assertEquals("支付成功", text(result.getWindow().getDecorView(), R.id.tv_notice_title));
        // Paying 198.8 from the balance leaves 301.2, so the balance before paying was 301.2 +
        // 198.8 = 500.
        assertEquals(301.2, server.store.byId(1).availableBalance, 1e-9);
        // Two cart lines become two orders, one per line, each with orderStatus 2 and the chosen
        // address.
        assertEquals(2, server.store.orders.size());
        for (Store.Order o : server.store.orders) {
            assertEquals(2, o.orderStatus);
            assertEquals(addressId, o.addressId);
        }
        assertTrue(server.store.cart.isEmpty());
        // The OK button of the result dialog closes the order screen.
        tap(result.getWindow().getDecorView(), R.id.tv_notice_ok);
        assertTrue(order.isFinishing());
    }

    @Test
    public void wechatAndAlipayLeaveTheOrderUnpaid() throws Exception {
        address("小明");
        // A single line of standard 201 is ordered first through the WeChat option.
        Activity order = confirm(addToCart(2, 201, 1) + ",");
        click(order, R.id.rl_pay_wechat);
        click(order, R.id.tv_submit);
        // The WeChat API reports the app as not installed, so submitting shows no payment result
        // and the screen stays open.
        assertFalse(MyAppliaction.api.isWXAppInstalled());
        assertFalse(ShadowDialog.getLatestDialog() instanceof PayResultDialog);
        assertFalse(order.isFinishing());
        // The second order is submitted with the screen's default payment choice, and its result
        // arrives asynchronously.
        order = confirm(addToCart(4, 401, 1) + ",");
        click(order, R.id.tv_submit);
        // Polls up to 300 times with 10 ms sleeps, about three seconds, calling settle() each
        // round until a PayResultDialog appears.
        for (int i = 0; i < 300 && !(ShadowDialog.getLatestDialog() instanceof PayResultDialog); i++) {
            Thread.sleep(10);
            settle();
        }
        assertEquals("支付失败", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_notice_title));
        // Both submissions still created orders, each left at orderStatus 1, and the starting
        // balance of 500 is untouched.
        assertEquals(2, server.store.orders.size());
        for (Store.Order o : server.store.orders) {
            assertEquals(1, o.orderStatus);
        }
        assertEquals(500, server.store.byId(1).availableBalance, 1e-9);
    }

    @Test
    public void balanceOptionNeedsEnoughMoney() throws Exception {
        address("小明");
        // 100 is below the 2 × 79 = 158 of the first order but enough for one unit of standard
        // 201.
        server.store.byId(1).availableBalance = 100;
        Activity order = confirm(addToCart(3, 301, 2) + ",");
        // The balance option is disabled when the order costs more than the balance.
        assertFalse(order.findViewById(R.id.iv_pay_balance).isEnabled());
        order = confirm(addToCart(2, 201, 1) + ",");
        assertTrue(order.findViewById(R.id.iv_pay_balance).isEnabled());
        click(order, R.id.rl_pay_balance);
        // The stored balance is lowered after the option was chosen, so submit fails with 余额不足
        // even though the screen had enabled the option.
        server.store.byId(1).availableBalance = 10;
        click(order, R.id.tv_submit);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.orders.isEmpty());
        // Both confirm calls added lines and neither became an order, so two cart lines remain.
        assertEquals(2, server.store.cart.size());
    }

    @Test
    public void leavingABuyNowOrderDeletesItsTemporaryLine() throws Exception {
        // A buy-now order carries shop, goods, standard and quantity instead of cart line ids, and
        // goumaitype marks it as buy-now.
        Intent intent = new Intent(context(), ConfirmOrderActivity.class).putExtra("shopId", 1).putExtra("goodsId", 1)
                .putExtra("standardId", 102).putExtra("number", 2).putExtra("goumaitype", "立即购买");
        Activity order = start(ConfirmOrderActivity.class, intent);
        // Two units of standard 102 cost 218, so 109 each.
        assertEquals("218", text(order, R.id.tv_price));
        assertTrue(server.store.cart.get(0).direct);
        // Pressing back closes the order screen and removes the temporary direct line from the
        // server.
        order.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        assertTrue(order.isFinishing());
        assertTrue(server.store.cart.isEmpty());
    }

    @Test
    public void addressListPicksTheOrdersAddress() throws Exception {
        address("小明");
        // Only the second address's id is kept, since the test switches the order to it.
        int other = address("小红");
        Activity order = confirm(addToCart(2, 201, 1) + ",");
        assertEquals("收货人：小明", text(order, R.id.tv_address_name));
        click(order, R.id.ll_address_have);
        Intent intent = shadowOf(order).getNextStartedActivity();
        // Opened from the order screen, the list gets type "order"; tapping a row then returns to
        // the order, unlike the plain list below.
        assertEquals("order", intent.getStringExtra("type"));
        Activity addresses = start(ReceiptAddressActivity.class, intent);
        // Row 0 is 小明, the first address, shown with the tv_moren marker.
        assertTrue(row(addresses, 0).findViewById(R.id.tv_moren).isShown());
        assertEquals("小红", text(row(addresses, 1), R.id.tv_name));
        // Picking a row in order mode closes the list and updates the open order screen.
        row(addresses, 1).performClick();
        settle();
        assertTrue(addresses.isFinishing());
        assertEquals("收货人：小红", text(order, R.id.tv_address_name));
        assertEquals("广东省深圳市福田区科技路2号", text(order, R.id.tv_address_text));
        click(order, R.id.rl_pay_balance);
        click(order, R.id.tv_submit);
        // The order is placed with the picked address, not the first one.
        assertEquals(other, server.store.orders.get(0).addressId);
    }

    @Test
    public void addAddressPicksTheRegionAndReloadsTheList() throws Exception {
        Activity addresses = start(ReceiptAddressActivity.class);
        assertEquals(0, list(addresses, R.id.rl_receip_recyclerview).getAdapter().getItemCount());
        click(addresses, R.id.tv_add_address);
        // The add screen is started from the Intent the empty list launched.
        Activity add = start(AddreceiptaddressActivity.class, shadowOf(addresses).getNextStartedActivity());
        type(add, R.id.et_name, "小明");
        type(add, R.id.et_phone, PHONE);
        type(add, R.id.et_receipt_edittext_address, "科技路2号");
        click(add, R.id.rl_receipt_city);
        // The picks are list positions for province, city and area, and positions 0, 1, 1 give
        // 广东省深圳市福田区.
        pickRegion(0, 1, 1);
        assertEquals("广东省深圳市福田区", text(add, R.id.tv_city));
        click(add, R.id.tv_receipt_baocun);
        assertTrue(add.isFinishing());
        Store.Address a = server.store.addresses.get(0);
        assertEquals("深圳市", a.city);
        assertEquals(1, a.addressStatus);
        // After saving, the reloaded list shows the new address.
        assertEquals("小明", text(row(addresses, 0), R.id.tv_name));
        // Without the order type, tapping a row leaves the list open.
        row(addresses, 0).performClick();
        assertFalse(addresses.isFinishing());
    }

    @Test
    public void addAddressChecksTheForm() throws Exception {
        Activity add = start(AddreceiptaddressActivity.class);
        // Each step holds the name, phone and detail address to type, plus the toast expected on
        // save. The fields are filled one more at a time so each check is reached in turn. The
        // ten-digit "2380000000" is rejected as an incorrect phone, and no region is ever picked.
        String[][] steps = {{"", "", "", "收货人姓名不能为空"}, {"小明", "", "", "收货人手机号不能为空"},
                {"小明", "2380000000", "", "收货人手机号不正确"}, {"小明", PHONE, "", "详细地址不能为空"},
                {"小明", PHONE, "科技路2号", "请选择所在地区"}};
        for (String[] s : steps) {
            type(add, R.id.et_name, s[0]);
            type(add, R.id.et_phone, s[1]);
            type(add, R.id.et_receipt_edittext_address, s[2]);
            click(add, R.id.tv_receipt_baocun);
            assertEquals(s[3], ShadowToast.getTextOfLatestToast());
        }
        // Every attempt failed, so nothing reached the store and the screen stays open.
        assertTrue(server.store.addresses.isEmpty());
        assertFalse(add.isFinishing());
    }

    @Test
    public void editAndDeleteAnAddressUnderAnOpenOrder() throws Exception {
        int id = address("小明");
        Activity order = confirm(addToCart(2, 201, 1) + ",");
        click(order, R.id.ll_address_have);
        Activity addresses = start(ReceiptAddressActivity.class, shadowOf(order).getNextStartedActivity());
        // tv_bianji opens the edit screen with the address's id as an extra.
        tap(row(addresses, 0), R.id.tv_bianji);
        Intent intent = shadowOf(addresses).getNextStartedActivity();
        assertEquals(id, intent.getIntExtra("addressId", 0));
        Activity edit = start(EditreceiptAddressActivity.class, intent);
        assertEquals("小明", text(edit, R.id.et_name_edittext));
        assertEquals("广东省深圳市福田区", text(edit, R.id.tv_address));
        // An empty name is refused before anything is saved.
        type(edit, R.id.et_name_edittext, "");
        click(edit, R.id.tv_baocun);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_name_edittext, "小刚");
        click(edit, R.id.rl_city);
        // Positions 1, 0, 1 give 北京市北京市西城区.
        pickRegion(1, 0, 1);
        click(edit, R.id.tv_baocun);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        // The list shows the new region with the unchanged detail address.
        assertEquals("北京市北京市西城区科技路2号", text(row(addresses, 0), R.id.tv_address));
        assertEquals("小刚", server.store.addresses.get(0).receiveName);
        click(order, R.id.rl_pay_balance);
        click(order, R.id.tv_submit);
        // Editing keeps the address id, so the open order is still placed with it.
        assertEquals(id, server.store.orders.get(0).addressId);
        // The same Intent opens a fresh edit screen, this time for deleting.
        edit = start(EditreceiptAddressActivity.class, intent);
        click(edit, R.id.tv_clear);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.addresses.isEmpty());
        // After the delete, the list under the order has no rows left.
        assertEquals(0, list(addresses, R.id.rl_receip_recyclerview).getAdapter().getItemCount());
    }


    /** Puts goods in the cart as the goods screen's 加入购物车 does; returns the cart line's id. */
    private int addToCart(int goodsId, int standardId, int n) throws Exception {
        // The response is ignored, and the line is looked up in server.store.cart by standard id.
        // If several lines share a standard, the first is returned, and a missing line fails the
        // test.
        api("addShopCar", "token", token, "goodsId", "" + goodsId, "standardId", "" + standardId, "totalNum", "" + n);
        for (Store.CartLine l : server.store.cart) {
            if (l.standardId == standardId) return l.shopCarId;
        }
        throw new AssertionError("not added");
    }

    /**
     * Adds a fixed address with the given receiver name and returns the addressId from the
     * response's address object.
     */
    private int address(String name) throws Exception {
        return api("addAddress", "token", token, "receiveName", name, "receivePhone", PHONE, "province", "广东省",
                "city", "深圳市", "area", "福田区", "address", "科技路2号").getAsJsonObject("address").get("addressId").getAsInt();
    }

    /**
     * The cart is the tab behind main_circle_radioButton.
     */
    private Activity cartTab() {
        Activity main = start(MainActivity.class);
        click(main, R.id.main_circle_radioButton);
        return main;
    }

    /** The order screen as the cart's 结算 opens it. */
    private Activity confirm(String shopCarIds) {
        // The ids must be in the "id,id," form that the cart produces.
        return start(ConfirmOrderActivity.class, new Intent(context(), ConfirmOrderActivity.class).putExtra("shopCarIds", shopCarIds));
    }

    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out to 1000 by 4000 px makes the RecyclerView bind view holders.
        // Without this, findViewHolderForAdapterPosition returns null and the caller gets a
        // NullPointerException. The position must also fit within that height.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View row(Activity a, int position) {
        return row(list(a, R.id.rl_receip_recyclerview), position);
    }

    /** The only goods row of the cart's shop at the given position. */
    private static View goods(Activity main, int shop) {
        // Goes two levels down: the shop row of the cart list, then row 0 of that shop's nested
        // goods list.
        return row((RecyclerView) row(list(main, R.id.rl_car_recyclerview), shop).findViewById(R.id.rv_goods), 0);
    }

    /**
     * Used where a click starts a server call whose effect is asserted right after.
     */
    private void tap(View root, int id) {
        click(root, id);
        settle();
    }


    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Picks a province, city and region in the region picker that is showing, then confirms. */
    private void pickRegion(int... picks) {
        // Collects the dialog's views depth first, so its lists come in layout order and are taken
        // as province, city, then area.
        List<View> views = views(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        int level = 0;
        for (View v : views) {
            // Position and id are both picks[level], because the index is read before it is
            // incremented. More ListViews than picks would throw ArrayIndexOutOfBoundsException.
            if (v instanceof ListView) ((ListView) v).performItemClick(null, picks[level], picks[level++]);
        }
        for (View v : views) {
            // Every TextView labelled 确定 is clicked to confirm the choice.
            if (v instanceof TextView && "确定".equals(((TextView) v).getText().toString())) v.performClick();
        }
        settle();
    }

    /**
     * Flattens a view tree depth first, each parent before its children.
     */
    private static List<View> views(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        // The children of a ListView are left out, so the rows inside a list are not walked.
        if (v instanceof ViewGroup && !(v instanceof ListView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
