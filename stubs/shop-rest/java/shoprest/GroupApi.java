package shoprest;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shoprest.ShopApi.on;
import static shoprest.ShopServer.fail;
import static shoprest.ShopServer.ok;
import static shoprest.UserApi.f2;
import static shoprest.UserApi.m;
import static shoprest.UserApi.paged;

/** Group-buy: 3-member groups drawn when full, group orders, recycling, the coupon ledger. */
public class GroupApi {
    /** One open official group per group standard. */
    static void init(Store st) {
        for (Store.GroupStandard gs : st.groupStandards) spawn(st, gs, null);
    }

    static void register(ShopServer s) {
        on(s, "spellGroupGoodsList", r -> {
            List<Object> l = new ArrayList<>();
            for (Store.Group g : r.store.groups) if (g.status.equals("1")) l.add(row(r.store, g));
            return ok("spellGroupGoodsList", Store.page(l, r.page(), r.limit(10)));
        });
        on(s, "getSpellGroupGoods", r -> {
            Store.Group g = r.store.group(r.i("groupId", -1));
            return g == null ? fail(1, "该团不存在") : ok("spellGroupGoods", row(r.store, g));
        });
        on(s, "launchGroupStandardPage", r -> {
            List<Object> l = new ArrayList<>();
            for (Store.GroupStandard gs : r.store.groupStandards) l.add(std(gs));
            return paged(r, l, 10, "data");
        });
        on(s, "getLaunchGroupStandard", r -> {
            Store.GroupStandard gs = r.store.groupStandard(r.i("standardId", -1));
            if (gs == null) return fail(1, "商品不存在");
            Map<String, Object> m = std(gs);
            m.put("launchUserPhoto", "");
            return ok("launchGroup", m);
        });
        on(s, "userLaunchGroup", r -> {
            Store st = r.store;
            Store.User u = r.user();
            Store.GroupStandard gs = st.groupStandard(r.i("standardId", -1));
            if (gs == null) return fail(1, "商品不存在");
            int need = OrderApi.toInt(gs.groupCouponSum);
            if (u.groupCoupon < need) return fail(1, "开团券不足");
            st.coupon(u, 2, need);
            return ok("msg", "开团成功", "groupId", spawn(st, gs, u.userId).groupId);
        });
        on(s, "userLaunchGroupList", r -> {
            Store.User u = r.user();
            List<Object> l = new ArrayList<>();
            for (Store.Group g : r.store.groups) if (Integer.valueOf(u.userId).equals(g.launchUserId)) l.add(row(r.store, g));
            return paged(r, l, 10, "userLaunchGroupList");
        });
        on(s, "userSpellGroup", r -> {
            Store st = r.store;
            Store.User u = r.user();
            Store.Group g = st.group(r.i("groupId", -1));
            if (g == null || !g.status.equals("1") || g.members.size() >= 3) return fail(-1, "该团已满或已结束");
            if (g.members.contains(u.userId)) return fail(-1, "您已参加该团");
            Store.Address a = null;
            for (Store.Address x : st.addresses) if (x.userId == u.userId && x.addressId == r.i("addressId", -1)) a = x;
            if (a == null) return fail(-1, "请选择收货地址");
            Store.GroupStandard gs = st.groupStandard(g.standardId);
            if (gs.storesNum < 1) return fail(-1, "库存不足");
            if (u.availableBalance + 1e-9 < gs.standardPrice) return fail(-6, "余额不足");
            u.availableBalance = Store.r2(u.availableBalance - gs.standardPrice);
            g.members.add(u.userId);
            Store.GroupOrder o = new Store.GroupOrder();
            o.orderId = st.newId();
            o.orderNo = st.orderNo(o.orderId);
            o.groupId = g.groupId;
            o.userId = u.userId;
            o.standardId = gs.standardId;
            o.addressId = a.addressId;
            o.totalPrice = gs.standardPrice;
            o.createTime = st.now();
            st.groupOrders.add(0, o);
            if (g.members.size() == 3) draw(st, g);
            return ok("msg", "参团成功", "groupOrderId", "" + o.orderId);
        });
        on(s, "userSpellGroupPage", r -> {
            Store st = r.store;
            Store.User u = r.user();
            int status = r.i("orderStatus", 0);
            List<Object> l = new ArrayList<>();
            for (Store.GroupOrder o : st.groupOrders)
                if (o.userId == u.userId && !o.deleted && (status == 0 || o.groupStatus.equals("2") && o.orderStatus == status)) {
                    Store.GroupStandard gs = st.groupStandard(o.standardId);
                    l.add(m("orderId", o.orderId, "groupStatus", o.groupStatus, "orderStatus", o.orderStatus,
                            "createTime", o.createTime, "goodsName", gs.goodsName, "standardName", gs.standardName,
                            "standardPrice", gs.standardPrice, "totalNum", 1, "totalPrice", o.totalPrice, "standardPic", gs.standardPic));
                }
            return ok("data", Store.page(l, r.page(), r.limit(10)));
        });
        on(s, "getGroupOrder", r -> {
            Store st = r.store;
            Store.GroupOrder o = order(r, "orderId");
            Store.Group g = st.group(o.groupId);
            Store.GroupStandard gs = st.groupStandard(o.standardId);
            Map<String, Object> d = m("launchUserPhoto", row(st, g).get("launchUserPhoto"), "winner", g.winner,
                    "singlePrice", gs.singlePrice);
            slots(st, g, d);
            return ok("groupOrder", m("orderId", o.orderId, "orderNo", o.orderNo, "orderStatus", o.orderStatus,
                    "goodsName", gs.goodsName, "standardName", gs.standardName, "standardPic", gs.standardPic,
                    "standardPrice", gs.standardPrice, "totalPrice", o.totalPrice, "totalRecyclePrice", f2(o.totalRecyclePrice),
                    "createTime", o.createTime, "groupDetail", d));
        });
        on(s, "confirmReceiveByGroup", r -> {
            Store.GroupOrder o = order(r, "orderId");
            if (!o.groupStatus.equals("2") || o.orderStatus != 1) return fail(1, "订单状态异常");
            o.orderStatus = 3;
            o.dealTime = r.store.now();
            return ok("msg", "收货成功");
        });
        on(s, "deleteSpellGroupOrder", r -> {
            Store.GroupOrder o = order(r, "orderId");
            if (!o.groupStatus.equals("3") && !(o.groupStatus.equals("2") && o.orderStatus >= 3)) return fail(1, "该订单不能删除");
            o.deleted = true;
            return ok("msg", "删除成功");
        });
        on(s, "getRecycleProperty", r -> ok("recycleProperty", m("rule", r.store.seed.get("recycleRule").getAsString())));
        on(s, "enforcementRecycle", r -> {
            Store st = r.store;
            Store.GroupOrder o = order(r, "groupOrderId");
            if (!o.groupStatus.equals("2") || o.orderStatus != 2) return fail(1, "该订单不能回收");
            o.orderStatus = 4;
            o.recycleTime = st.now();
            Store.User u = st.byId(o.userId);
            u.recycleFreezeConsumePoint = Store.r2(u.recycleFreezeConsumePoint + o.totalRecyclePrice);
            st.rec(u, "recycleFreeze", "1", "+", o.totalRecyclePrice, "拼团回收", null);
            return ok("msg", "回收成功");
        });
        on(s, "recycleRecordsPage", r -> {
            Store st = r.store;
            Store.User u = r.user();
            List<Store.GroupOrder> os = new ArrayList<>();
            for (Store.GroupOrder o : st.groupOrders) if (o.userId == u.userId && o.orderStatus == 4) os.add(o);
            os.sort((a, b) -> b.recycleTime.compareTo(a.recycleTime));
            List<Object> l = new ArrayList<>();
            for (Store.GroupOrder o : os) {
                Store.GroupStandard gs = st.groupStandard(o.standardId);
                l.add(m("orderNo", o.orderNo, "goodsName", gs.goodsName, "standardName", gs.standardName,
                        "standardPrice", gs.standardPrice, "standardPic", gs.standardPic, "createTime", o.recycleTime,
                        "totalRecyclePrice", f2(o.totalRecyclePrice)));
            }
            return paged(r, l, 10, "data");
        });
        on(s, "groupCouponRecordsPage", r -> {
            Store.User u = r.user();
            List<Object> l = new ArrayList<>();
            for (Store.Coupon c : r.store.coupons)
                if (c.userId == u.userId) l.add(m("type", c.type, "couponSum", c.couponSum, "createTime", c.createTime));
            if (l.isEmpty()) return fail(1, "暂无记录");
            return paged(r, l, 10, "data");
        });
        on(s, "groupOrderLogistics", r -> {
            Store.GroupOrder o = order(r, "orderId");
            return OrderApi.wuliu(o.expressCompany, o.expressNo, o.sendTime, "商家已发货，快件已揽收", o.dealTime, "已签收");
        });
    }

