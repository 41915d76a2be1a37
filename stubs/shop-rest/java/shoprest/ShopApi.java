package shoprest;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static shoprest.ShopServer.fail;
import static shoprest.ShopServer.ok;
import static shoprest.UserApi.m;
import static shoprest.UserApi.paged;

/** Shop endpoints: home, catalog, goods detail and comments, shops, search, seckill browsing. */
public class ShopApi {
    static void register(ShopServer s) {
        GroupApi.init(s.store);
        // ---- home and catalog
        on(s, "getIndexLunbo", r -> ok("ads", r.store.arr("lunbo")));
        on(s, "getIndexMidAd", r -> ok("ads", r.store.arr("midAds")));
        on(s, "getIndexBottomAd", r -> ok("ads", r.store.arr("bottomAds")));
        on(s, "getGoodNews", r -> {
            List<Object> l = new ArrayList<>();
            for (JsonElement e : r.store.arr("news")) l.add(m("message", e.getAsString()));
            return ok("msgs", l);
        });
        on(s, "getRecGoods", r -> paged(r, rows(onSale(r.store, 0, 0)), 12, "goodsList"));
        on(s, "getGoodsCatagory", r -> ok("cats", r.store.arr("categories")));
        on(s, "getCatagoryGoods", r -> paged(r, rows(onSale(r.store, r.i("catagoryId", -1), 0)), 12, "goodsList"));
        on(s, "getGoodsSort", r -> {
            List<Store.Goods> l = onSale(r.store, 0, 0);
            l.sort(Comparator.comparingDouble(g -> r.i("type", 1) == 2 ? -g.jifen : -g.monthSale));
            return paged(r, rows(l), 12, "data");
        });
        // ---- goods detail and comments
        on(s, "getGoodsDetail", r -> {
            Store st = r.store;
            Store.Goods g = st.goods(r.i("goodsId", -1));
            if (g == null || g.onSale != 1) return ok("goods", m("code", 1, "msg", "商品已下架"));
            int uid = uid(r);
            if (uid > 0) UserApi.footprint(st, uid, 2, g.goodsId);
            Store.Shop sh = st.shop(g.shopId);
            Store.Comment c = null;
            for (Store.Comment x : st.comments) if (x.goodsId == g.goodsId) c = x;
            return ok("goods", m("code", 0, "msg", "success", "jhGoodsId", "", "goodsName", g.goodsName,
                    "goodsDesc", g.goodsDesc, "shopId", sh.shopId, "shopName", sh.shopName, "shopPhoto", sh.shopPhoto,
                    "shopPhone", sh.shopPhone, "jifen", g.jifen, "isColl", UserApi.collected(st, uid, 2, g.goodsId) ? 1 : 0,
                    "sellingNum", selling(st, sh.shopId), "standardPrice", g.standardPrice, "goodsPic", g.goodsPic,
                    "goodsDetail", g.goodsDetail, "goodsComment", m("commentNum", g.commentNum,
                            "nickName", c == null ? "" : c.nickName, "userPhoto", c == null ? "" : c.userPhoto,
                            "goodsComment", c == null ? "" : c.goodsComment)));
        });
        on(s, "getGoodsStandards", r -> {
            Store.Goods g = r.store.goods(r.i("goodsId", -1));
            return g == null ? fail(1, "商品不存在") : ok("standards", g.standards);
        });
        on(s, "getGoodsComments", r -> {
            int level = r.i("commentLevel", 0);
            List<Object> l = new ArrayList<>();
            for (Store.Comment c : r.store.comments)
                if (c.goodsId == r.i("goodsId", -1) && (level == 0 || c.commentLevel == level))
                    l.add(0, m("nickName", c.nickName, "commentTime", c.commentTime, "goodsComment", c.goodsComment,
                            "userPhoto", c.userPhoto, "commentPic", c.commentPic));
            return paged(r, l, 10, "data");
        });
        on(s, "commentGoods", r -> {
            Store st = r.store;
            Store.User u = r.user();
            Store.Order o = st.order(r.i("orderId", -1));
            if (o == null || o.userId != u.userId || o.orderStatus != 5) return fail(1, "该订单不能评价");
            Store.Comment c = new Store.Comment();
            c.goodsId = o.goodsId;
            c.orderId = o.orderId;
            c.userId = u.userId;
            c.commentLevel = Math.max(1, Math.min(3, r.i("commentLevel", 1)));
            c.nickName = u.nickName == null || u.nickName.isEmpty() ? u.loginName : u.nickName;
            c.userPhoto = u.userPhoto == null ? "" : u.userPhoto;
            c.goodsComment = r.req("comment");
            c.commentTime = st.now();
            for (String p : (r.p("commentPic") == null ? "" : r.p("commentPic")).split(","))
                if (!p.trim().isEmpty()) c.commentPic.add(p.trim());
            st.comments.add(c);
            o.orderStatus = 7;
            Store.Goods g = st.goods(o.goodsId);
            if (g != null) g.commentNum++;
            Store.Shop sh = st.shop(o.shopId);
            if (sh != null) sh.commentNums++;
            return ok("msg", "评论成功");
        });
        // ---- shops
        on(s, "getShopInfo", r -> {
            Store st = r.store;
            Store.Shop sh = st.shop(r.i("shopId", -1));
            if (sh == null) return fail(1, "店铺不存在");
            int uid = uid(r);
            if (uid > 0) UserApi.footprint(st, uid, 1, sh.shopId);
            return ok("shopInfo", m("commentNums", sh.commentNums, "collectNums", UserApi.collectCount(st, 1, sh.shopId),
                    "shopName", sh.shopName, "sellingNums", selling(st, sh.shopId), "shopPhoto", sh.shopPhoto,
                    "isCollect", UserApi.collected(st, uid, 1, sh.shopId) ? 1 : 0, "shopEnvPhoto", sh.shopEnvPhoto));
        });
        on(s, "getShopGoodsList", r -> {
            List<Store.Goods> l = onSale(r.store, 0, r.i("shopId", -1));
            int sort = r.i("sortType", 1);
            if (sort > 1) {
                Comparator<Store.Goods> c = Comparator.comparingDouble(g -> sort == 2 ? g.monthSale : sort == 3 ? g.standardPrice : g.jifen);
                l.sort(r.i("isAsc", 0) == 1 ? c : c.reversed());
            }
            return paged(r, rows(l), 12, "goods");
        });
        on(s, "getNearShops", r -> {
            double lat = r.d("latitude", 0), lon = r.d("longitude", 0);
            List<Map<String, Object>> l = new ArrayList<>();
            for (Store.Shop sh : r.store.shops)
                l.add(m("shopId", sh.shopId, "shopName", sh.shopName, "distance", Store.r2(km(lat, lon, sh.latitude, sh.longitude)),
                        "sellingNum", selling(r.store, sh.shopId), "address", sh.address, "shopPhoto", sh.shopPhoto,
                        "latitude", sh.latitude, "longitude", sh.longitude));
            l.sort(Comparator.comparingDouble(x -> (Double) x.get("distance")));
            return paged(r, new ArrayList<>(l), 12, "shops");
        });
        // ---- search
        on(s, "search", r -> {
            Store st = r.store;
            String kw = r.p("keyWord") == null ? "" : r.p("keyWord").trim();
            Store.User me = r.userOrNull();
            if (!kw.isEmpty()) {
                if (me != null) {
                    List<String> h = st.histories.computeIfAbsent(me.userId, k -> new ArrayList<>());
                    h.remove(kw);
                    h.add(0, kw);
                }
                st.searchHits.merge(kw, 1, Integer::sum);
            }
            if (r.i("type", 1) == 2) {
                List<Object> l = new ArrayList<>();
                for (Store.Shop sh : st.shops)
                    if (sh.shopName.contains(kw))
                        l.add(m("shopId", sh.shopId, "shopName", sh.shopName, "shopPhoto", sh.shopPhoto,
                                "sellingNum", selling(st, sh.shopId), "collectNums", UserApi.collectCount(st, 1, sh.shopId)));
                return paged(r, l, 12, "shopList");
            }
            List<Store.Goods> l = new ArrayList<>();
            for (Store.Goods g : onSale(st, 0, 0))
                if (g.goodsName.contains(kw) || g.goodsDesc.contains(kw) || st.shop(g.shopId).shopName.contains(kw)) l.add(g);
            int sort = r.i("sortType", 0);
            if (sort > 0) {
                Comparator<Store.Goods> c = Comparator.comparingDouble(g -> sort == 1 ? g.monthSale : sort == 2 ? g.standardPrice : g.jifen);
                l.sort(r.i("desc", 0) == 2 ? c : c.reversed());
            }
            return paged(r, rows(l), 12, "goodsList");
        });
        on(s, "getTagsAndHistory", r -> {
            Store st = r.store;
            List<String> tags = new ArrayList<>();
            for (JsonElement e : st.arr("hotTags")) tags.add(e.getAsString());
            List<String> hot = new ArrayList<>(st.searchHits.keySet());
            hot.sort((a, b) -> st.searchHits.get(b) - st.searchHits.get(a));
            for (String t : hot) if (!tags.contains(t) && tags.size() < 10) tags.add(t);
            List<String> h = st.histories.get(uid(r));
            return ok("tags", tags, "histories", h == null ? new ArrayList<>() : Store.page(h, 1, 10));
        });
        on(s, "eraserHistory", r -> {
            r.store.histories.remove(r.user().userId);
            return ok("msg", "历史记录已清空");
        });
        // ---- seckill
        on(s, "seckillStartTimeList", r -> {
            List<Object> l = new ArrayList<>();
            for (JsonElement e : r.store.arr("seckillSessions")) {
                JsonObject o = e.getAsJsonObject();
                l.add(m("label", o.get("label").getAsString(), "value", o.get("value").getAsString(),
                        "state", "" + state(r.store, o.get("value").getAsString())));
            }
            return ok("list", l);
        });
        on(s, "seckillGoodsPage", r -> {
            Store st = r.store;
            List<Object> l = new ArrayList<>();
            for (Store.SeckillGoods k : st.seckillGoods) {
                if (!k.session.equals(r.p("seckillStartTime"))) continue;
                Store.Goods g = st.goods(k.goodsId);
                int left = left(k);
                l.add(m("goodsId", k.goodsId, "goodsName", g.goodsName, "goodsPic", first(g.goodsPic),
                        "progress", (k.seckillSum <= 0 ? 100 : (k.seckillSum - left) * 100 / k.seckillSum) + "%",
                        "seckillPrice", k.seckillPrice, "price", k.price, "totalSeckillNum", left));
            }
            return paged(r, l, 10, "data");
        });
        on(s, "getGoodsDetailBySeckill", r -> {
            Store st = r.store;
            Store.SeckillGoods k = seckill(st, r.i("goodsId", -1));
            if (k == null) return fail(1, "该商品没有秒杀活动");
            Store.Goods g = st.goods(k.goodsId);
            Store.Shop sh = st.shop(g.shopId);
            JsonObject ses = session(st, k.session);
            int state = state(st, k.session), left = left(k), uid = uid(r);
            Store.Comment c = null;
            for (Store.Comment x : st.comments) if (x.goodsId == g.goodsId) c = x;
            return ok("seckillGoods", m("goodsId", g.goodsId, "shopId", g.shopId, "catagoryId", g.catagoryId,
                    "shopName", sh.shopName, "goodsName", g.goodsName, "goodsDesc", g.goodsDesc, "goodsPic", g.goodsPic,
                    "goodsDetail", g.goodsDetail, "shopPhone", sh.shopPhone, "shopPhoto", sh.shopPhoto,
                    "seckillPrice", k.seckillPrice, "standardPrice", k.price, "totalSeckillNum", left, "seckillNum", left,
                    "seckillSum", k.seckillSum, "isSeckill", state == 2 ? 1 : 0, "isSnapUp", state == 2 ? "1" : "0",
                    "isColl", UserApi.collected(st, uid, 2, g.goodsId) ? 1 : 0,
                    "seckillStartTime", ses.get("start").getAsString(), "seckillEndTime", ses.get("end").getAsString(),
                    "seckillStartDate", at(st, ses.get("start").getAsString()), "seckillEndDate", at(st, ses.get("end").getAsString()),
                    "jifen", g.jifen, "sellingNum", selling(st, sh.shopId), "goodsComment", m("commentNum", g.commentNum,
                            "nickName", c == null ? "" : c.nickName, "userPhoto", c == null ? "" : c.userPhoto,
                            "goodsComment", c == null ? "" : c.goodsComment)));
        });
        on(s, "getGoodsStandardListBySeckill", r -> {
            Store st = r.store;
            Store.SeckillGoods k = seckill(st, r.i("goodsId", -1));
            List<Object> l = new ArrayList<>();
            if (k != null) {
                Store.Goods g = st.goods(k.goodsId);
                for (Store.SeckillStandard x : k.standards) {
                    Store.Standard sd = st.standard(g, x.standardId);
                    l.add(m("standardId", x.standardId, "standardName", sd.standardName, "standardPic", sd.standardPic,
                            "seckillPrice", x.seckillPrice, "standardPrice", "" + sd.standardPrice, "seckillNum", x.seckillNum,
                            "seckillSum", x.seckillSum, "storeNum", sd.storeNum, "jifen", sd.jifen,
                            "isDefault", l.isEmpty() ? 1 : 0, "goodsId", g.goodsId));
                }
            }
            return ok("seckillStandardList", l);
        });
        on(s, "getGoodsStandardBySeckill", r -> {
            Store.SeckillStandard x = seckillStandard(r.store, r.i("standardId", -1));
            if (x == null) return fail(1, "该规格不在抢购中");
            return x.seckillNum > 0 ? ok() : fail(1, "该规格已抢完");
        });
        OrderApi.register(s);
        GroupApi.register(s);
    }

