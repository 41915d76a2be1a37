/*
 * Drives the browsing screens (home banner and shortcuts, sales and points lists, goods and shop
 * search, categories, nearby shops and the map) against the seeded shop data. Each test starts a
 * screen, reads list items by laying out a RecyclerView and pulling one TextView per row, clicks
 * rows or buttons, and then checks the intent the screen started without running it. Screens that
 * need the user's search history or categories log in first. The location tests set a last-known
 * GPS fix on the shadow LocationManager and grant permissions by hand, so the screens see a
 * location only after the test allows them to.
 */
package com.zensatec.win.alliance;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.zensatec.win.alliance.ui.activity.CollageGroupActivity;
import com.zensatec.win.alliance.ui.activity.MapActivity;
import com.zensatec.win.alliance.ui.activity.MerchantDetailsActivity;
import com.zensatec.win.alliance.ui.activity.NearbyShopActivity;
import com.zensatec.win.alliance.ui.activity.PublicinterestActivity;
import com.zensatec.win.alliance.ui.activity.SearchMerchantActivity;
import com.zensatec.win.alliance.ui.activity.SearchShopActivity;
import com.zensatec.win.alliance.ui.activity.SearchViewActivity;
import com.zensatec.win.alliance.ui.activity.SeckillActivity;
import com.zensatec.win.alliance.ui.activity.ShopDetailsActivity;
import com.zensatec.win.alliance.ui.activity.ShopsortActivity;
import com.zensatec.win.alliance.ui.activity.XiaoLiangActivity;
import com.zensatec.win.alliance.utils.MapUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrowseJobsTest extends AppTest {
    /**
     * Three permissions, so the grant-result arrays passed to onRequestPermissionsResult below
     * have length 3.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};

    /** Lays a list out and returns the view of its item i. */
    private static View row(RecyclerView list, int i) {
        // Measures and lays out at 4000 by 4000 on every call so holders exist for every seeded
        // item and reflect any re-sort; an item left off screen would make
        // findViewHolderForAdapterPosition return null and throw here.
        int spec = View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY);
        list.measure(spec, spec);
        list.layout(0, 0, 4000, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The text of view id in each item of a list. */
    private static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Follows adapter order; a four-item list gives four texts, first item first.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(text(row(list, i), id));
        }
        return out;
    }

    /**
     * Unlike the inherited next(Activity), this only checks the class and returns the intent
     * without starting the screen; it still consumes the intent, so each click is checked once.
     */
    private static Intent next(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void homeBannerAndAdTilesOpenGoodsShopOrPage() {
        // No login here; the home screen loads its banner and ad tiles without a session.
        Activity main = start(MainActivity.class);
        Banner banner = main.findViewById(R.id.banner);
        // The three banner slides go to goods 1, shop 2 and a web page, so each slide type takes
        // its own route.
        banner.getChildAt(0).performClick();
        assertEquals(1, next(main, ShopDetailsActivity.class).getIntExtra("goodsId", 0));
        banner.getChildAt(1).performClick();
        assertEquals(2, next(main, MerchantDetailsActivity.class).getIntExtra("shopId", 0));
        banner.getChildAt(2).performClick();
        // Starts the page screen to check that the URL it was handed is the one loaded into the
        // WebView.
        Activity page = start(PublicinterestActivity.class, next(main, PublicinterestActivity.class));
        WebView web = page.findViewById(R.id.interest_webview);
        assertEquals("http://203.0.113.10:8000/news/1.html", shadowOf(web).getLastLoadedUrl());
        // click() settles after the tap, though the ad tiles only start activities.
        click(main, R.id.rl_damai);
        assertEquals(2, next(main, ShopDetailsActivity.class).getIntExtra("goodsId", 0));
        click(main, R.id.rl_xinyu);
        assertEquals(1, next(main, MerchantDetailsActivity.class).getIntExtra("shopId", 0));
    }

    @Test
    public void homeShortcutsOpenTheirScreens() {
        Activity main = start(MainActivity.class);
        RecyclerView grid = list(main, R.id.rlv_sy_fenlei);
        // The shortcut grid holds five entries in this order; the clicks below rely on positions 0
        // to 4.
        assertEquals(Arrays.asList("拼团", "秒杀", "销量最热", "积分最高", "附近商家"), column(grid, R.id.item_sy_fenlei_name));
        row(grid, 0).performClick();
        assertEquals("拼团", next(main, CollageGroupActivity.class).getStringExtra("type"));
        row(grid, 1).performClick();
        next(main, SeckillActivity.class);
        row(grid, 2).performClick();
        // The sales shortcut starts the list with no extras, while the points shortcut adds
        // jifentype; the list screen picks its title and sort from that extra alone.
        assertNull(next(main, XiaoLiangActivity.class).getExtras());
        row(grid, 3).performClick();
        assertEquals("jifentype", next(main, XiaoLiangActivity.class).getStringExtra("jifentype"));
        row(grid, 4).performClick();
        next(main, NearbyShopActivity.class);
    }

    @Test
    public void bestSellerAndHighestPointsListsSortTheGoods() {
        Activity sales = start(XiaoLiangActivity.class);
        assertEquals("销量最热", text(sales.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView goods = list(sales, R.id.xiaoliang_recyclerciew);
        // Sales order of the four seeded goods; row 0 then shows its monthly sales of 300.
        assertEquals(Arrays.asList("柠檬茶", "坚果礼盒", "纯棉T恤", "连衣裙"), column(goods, R.id.tv_title));
        assertEquals("月销300", text(row(goods, 0), R.id.tv_yuexiao));
        row(goods, 1).performClick();
        // Row 1 is the nuts gift box, which has goods id 1.
        assertEquals(1, next(sales, ShopDetailsActivity.class).getIntExtra("goodsId", 0));
        Activity points = start(XiaoLiangActivity.class,
                new Intent(context(), XiaoLiangActivity.class).putExtra("jifentype", "jifentype"));
        assertEquals("积分最高", text(points.getWindow().getDecorView(), R.id.tv_title));
        // The same four goods in points order, which differs from the sales order above.
        assertEquals(Arrays.asList("连衣裙", "坚果礼盒", "纯棉T恤", "柠檬茶"),
                column(list(points, R.id.xiaoliang_recyclerciew), R.id.tv_title));
    }

    @Test
    public void searchPageShowsHotTagsAndKeepsTheUsersHistory() throws Exception {
        // Login is needed because the history is stored per user and token.
        login();
        Activity page = start(SearchViewActivity.class);
        assertEquals(Arrays.asList("坚果", "柠檬茶", "T恤"), texts(page.findViewById(R.id.td_flowlayout)));
        // The clear icon stays hidden while the user has no history.
        assertEquals(View.GONE, page.findViewById(R.id.iv_cleacn).getVisibility());
        ((SearchView) page.findViewById(R.id.home_searchview)).setQuery("柠檬", true);
        Intent results = next(page, SearchShopActivity.class);
        assertEquals("柠檬", results.getStringExtra("text"));
        // Starting the results screen sends the search, and the server records the keyword then;
        // reopening the search page shows it.
        start(SearchShopActivity.class, results);
        page = start(SearchViewActivity.class);
        assertEquals(Arrays.asList("坚果", "柠檬茶", "T恤", "柠檬"), texts(page.findViewById(R.id.td_flowlayout)));
        ViewGroup history = page.findViewById(R.id.id_flowlayout);
        assertEquals(Collections.singletonList("柠檬"), texts(history));
        // A history chip reopens the results with its own keyword.
        history.getChildAt(0).performClick();
        assertEquals("柠檬", next(page, SearchShopActivity.class).getStringExtra("text"));
        // Clearing empties the history layout in place and hides the icon again, with no reload.
        click(page, R.id.iv_cleacn);
        assertEquals("历史记录已清空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, history.getChildCount());
        assertEquals(View.GONE, page.findViewById(R.id.iv_cleacn).getVisibility());
    }

    @Test
    public void searchHistoryBelongsToTheTokensUserOnly() throws Exception {
        String token = login();
        // Reads the user id from the server's store rather than preferences, so the check does not
        // depend on the app.
        String userId = "" + server.store.byToken(token).userId;
        api("search", "token", token, "userId", userId, "keyWord", "坚果");
        // A blank token with the same userId must not add to that user's history.
        api("search", "token", "", "userId", userId, "keyWord", "T恤");
        // Erasing with a blank token is refused with code 501 and leaves the history as it was.
        assertEquals(501, api("eraserHistory", "token", "", "userId", userId).get("code").getAsInt());
        JsonObject answer = api("getTagsAndHistory", "token", token, "userId", userId);
        // Only the keyword sent with the real token remains.
        assertEquals("[\"坚果\"]", answer.get("histories").toString());
    }

    @Test
    public void searchResultsSortBySalesPriceAndPoints() {
        Activity results = start(SearchShopActivity.class,
                new Intent(context(), SearchShopActivity.class).putExtra("text", "鲜味"));
        RecyclerView goods = list(results, R.id.search_shop_recyclerview);
        // The keyword matches two goods, which start in the default order.
        assertEquals(Arrays.asList("坚果礼盒", "柠檬茶"), column(goods, R.id.tv_title));
        // tv_button2 re-sorts the same two goods by sales.
        click(results, R.id.tv_button2);
        assertEquals(Arrays.asList("柠檬茶", "坚果礼盒"), column(goods, R.id.tv_title));
        // The price header flips direction on each tap: the first tap puts the lemon tea first,
        // the second reverses it.
        click(results, R.id.ll_jiage);
        assertEquals(Arrays.asList("柠檬茶", "坚果礼盒"), column(goods, R.id.tv_title));
        click(results, R.id.ll_jiage);
        assertEquals(Arrays.asList("坚果礼盒", "柠檬茶"), column(goods, R.id.tv_title));
        // The points header flips the same way, starting from the opposite order.
        click(results, R.id.ll_jifen);
        assertEquals(Arrays.asList("坚果礼盒", "柠檬茶"), column(goods, R.id.tv_title));
        click(results, R.id.ll_jifen);
        assertEquals(Arrays.asList("柠檬茶", "坚果礼盒"), column(goods, R.id.tv_title));
        ((SearchView) results.findViewById(R.id.shop_searchview)).setQuery("衣橱", true);
        // settle() is called by hand because setQuery does not go through click().
        settle();
        // A new query on the same screen replaces the list instead of adding to it.
        assertEquals(Arrays.asList("纯棉T恤", "连衣裙"), column(goods, R.id.tv_title));
        row(goods, 1).performClick();
        // Row 1 is now the dress, goods id 4.
        assertEquals(4, next(results, ShopDetailsActivity.class).getIntExtra("goodsId", 0));
        // The shop icon switches to merchant search with the current query and finishes this
        // screen.
        click(results, R.id.iv_shop_image);
        assertEquals("衣橱", next(results, SearchMerchantActivity.class).getStringExtra("query"));
        assertTrue(results.isFinishing());
    }

    @Test
    public void merchantSearchListsMatchingShops() {
        Activity shops = start(SearchMerchantActivity.class,
                new Intent(context(), SearchMerchantActivity.class).putExtra("query", "衣橱"));
        RecyclerView list = list(shops, R.id.rv_merchant);
        // The keyword matches a single shop; its row shows the count of goods it has on sale.
        assertEquals(Collections.singletonList("潮流衣橱"), column(list, R.id.tv_shop_name));
        assertEquals("在售商品2", text(row(list, 0), R.id.tv_goods_number));
        row(list, 0).performClick();
        assertEquals(2, next(shops, MerchantDetailsActivity.class).getIntExtra("shopId", 0));
        // This link goes back to goods search with the same query.
        click(shops, R.id.tv_merchant_goods);
        assertEquals("衣橱", next(shops, SearchShopActivity.class).getStringExtra("text"));
    }

    @Test
    public void categoriesShowSubcategoriesAndTheirGoods() throws Exception {
        // Login comes first, since the categories tab is read with the session stored by login().
        login();
        Activity main = start(MainActivity.class);
        click(main, R.id.main_sort_radioButton);
        RecyclerView left = list(main, R.id.rv_left), right = list(main, R.id.rv_right);
        assertEquals(Arrays.asList("食品", "服饰"), column(left, R.id.tv_name));
        // The right list starts with the subcategories of the first left category.
        assertEquals(Arrays.asList("零食", "饮料"), column(right, R.id.tv_name));
        row(left, 1).performClick();
        // Tapping the second left category reloads the right list with its subcategories and marks
        // that row selected.
        assertEquals(Arrays.asList("男装", "女装"), column(right, R.id.tv_name));
        assertTrue(row(left, 1).isSelected());
        row(right, 1).performClick();
        Intent intent = next(main, ShopsortActivity.class);
        // The subcategory id is passed as CatId; 22 is the women's wear subcategory.
        assertEquals(22, intent.getIntExtra("CatId", 0));
        Activity sort = start(ShopsortActivity.class, intent);
        // The sort screen titles itself with the subcategory's name.
        assertEquals("女装", text(sort.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView goods = list(sort, R.id.rl_sort_recyclerview);
        assertEquals(Collections.singletonList("连衣裙"), column(goods, R.id.tv_title));
        row(goods, 0).performClick();
        assertEquals(4, next(sort, ShopDetailsActivity.class).getIntExtra("goodsId", 0));
    }

    /** Puts the device in Shenzhen, near shop 2. */
    private static void locate() {
        // Only sets the last known fix; nothing is delivered through location listeners.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.54);
        here.setLongitude(114.06);
        LocationManager lm = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @Test
    public void nearbyShopsAreListedByDistanceOnceLocationIsAllowed() {
        // Location is set before the screen starts so the fix is there when permission is finally
        // granted.
        locate();
        Activity nearby = start(NearbyShopActivity.class);
        // With permissions not yet granted, the screen warns as soon as it starts.
        assertEquals("没有权限,请手动开启定位权限", ShadowToast.getTextOfLatestToast());
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // Request code 100 with all three denied gives the second warning.
        nearby.onRequestPermissionsResult(100, LOCATION, denied);
        assertEquals("获取位置权限失败，请手动开启", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // new int[3] holds three zeros, and PERMISSION_GRANTED is 0, so this reports all three as
        // granted; the grant above makes later permission checks agree.
        nearby.onRequestPermissionsResult(100, LOCATION, new int[3]);
        settle();
        RecyclerView shops = list(nearby, R.id.nearby_shop_recyclerview);
        // Listed nearest first: shop 2 is 0.41 km from the fix, ahead of shop 1.
        assertEquals(Arrays.asList("潮流衣橱", "鲜味小铺"), column(shops, R.id.tv_shop_name));
        assertEquals("0.41km", text(row(shops, 0), R.id.tv_juli));
        row(shops, 1).performClick();
        assertEquals(1, next(nearby, MerchantDetailsActivity.class).getIntExtra("shopId", 0));
        // The address area of a row opens the map instead of the shop.
        row(shops, 0).findViewById(R.id.rl_adress).performClick();
        Intent map = next(nearby, MapActivity.class);
        // The map receives the user's position, the shop's position and the distance shown in the
        // row.
        assertEquals(22.54, map.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(22.5431, map.getDoubleExtra("latitude1", 0), 1e-9);
        assertEquals(0.41, map.getDoubleExtra("distance", 0), 1e-9);
    }

    @Test
    public void mapMarksTheShopsAndNavigatesWithAMapApp() {
        // Extras as the nearby list sends them for shop 2.
        Intent intent = new Intent(context(), MapActivity.class).putExtra("latitude", 22.54).putExtra("longitude", 114.06)
                .putExtra("latitude1", 22.5431).putExtra("longitude1", 114.0579).putExtra("distance", 0.41)
                .putExtra("shopPhoto", "upload/shop/2.png").putExtra("shopname", "潮流衣橱");
        Activity map = start(MapActivity.class, intent);
        // The map view's first child holds both the markers and the info panel.
        ViewGroup layer = (ViewGroup) ((ViewGroup) map.findViewById(R.id.bmapView)).getChildAt(0);
        // Only the selected shop's name and distance are visible text in the layer.
        assertEquals(Arrays.asList("潮流衣橱", "0.41km"), texts(layer));
        View other = null;
        for (int i = 0; i < layer.getChildCount(); i++) {
            // Markers are found by content description, which holds the shop name.
            if ("鲜味小铺".equals(layer.getChildAt(i).getContentDescription())) {
                other = layer.getChildAt(i);
            }
        }
        // Tapping another marker moves the info panel to that shop.
        other.performClick();
        assertEquals("鲜味小铺", text(layer, R.id.tv_shop_name));
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = MapUtil.BAIDU_PACKAGE;
        // Registers the Baidu package so the navigation choice sees that app as installed.
        shadowOf(map.getPackageManager()).installPackage(baidu);
        layer.findViewById(R.id.iv_daohang).performClick();
        assertEquals("开始导航", ShadowToast.getTextOfLatestToast());
        // Item 0 of the chooser dialog is the Baidu app; the started intent targets that package.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Intent navi = shadowOf(map).getNextStartedActivity();
        assertEquals(MapUtil.BAIDU_PACKAGE, navi.getPackage());
        // The destination in the URI is the latlng of the marker now selected.
        assertTrue(navi.getDataString().contains("destination=latlng:23.1291,113.2644"));
        layer.findViewById(R.id.iv_daohang).performClick();
        // Item 1 is the AMap app, which is not installed, so a toast and a download intent for it
        // follow.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("尚未安装高德地图", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(map).getNextStartedActivity().getDataString().contains("apkName=com.autonavi.minimap"));
        // Sets a fix and grants permission so the locate button can read the current position.
        locate();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        int markers = layer.getChildCount();
        click(map, R.id.iv_dingwei);
        // Locating adds exactly one marker for the current position.
        assertEquals(markers + 1, layer.getChildCount());
        // Tapping the new marker has no assertion; the test passes as long as it does not throw.
        layer.getChildAt(layer.getChildCount() - 1).performClick();
    }
}