    /** Won orders ship a day after the draw and are received a week after shipping. */
    static void tick(Store st, long now) {
        for (Store.GroupOrder o : st.groupOrders) {
            if (!o.groupStatus.equals("2")) continue;
            if (o.orderStatus == 2 && now > o.stateMillis + OrderApi.SHIP_MS) ship(st, o);
            else if (o.orderStatus == 1 && now > o.stateMillis + OrderApi.RECEIVE_MS) {
                o.orderStatus = 3;
                o.dealTime = st.now();
            }
        }
    }

    /** The merchant ships a won order: 2 → 1. */
    public static void ship(Store st, Store.GroupOrder o) {
        JsonObject c = st.arr("expressCompanies").get(0).getAsJsonObject();
        o.orderStatus = 1;
        o.sendTime = st.now();
        o.stateMillis = st.millis();
        o.expressCompany = c.get("companyName").getAsString();
        o.expressNo = c.get("shipperCode").getAsString() + o.orderNo;
    }

    /** The group is full: one random member wins the goods, the others get their money (plus the profit) and coupons. */
    static void draw(Store st, Store.Group g) {
        Store.GroupStandard gs = st.groupStandard(g.standardId);
        int w = st.random.nextInt(3);
        g.status = "2";
        g.winner = "" + (w + 1);
        for (Store.GroupOrder o : st.groupOrders) {
            if (o.groupId != g.groupId) continue;
            Store.User u = st.byId(o.userId);
            if (o.userId == g.members.get(w)) {
                o.groupStatus = "2";
                o.orderStatus = 2;
                o.stateMillis = st.millis();
                o.totalRecyclePrice = Store.r2(gs.standardPrice * st.seed.get("recycleRatio").getAsDouble());
            } else {
                o.groupStatus = "3";
                u.availableBalance = Store.r2(u.availableBalance + gs.standardPrice + gs.profitPrice);
                st.coupon(u, 1, OrderApi.toInt(gs.groupCouponSum));
            }
        }
        gs.groupSum++;
        gs.storesNum--;
        for (Store.Group x : st.groups) if (x.standardId == gs.standardId && x.status.equals("1")) return;
        spawn(st, gs, null);
    }