    /** Registers an endpoint that first applies the clock's order transitions. */
    static void on(ShopServer s, String name, ShopServer.Endpoint e) {
        s.on(name, r -> {
            OrderApi.tick(r.store);
            return e.handle(r);
        });
    }

    /** The token's user id, else the userId param (0 for guests). */
    static int uid(Req r) {
        Store.User u = r.userOrNull();
        return u != null ? u.userId : r.i("userId", 0);
    }

    static String first(List<String> l) {
        return l == null || l.isEmpty() ? "" : l.get(0);
    }

    /** Goods on sale, optionally of one (sub)category and one shop. */
    static List<Store.Goods> onSale(Store st, int cat, int shopId) {
        List<Store.Goods> l = new ArrayList<>();
        for (Store.Goods g : st.goods)
            if (g.onSale == 1 && (cat == 0 || g.catagoryId2 == cat || g.catagoryId == cat) && (shopId == 0 || g.shopId == shopId)) l.add(g);
        return l;
    }

    static List<Object> rows(List<Store.Goods> l) {
        List<Object> res = new ArrayList<>();
        for (Store.Goods g : l)
            res.add(m("goodsId", g.goodsId, "goodsName", g.goodsName, "goodsPic", first(g.goodsPic), "monthSale", g.monthSale,
                    "jifen", g.jifen, "standardPrice", g.standardPrice));
        return res;
    }

