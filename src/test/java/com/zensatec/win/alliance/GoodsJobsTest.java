/*
 * Covers the goods side of the app: shop pages, goods detail, spec choice, buy-now, favourites,
 * reviews and browsing history, run through Robolectric against the test server's store. Tests
 * seed data by adding objects to server.store or through api calls. Screens are started from
 * Intents built here or taken from the previous screen through next(). Assertions check both the
 * shown text and the resulting store. Several tests begin as a guest and call login() only partway
 * through, to check that guarded actions send the user to the login screen first.
 */
package com.zensatec.win.alliance;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zensatec.win.alliance.login.loginActivity;
import com.zensatec.win.alliance.ui.activity.CollectionActivity;
import com.zensatec.win.alliance.ui.activity.ConfirmOrderActivity;
import com.zensatec.win.alliance.ui.activity.FootprintActivity;
import com.zensatec.win.alliance.ui.activity.MerchantDetailsActivity;
import com.zensatec.win.alliance.ui.activity.ShopDetailsActivity;
import com.zensatec.win.alliance.ui.activity.ShopEvaluationActivity;
import com.zensatec.win.alliance.ui.dialog.ShareGoodsDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import shoprest.Store;
import shoprest.UserApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsJobsTest extends AppTest {
    /**
     * Opens the goods detail screen for one goods id, passing it as the goodsId extra.
     */
    private Activity goods(int goodsId) {
        return start(ShopDetailsActivity.class, new Intent(context(), ShopDetailsActivity.class).putExtra("goodsId", goodsId));
    }

    /** Lays the list out and returns the text of view id in each shown row. */
    private static List<String> rows(RecyclerView list, int id) {
        // Layout at 1000 by 4000 px creates the rows; only rows that fit that height are read, in
        // screen order.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(text(list.getChildAt(i), id));
        }
        return out;
    }

    private void tap(View root, int id) {
        click(root, id);
        settle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private Intent next(Activity from, Class<?> type) {
        // getNextStartedActivity removes the Intent from the shadow's queue, so each launch is
        // checked once, and a different target class fails the test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the spec dialog of a goods' detail page. */
    private View specs(Activity detail) {
        // The add-to-cart button opens the spec dialog; its decor view is returned so its views
        // can be found.
        click(detail, R.id.tv_add_gouwuche);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void shopShowsInfoSortsGoodsAndFavourite() throws Exception {
        login();
        // A third goods for shop 1 is added straight to the store, giving every sort button one
        // more row to place.
        Store.Goods juice = new Store.Goods();
        juice.goodsId = 90;
        juice.shopId = 1;
        juice.goodsName = "果汁";
        juice.onSale = 1;
        juice.monthSale = 200;
        juice.standardPrice = 99;
        juice.jifen = 5;
        server.store.goods.add(juice);
        Activity shop = start(MerchantDetailsActivity.class, new Intent(context(), MerchantDetailsActivity.class).putExtra("shopId", 1));
        View v = shop.getWindow().getDecorView();
        // Title and counts of shop 1; the goods count of 3 includes the goods just added.
        assertEquals(Arrays.asList("鲜味小铺", "1", "3", "0"), Arrays.asList(text(v, R.id.tv_title),
                text(v, R.id.tv_haoping_nums), text(v, R.id.tv_shop_nums), text(v, R.id.tv_shoucang_nums)));
        RecyclerView list = shop.findViewById(R.id.merchant_recyclerview);
        // The default order puts the new goods last.
        assertEquals(Arrays.asList("坚果礼盒", "柠檬茶", "果汁"), rows(list, R.id.tv_title));
        click(shop, R.id.tv_button2);
        assertEquals(Arrays.asList("坚果礼盒", "果汁", "柠檬茶"), rows(list, R.id.tv_title));
        click(shop, R.id.tv_button3);
        assertEquals(Arrays.asList("果汁", "坚果礼盒", "柠檬茶"), rows(list, R.id.tv_title));
        ((SmartRefreshLayout) shop.findViewById(R.id.sr_smartrefreshlayout)).autoLoadMore();
        settle();
        click(shop, R.id.tv_button4);
        assertEquals(Arrays.asList("果汁", "柠檬茶", "坚果礼盒"), rows(list, R.id.tv_title));
        click(shop, R.id.iv_dp_shoucang);
        assertEquals("收藏成功", toast());
        // UserApi.collected reads the store directly. The goods test passes 2 where this one
        // passes 1 in the middle slot, matching footprint marks that use type 2 for goods.
        assertTrue(UserApi.collected(server.store, 1, 1, 1));
        click(shop, R.id.iv_dp_shoucang);
        assertEquals("取消收藏成功", toast());
        assertFalse(UserApi.collected(server.store, 1, 1, 1));
        // Tapping a goods row opens its detail with goodsId 90 and closes the shop page.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(90, next(shop, ShopDetailsActivity.class).getIntExtra("goodsId", 0));
        assertTrue(shop.isFinishing());
    }

    @Test
    public void goodsDetailShowsGoodsAndRecordsFootprint() throws Exception {
        login();
        Activity detail = goods(1);
        View v = detail.getWindow().getDecorView();
        // The detail header, the first review and the shop block for goods 1.
        assertEquals(Arrays.asList("￥59.9", "积分20", "坚果礼盒", "(1)", "小明", "味道不错，包装很好", "鲜味小铺", "在售商品2"),
                Arrays.asList(text(v, R.id.tv_qian), text(v, R.id.tv_jifen), text(v, R.id.tv_shop_title),
                        text(v, R.id.tv_number), text(v, R.id.tv_nickname), text(v, R.id.tv_pinglun_neirong),
                        text(v, R.id.tv_dianpu_title), text(v, R.id.tv_xiaoshou_num)));
        // Opening the detail as user 1 records a footprint with type 2 and id 1.
        Store.Mark mark = server.store.footprints.get(0);
        assertEquals(Arrays.asList(1, 2, 1), Arrays.asList(mark.userId, mark.type, mark.id));
        click(detail, R.id.tv_jinru_dianpu);
        assertEquals(1, next(detail, MerchantDetailsActivity.class).getIntExtra("shopId", 0));
        // Goods 5 is off sale, so the screen shows a toast and finishes itself.
        Activity off = goods(5);
        assertEquals("商品已下架", toast());
        assertTrue(off.isFinishing());
    }

    @Test
    public void favouriteGoodsTogglesAndAGuestIsSentToLogin() throws Exception {
        // No login yet, so favouriting sends the guest to the login screen with tokentype
        // "token失效" and stores nothing.
        Activity guest = goods(1);
        click(guest, R.id.ll_shoucang);
        Intent login = next(guest, loginActivity.class);
        assertEquals("token失效", login.getStringExtra("tokentype"));
        assertFalse(start(loginActivity.class, login).isFinishing());
        assertTrue(server.store.collections.isEmpty());
        login();
        Activity detail = goods(1);
        click(detail, R.id.ll_shoucang);
        assertEquals("收藏成功", toast());
        assertTrue(UserApi.collected(server.store, 1, 2, 1));
        // The server's goods detail for user 1 now reports isColl 1.
        assertEquals(1, api("getGoodsDetail", "goodsId", "1", "userId", "1").getAsJsonObject("goods").get("isColl").getAsInt());
        click(detail, R.id.ll_shoucang);
        assertEquals("取消收藏成功", toast());
        assertFalse(UserApi.collected(server.store, 1, 2, 1));
    }

    @Test
    public void callTheShopDialsItsPhoneOnceAllowed() {
        Activity detail = goods(1);
        // Dialling needs CALL_PHONE, which the screen requests with request code 200.
        click(detail, R.id.ll_phone);
        String[] perms = {Manifest.permission.CALL_PHONE};
        assertEquals(200, shadowOf(detail).getLastRequestedPermission().requestCode);
        // Robolectric records the permission request as a started activity with
        // ACTION_REQUEST_PERMISSIONS; taking it off the queue here leaves only the dial Intent for
        // the later checks.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(detail).getNextStartedActivity().getAction());
        // A denied result starts nothing.
        detail.onRequestPermissionsResult(200, perms, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(detail).getNextStartedActivity());
        // The permission is granted on the application before the granted result arrives, so the
        // app's permission state matches that result.
        shadowOf(detail.getApplication()).grantPermissions(perms);
        detail.onRequestPermissionsResult(200, perms, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial Intent carries the shop's phone number as a tel: URI.
        assertEquals("tel:02088880001", dial.getDataString());
    }

    @Test
    public void shareGoodsNeedsLoginAndAnInstalledApp() throws Exception {
        Activity detail = goods(1);
        click(detail, R.id.iv_detail_share);
        // A guest is sent to login with tokentype 分享.
        assertEquals("分享", next(detail, loginActivity.class).getStringExtra("tokentype"));
        login();
        click(detail, R.id.iv_detail_share);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareGoodsDialog);
        // With no WeChat account set the share fails, the dialog closes and 分享失败 is shown.
        tap(share.getWindow().getDecorView(), R.id.tv_share_weixin);
        assertFalse(share.isShowing());
        assertEquals("分享失败", toast());
        // Setting an account makes the moments share succeed; the finally block clears it so later
        // tests start without one.
        UMShareAPI.setAccount(SHARE_MEDIA.WEIXIN, Collections.singletonMap("uid", "wx1"));
        try {
            click(detail, R.id.iv_detail_share);
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_share_circle);
            assertEquals("分享成功", toast());
        } finally {
            UMShareAPI.setAccount(SHARE_MEDIA.WEIXIN, null);
        }
    }

    @Test
    public void reviewsAreListedByLevel() {
        // Adds a level 2 and a level 3 review for goods 1, next to the review already there, each
        // with a phone-number nickname and one picture.
        for (int level = 2; level <= 3; level++) {
            Store.Comment c = new Store.Comment();
            c.goodsId = 1;
            c.commentLevel = level;
            c.nickName = "13800000002";
            c.userPhoto = "";
            c.goodsComment = level == 2 ? "一般般" : "太差了";
            c.commentTime = "2020-06-0" + level + " 10:00:00";
            c.commentPic.add("upload/c/" + level + ".png");
            server.store.comments.add(c);
        }
        Activity detail = goods(1);
        click(detail, R.id.ll_look_all);
        Activity reviews = start(ShopEvaluationActivity.class, next(detail, ShopEvaluationActivity.class));
        // The tab strip's first child holds one view per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) reviews.findViewById(R.id.evluation_evaluation_tab)).getChildAt(0);
        ViewPager pager = reviews.findViewById(R.id.vp_evaluation_content);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // An EXACTLY 1000 px spec is used because page views only exist once the pager is measured
        // and laid out.
        int size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        List<List<String>> shown = new ArrayList<>();
        // For each of the four tabs, the review texts and then the nicknames of its page are
        // appended, so shown ends with eight lists.
        for (int i = 0; i < 4; i++) {
            tabs.getChildAt(i).performClick();
            pager.measure(size, size);
            pager.layout(0, 0, 1000, 1000);
            settle();
            RecyclerView list = pages.getItem(i).getView().findViewById(R.id.rl_img_recyclerciew);
            shown.add(rows(list, R.id.tv_neirong));
            shown.add(rows(list, R.id.tv_nickname));
        }
        // Tab 0 lists all three reviews and tabs 1 to 3 one each, and the phone nickname is shown
        // masked as 138****0002.
        assertEquals(Arrays.asList(Arrays.asList("太差了", "一般般", "味道不错，包装很好"), Arrays.asList("138****0002", "138****0002", "小明"),
                Arrays.asList("味道不错，包装很好"), Arrays.asList("小明"), Arrays.asList("一般般"), Arrays.asList("138****0002"),
                Arrays.asList("太差了"), Arrays.asList("138****0002")), shown);
    }

    @Test
    public void pickASpecAndAddToCartWithinStock() throws Exception {
        login();
        // Stock of goods 3's first standard is set to 2.
        server.store.goods(3).standards.get(0).storeNum = 2;
        Activity detail = goods(3);
        View dialog = specs(detail);
        // Adding before any spec is picked only shows a toast.
        tap(dialog, R.id.tv_add_car);
        assertEquals("请选择规格", toast());
        ViewGroup tags = dialog.findViewById(R.id.tf_dialog_flowlayout);
        // The second tag's standard has no stock, so picking it shows a toast and 库存0件.
        tags.getChildAt(1).performClick();
        assertEquals("库存不足", toast());
        assertEquals("库存0件", text(dialog, R.id.tv_kucun));
        tags.getChildAt(0).performClick();
        assertEquals("库存2件", text(dialog, R.id.tv_kucun));
        // Three plus clicks stop at the stock of 2.
        for (int i = 0; i < 3; i++) {
            click(dialog, R.id.tv_jiahao);
        }
        assertEquals("2", text(dialog, R.id.tv_num));
        tap(dialog, R.id.tv_add_car);
        assertEquals("加入购物车成功", toast());
        Store.CartLine line = server.store.cart.get(0);
        // The line holds user 1, standard 301, 2 units and shop 2.
        assertEquals(Arrays.asList(1, 301, 2, 2), Arrays.asList(line.userId, line.standardId, line.totalNum, line.shopId));
        // Adding the same standard again at the dialog's starting quantity adds no line and does
        // not raise the quantity past the stock of 2.
        dialog = specs(detail);
        ((ViewGroup) dialog.findViewById(R.id.tf_dialog_flowlayout)).getChildAt(0).performClick();
        tap(dialog, R.id.tv_add_car);
        assertEquals(1, server.store.cart.size());
        assertEquals(2, server.store.cart.get(0).totalNum);
    }

    @Test
    public void buyNowOpensTheOrderWithATemporaryLine() throws Exception {
        String token = login();
        Activity detail = goods(3);
        click(detail, R.id.tv_details_fukuan);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Buy-now uses the same spec dialog and asks for a spec the same way.
        tap(dialog, R.id.tv_goumai);
        assertEquals("请选择规格", toast());
        ((ViewGroup) dialog.findViewById(R.id.tf_dialog_flowlayout)).getChildAt(0).performClick();
        // One plus click raises the quantity to 2.
        click(dialog, R.id.tv_jiahao);
        tap(dialog, R.id.tv_goumai);
        Intent order = next(detail, ConfirmOrderActivity.class);
        Bundle b = order.getExtras();
        assertEquals(Arrays.asList(2, 3, 301, 2, "立即购买"), Arrays.asList(b.getInt("shopId"), b.getInt("goodsId"),
                b.getInt("standardId"), b.getInt("number"), b.getString("goumaitype")));
        // Starting the order screen creates a line flagged direct, and the cart listing leaves it
        // out, so the cart reads as empty.
        start(ConfirmOrderActivity.class, order);
        Store.CartLine line = server.store.cart.get(0);
        assertTrue(line.direct);
        assertEquals(Arrays.asList(301, 2), Arrays.asList(line.standardId, line.totalNum));
        assertEquals("购物车是空的", api("getShopCarGoods", "token", token).get("msg").getAsString());
    }

    @Test
    public void favouritesListGoodsAndShopsAndUnfavourite() throws Exception {
        String token = login();
        // Seeds one goods favourite and one shop favourite through the api.
        api("collectOrCancleGoods", "token", token, "goodsId", "1");
        api("collectOrCancleShop", "token", token, "shopId", "1");
        Activity favourites = start(CollectionActivity.class);
        RecyclerView goods = favourites.findViewById(R.id.rl_babyfragment_recyclerview);
        assertEquals(Arrays.asList("坚果礼盒"), rows(goods, R.id.tv_mianmo));
        assertEquals("￥59.9", text(goods.getChildAt(0), R.id.tv_baby_yuna));
        goods.getChildAt(0).performClick();
        assertEquals(1, next(favourites, ShopDetailsActivity.class).getIntExtra("goodsId", 0));
        // Unfavouriting from the row removes it from the list.
        tap(goods.getChildAt(0), R.id.iv_shoucang);
        assertEquals("取消收藏成功", toast());
        assertEquals(0, goods.getAdapter().getItemCount());
        // Switches to the shops tab, which has its own list.
        click(favourites, R.id.ll_dianpu);
        RecyclerView shops = favourites.findViewById(R.id.rl_shopfragment_recyclerview);
        assertEquals(Arrays.asList("鲜味小铺"), rows(shops, R.id.tv_title));
        assertEquals("在售商品2", text(shops.getChildAt(0), R.id.tv_selling));
        shops.getChildAt(0).performClick();
        assertEquals(1, next(favourites, MerchantDetailsActivity.class).getIntExtra("shopId", 0));
        tap(shops.getChildAt(0), R.id.iv_shop_imageview);
        assertEquals("取消收藏成功", toast());
        assertEquals(0, shops.getAdapter().getItemCount());
        // Both favourites are now gone from the store.
        assertTrue(server.store.collections.isEmpty());
    }

    @Test
    public void browsingHistoryListsVisitsAndClears() throws Exception {
        String token = login();
        // Each detail request records a footprint: goods 1 looked up by token, shop 2 by userId.
        api("getGoodsDetail", "goodsId", "1", "token", token);
        api("getShopInfo", "shopId", "2", "userId", "1");
        Activity history = start(FootprintActivity.class);
        RecyclerView list = history.findViewById(R.id.rl_footprint_recyclerview);
        // The shop, visited second, is listed first.
        assertEquals(Arrays.asList("潮流衣橱", "坚果礼盒"), rows(list, R.id.tv_title));
        list.getChildAt(0).performClick();
        assertEquals(2, next(history, MerchantDetailsActivity.class).getIntExtra("shopId", 0));
        list.getChildAt(1).performClick();
        assertEquals(1, next(history, ShopDetailsActivity.class).getIntExtra("goodsId", 0));
        // Clearing asks first, and confirming empties both the store and the adapter's data.
        click(history, R.id.tv_footprint_clear);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认要全部清除浏览足迹吗?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("清除成功", toast());
        assertTrue(server.store.footprints.isEmpty());
        assertTrue(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        // With nothing left to clear, clicking clear shows no new dialog, so the latest dialog is
        // still the earlier confirmation.
        Dialog last = ShadowDialog.getLatestDialog();
        click(history, R.id.tv_footprint_clear);
        assertTrue(ShadowDialog.getLatestDialog() == last);
    }
}