    static Store.Group spawn(Store st, Store.GroupStandard gs, Integer launchUserId) {
        Store.Group g = new Store.Group();
        g.groupId = st.newId();
        g.standardId = gs.standardId;
        g.launchUserId = launchUserId;
        g.createTime = st.now();
        st.groups.add(0, g);
        return g;
    }

    static Store.GroupOrder order(Req r, String key) {
        Store.User u = r.user();
        Store.GroupOrder o = r.store.groupOrder(r.i(key, -1));
        if (o == null || o.userId != u.userId) throw new ShopServer.Fail(1, "订单不存在");
        return o;
    }

    static Map<String, Object> std(Store.GroupStandard gs) {
        return m("standardId", gs.standardId, "goodsId", gs.goodsId, "goodsName", gs.goodsName, "goodsDesc", gs.goodsDesc,
                "goodsPic", gs.goodsPic, "goodsDetailPic", gs.goodsDetailPic, "standardName", gs.standardName,
                "standardPic", gs.standardPic, "standardPrice", gs.standardPrice, "singlePrice", gs.singlePrice,
                "profitPrice", gs.profitPrice, "groupSum", gs.groupSum, "groupCouponSum", gs.groupCouponSum,
                "storesNum", gs.storesNum, "catagoryId", gs.catagoryId, "catagoryName", gs.catagoryName,
                "catagoryId2", gs.catagoryId2, "catagoryName2", gs.catagoryName2, "type", "开团");
    }

    /** A group with its goods, launcher (none for an official group) and filled slots. */
    static Map<String, Object> row(Store st, Store.Group g) {
        Map<String, Object> m = std(st.groupStandard(g.standardId));
        Store.User l = g.launchUserId == null ? null : st.byId(g.launchUserId);
        m.put("groupId", g.groupId);
        m.put("launchUserId", g.launchUserId);
        m.put("launchLoginName", l == null ? "" : l.loginName);
        m.put("launchUserName", l == null ? "" : l.nickName);
        m.put("launchUserPhoto", l == null || l.userPhoto == null ? "" : l.userPhoto);
        m.put("status", g.status);
        m.put("winner", g.winner);
        m.put("type", "拼团");
        m.put("createTime", g.createTime);
        slots(st, g, m);
        return m;
    }

    static void slots(Store st, Store.Group g, Map<String, Object> m) {
        for (int i = 0; i < g.members.size(); i++) {
            Store.User u = st.byId(g.members.get(i));
            m.put("userId" + (i + 1), "" + u.userId);
            m.put("userName" + (i + 1), u.nickName);
            m.put("userPhoto" + (i + 1), u.userPhoto == null ? "" : u.userPhoto);
        }
    }
}