    static int selling(Store st, int shopId) {
        return onSale(st, 0, shopId).size();
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    static JsonObject session(Store st, String value) {
        for (JsonElement e : st.arr("seckillSessions"))
            if (e.getAsJsonObject().get("value").getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** A session's state by today's clock: 1 upcoming, 2 running, 3 ended. */
    static int state(Store st, String value) {
        JsonObject o = session(st, value);
        if (o == null) return 3;
        String t = st.now().substring(11);
        return t.compareTo(o.get("start").getAsString()) < 0 ? 1 : t.compareTo(o.get("end").getAsString()) > 0 ? 3 : 2;
    }

    /** Today's time of day "HH:mm:ss" in ms. */
    static long at(Store st, String time) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(st.today() + " " + time).getTime();
    }

    static int left(Store.SeckillGoods k) {
        int n = 0;
        for (Store.SeckillStandard x : k.standards) n += x.seckillNum;
        return n;
    }

    /** The goods' seckill entry: a running session first, else an upcoming one, else any. */
    static Store.SeckillGoods seckill(Store st, int goodsId) {
        Store.SeckillGoods best = null;
        for (Store.SeckillGoods k : st.seckillGoods)
            if (k.goodsId == goodsId && (best == null || rank(st, k) < rank(st, best))) best = k;
        return best;
    }

    private static int rank(Store st, Store.SeckillGoods k) {
        int s = state(st, k.session);
        return s == 2 ? 0 : s;
    }

    /** The seckill standard of a running session (else of any session), null when none. */
    static Store.SeckillStandard seckillStandard(Store st, int standardId) {
        Store.SeckillStandard any = null;
        for (Store.SeckillGoods k : st.seckillGoods)
            for (Store.SeckillStandard x : k.standards)
                if (x.standardId == standardId) {
                    if (state(st, k.session) == 2) return x;
                    any = x;
                }
        return any;
    }
}
