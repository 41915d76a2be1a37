/*
 * Serves the shop's cart, checkout, order, refund, logistics and points-mall endpoints,
 * registering each with on() against one shared in-memory Store. Mall orders move through numeric
 * statuses: submit creates status 1 with a pay deadline, paid() moves it to 2, ship() to 4 with a
 * receive deadline, receive() to 5 with a comment window, and close() to 3 with stock put back.
 * tick() advances these by Store.millis(), agrees to pending refunds once their wait passes, ships
 * paid points orders, and runs the queued seckill submissions, storing each result under its
 * lineUpKey for the next poll of submitOrderBySeckill. The order(), refund() and address() lookups
 * throw ShopServer.Fail when the record does not belong to the calling user. Logistics answers are
 * built from the stored send and receive times plus fixed step texts.
 */
package shoprest;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shoprest.ShopApi.on;
import static shoprest.ShopServer.fail;
import static shoprest.ShopServer.ok;
import static shoprest.UserApi.m;
import static shoprest.UserApi.paged;

/** Cart, checkout, mall orders, refunds, logistics and points orders. The clock moves orders on (tick). */
public class OrderApi {
    static final long MIN = 60_000L, DAY = 24 * 60 * MIN;
    static final long PAY_MS = 30 * MIN, SHIP_MS = DAY, RECEIVE_MS = 7 * DAY, COMMENT_MS = 7 * DAY, AGREE_MS = 60 * MIN,
            RETURN_MS = 7 * DAY;

    static void register(ShopServer s) {
        // ---- cart
        on(s, "addShopCar", r -> {
            Store st = r.store;
            Store.User u = r.user();
            Store.Goods g = st.goods(r.i("goodsId", -1));
            Store.Standard sd = st.standard(g, r.i("standardId", -1));
            int n = r.i("totalNum", 1);
            if (sd == null || g.onSale != 1 || n < 1) return fail(1, "商品不存在");
            Store.CartLine l = null;
            for (Store.CartLine x : st.cart)
                if (x.userId == u.userId && !x.direct && x.standardId == sd.standardId) l = x;
            if ((l == null ? 0 : l.totalNum) + n > sd.storeNum) return fail(1, "库存不足");
            if (l == null) line(st, u, g, sd, n, false, null);
            else l.totalNum += n;
            return ok("msg", "加入购物车成功");
        });
        on(s, "getShopCarGoods", r -> {
            Store st = r.store;
            Store.User u = r.user();
            Map<Integer, List<Object>> shops = new LinkedHashMap<>();
            for (Store.CartLine l : st.cart)
                if (l.userId == u.userId && !l.direct) shops.computeIfAbsent(l.shopId, k -> new ArrayList<>()).add(row(st, l));
            if (shops.isEmpty()) return fail(1, "购物车是空的");
            List<Object> res = new ArrayList<>();
            shops.forEach((id, l) -> res.add(m("shopId", id, "shopName", st.shop(id).shopName, "goodsList", l)));
            return ok("shopCarGoods", res);
        });
        on(s, "editCarTotalNum", r -> {
            Store st = r.store;
            Store.CartLine l = line(st, r.user(), r.i("shopCarId", -1));
            int n = r.i("totalNum", 0);
            if (l == null || n < 1) return fail(1, "购物车商品不存在");
            if (n > stock(st, l)) return fail(1, "库存不足");
            l.totalNum = n;
            return ok();
        });
        on(s, "delShopCarGoods", r -> {
            Store st = r.store;
            Store.User u = r.user();
            for (String id : (r.p("shopCarId") == null ? "" : r.p("shopCarId")).split(","))
                st.cart.remove(line(st, u, toInt(id)));
            return ok("msg", "删除成功");
        });
        // ---- checkout
        on(s, "confirmShopCar", r -> {
            Store.User u = r.user();
            List<Store.CartLine> l = lines(r.store, u, r.p("shopCarIds"));
            return l.isEmpty() ? fail(1, "购物车商品不存在") : confirm(r.store, u, l);
        });
        on(s, "directPay", r -> direct(r, null));
        on(s, "directPayBySeckill", r -> {
            Store.SeckillGoods k = ShopApi.seckill(r.store, r.i("goodsId", -1));
            if (k == null || ShopApi.state(r.store, k.session) != 2) return fail(102, "该商品不在抢购中");
            return direct(r, k);
        });
        on(s, "submitOrder", r -> submit(r, false));
        on(s, "submitOrderBySeckill", r -> {
            String key = r.p("lineUpKey");
            if (r.store.seckillAnswers.containsKey(key)) return r.store.seckillAnswers.get(key);
            if (!r.store.seckillQueue.containsKey(key)) {
                r.user();
                key = "" + r.store.newId();
                r.store.seckillQueue.put(key, r);
            }
            Map<String, Object> m = fail(103, "排队中");
            m.put("lineUpKey", key);
            return m;
        });
        // ---- mall orders
        on(s, "getOrderList", r -> {
            Store.User u = r.user();
            int status = r.i("orderStatus", 0);
            List<Object> l = new ArrayList<>();
            for (Store.Order o : r.store.orders)
                if (o.userId == u.userId && !o.deleted && (status == 0 || o.orderStatus == status))
                    l.add(m("orderId", o.orderId, "orderStatus", o.orderStatus, "refundStatus", o.refundStatus,
                            "isSeckil", o.isSeckil, "goodsName", o.goodsName, "standardName", o.standardName,
                            "standardPic", o.standardPic, "standardPrice", o.standardPrice, "totalNum", o.totalNum,
                            "totalPrice", o.totalPrice, "createTime", o.createTime));
            return paged(r, l, 12, "orderList");
        });
        on(s, "orderDetail", r -> {
            Store st = r.store;
            Store.Order o = order(r);
            long left = Math.max(0, Math.min(Integer.MAX_VALUE, o.deadline - st.millis()));
            return ok("order", m("orderId", o.orderId, "shopId", o.shopId, "shopName", o.shopName, "goodsName", o.goodsName,
                    "standardName", o.standardName, "standardPrice", o.standardPrice, "jifen", o.jifen, "totalNum", o.totalNum,
                    "totalPrice", o.totalPrice, "orderNo", o.orderNo, "createTime", o.createTime, "payTime", o.payTime,
                    "sendTime", o.sendTime, "dealTime", o.dealTime, "closeTime", o.closeTime, "standardPic", o.standardPic,
                    "refundStatus", o.refundStatus, "isSeckil", o.isSeckil,
                    "waitPayRemainTime", o.orderStatus == 1 ? left : 0, "waitReceiveRemainTime", o.orderStatus == 4 ? left : 0,
                    "waitCommentRemainTime", o.orderStatus == 5 ? left : 0));
        });
        on(s, "payForOrder", r -> {
            Store st = r.store;
            Store.Order o = order(r);
            int payWay = r.i("payWay", 0);
            if (o.orderStatus != 1) return fail(1, "订单状态异常");
            if (payWay == 1 || payWay == 2)
                return ok("msg", "请完成支付", "payStr", UserApi.payStr(st, payWay, o.orderNo, o.totalPrice, o.goodsName));
            if (payWay != 3) return fail(1, "请选择支付方式");
            Store.User u = st.byId(o.userId);
            if (u.availableBalance + 1e-9 < o.totalPrice) return fail(2, "余额不足");
            u.availableBalance = Store.r2(u.availableBalance - o.totalPrice);
            paid(st, o);
            return ok("msg", "支付成功");
        });
        on(s, "cancleOrder", r -> {
            Store.Order o = order(r);
            if (o.orderStatus != 1) return fail(1, "订单状态异常");
            close(r.store, o);
            return ok("msg", "订单取消成功");
        });
        on(s, "delOrder", r -> {
            Store.Order o = order(r);
            if (o.orderStatus != 3 && o.orderStatus != 8) return fail(1, "该订单不能删除");
            o.deleted = true;
            return ok("msg", "删除成功");
        });
        on(s, "confirmReceive", r -> {
            Store.Order o = order(r);
            if (o.orderStatus != 4 || o.refundStatus == 1) return fail(1, "订单状态异常");
            receive(r.store, o);
            return ok("msg", "收货成功");
        });
        on(s, "remindSendOrder", r -> {
            Store.Order o = order(r);
            if (o.orderStatus != 2) return fail(1, "订单状态异常");
            if (o.refundStatus == 1) return fail(1, "退款处理中");
            ship(r.store, o);
            return ok("msg", "已提醒商家发货");
        });
        on(s, "refundOrder", r -> {
            Store st = r.store;
            Store.Order o = order(r);
            int os = o.orderStatus;
            if (os != 2 && os != 4 && os != 5 && os != 7 || o.refundStatus != 0 || "1".equals(o.isSeckil))
                return fail(1, "该订单不能申请退款");
            Store.Refund f = new Store.Refund();
            f.refundId = st.newId();
            f.orderId = o.orderId;
            f.userId = o.userId;
            f.dealStatus = 1;
            f.orderStatus = os;
            f.reason = r.p("reason") == null || r.p("reason").isEmpty() ? "其他" : r.p("reason");
            f.applyDate = st.now();
            f.applyMillis = st.millis();
            st.refunds.add(0, f);
            o.refundStatus = 1;
            return ok("msg", "申请成功");
        });
        on(s, "refundOrderList", r -> {
            Store st = r.store;
            Store.User u = r.user();
            List<Object> l = new ArrayList<>();
            for (Store.Refund f : st.refunds) {
                if (f.userId != u.userId) continue;
                Store.Order o = st.orders.stream().filter(x -> x.orderId == f.orderId).findFirst().get();
                l.add(m("refundId", f.refundId, "standardName", o.standardName, "standardPrice", o.standardPrice,
                        "applyDate", f.applyDate, "goodsName", o.goodsName, "orderStatus", f.orderStatus,
                        "totalPrice", o.totalPrice, "totalNum", o.totalNum, "standardPic", o.standardPic,
                        "dealStatus", f.dealStatus, "shopId", o.shopId, "shopPhone", st.shop(o.shopId).shopPhone,
                        "refundReason", f.reason, "waitReceiveTime", f.dealStatus == 3 ? Math.max(0, f.waitUntil - st.millis()) : 0,
                        "refundStatus", o.refundStatus, "platformPhone", st.seed.get("platformPhone").getAsString(),
                        "denyReason", f.denyReason == null ? "" : f.denyReason));
            }
            return paged(r, l, 10, "refundOrderList");
        });
        on(s, "getExpressCompany", r -> {
            List<Object> l = new ArrayList<>();
            for (JsonElement e : r.store.arr("expressCompanies"))
                l.add(m("expressCompanyId", e.getAsJsonObject().get("expressCompanyId").getAsInt(),
                        "companyName", e.getAsJsonObject().get("companyName").getAsString()));
            return ok("expressCompanies", l);
        });
        on(s, "sendBack", r -> {
            Store st = r.store;
            Store.Refund f = refund(r);
            if (f.dealStatus != 2 && f.dealStatus != 8) return fail(1, "当前状态不能寄回");
            JsonObject c = company(st, r.i("expressCompanyId", 0));
            if (c == null) return fail(1, "请选择快递公司");
            f.expressNo = r.req("expressNo");
            f.expressCompany = c.get("companyName").getAsString();
            f.sendTime = st.now();
            f.dealStatus = 3;
            f.waitUntil = st.millis() + RETURN_MS;
            return ok("msg", "提交成功");
        });
        // ---- logistics
        on(s, "orderLogistics", r -> {
            Store.Order o = order(r);
            return wuliu(o.expressCompany, o.expressNo, o.sendTime, "商家已发货，快件已揽收", o.dealTime, "已签收");
        });
        on(s, "refundOrderLogistics", r -> {
            Store.Refund f = refund(r);
            return wuliu(f.expressCompany, f.expressNo, f.sendTime, "买家已寄回", f.doneTime, "商家已签收");
        });
        on(s, "jifenOrderLogistics", r -> {
            Store.User u = r.user();
            int id = r.i("orderId", -1);
            for (Store.JifenOrder o : r.store.jifenOrders)
                if (o.userId == u.userId && o.orderStatus == 1 && o.orderId == id)
                    return wuliu(o.expressCompany, o.expressNo, o.sendTime, "商家已发货，快件已揽收");
            return fail(1, "暂无物流信息");
        });
        // ---- points mall
        on(s, "jifenGoodsPage", r -> {
            List<Object> l = new ArrayList<>();
            for (Store.JifenGoods g : r.store.jifenGoods)
                if (g.goodsStatus == 1 && ("" + g.exchangeType).equals(r.p("exchangeType"))) {
                    Store.JifenStandard sd = g.standards.get(0);
                    l.add(m("goodsId", g.goodsId, "goodsName", g.goodsName, "goodsPic", g.goodsPic, "standardJifen", sd.standardJifen,
                            "standardPrice", sd.standardPrice, "exchangeWay", g.exchangeWay, "exchangeType", g.exchangeType,
                            "goodsStatus", g.goodsStatus, "catagoryName", g.catagoryName, "catagoryName2", g.catagoryName2,
                            "publishTime", g.publishTime));
                }
            return paged(r, l, 10, "data");
        });
        on(s, "getJifenGoodsDetail", r -> {
            Store.JifenGoods g = jifenGoods(r.store, r.i("goodsId", -1));
            if (g == null) return fail(1, "商品不存在");
            Store.JifenStandard sd = g.standards.get(0);
            return ok("goods", m("goodsId", g.goodsId, "exchangeWay", g.exchangeWay, "goodsLunboPic", g.goodsLunboPic,
                    "exchangeType", g.exchangeType, "catagoryId", g.catagoryId, "jifenStandards", "" + sd.standardJifen,
                    "goodsName", g.goodsName, "catagoryId2", g.catagoryId2, "goodsDetail", g.goodsDetail,
                    "goodsDesc", g.goodsDesc, "standardPrice", "" + sd.standardPrice));
        });
        on(s, "getJifenGoodsStandards", r -> {
            Store.JifenGoods g = jifenGoods(r.store, r.i("goodsId", -1));
            List<Object> l = new ArrayList<>();
            if (g != null)
                for (Store.JifenStandard sd : g.standards)
                    l.add(m("goodsId", g.goodsId, "standardId", sd.standardId, "standardName", sd.standardName,
                            "isDefault", l.isEmpty() ? 1 : 0, "standardPrice", sd.standardPrice, "standardJifen", sd.standardJifen,
                            "storesNum", sd.storesNum, "standardPic", sd.standardPic));
            return ok("list", l);
        });
        on(s, "submitJifenOrder", r -> {
            Store st = r.store;
            Store.User u = r.user();
            Store.JifenGoods g = null;
            Store.JifenStandard sd = null;
            for (Store.JifenGoods x : st.jifenGoods)
                for (Store.JifenStandard y : x.standards)
                    if (y.standardId == r.i("standardId", -1)) {
                        g = x;
                        sd = y;
                    }
            int n = r.i("totalNum", 0), payWay = g != null && g.exchangeWay == 1 ? 4 : r.i("payWay", 1);
            if (sd == null || g.goodsStatus != 1 || n < 1) return fail(1, "商品不存在");
            if (n > sd.storesNum) return fail(1, "库存不足");
            address(st, u, r.i("addressId", -1));
            if ((g.exchangeType == 1 ? u.signJifen : u.consumePoint) < sd.standardJifen * n)
                return fail(1, g.exchangeType == 1 ? "红包不足" : "消费积分不足");
            if (payWay == 3 && u.availableBalance + 1e-9 < sd.standardPrice * n) return fail(2, "余额不足");
            if (g.exchangeWay != 1 && (payWay < 1 || payWay > 3)) return fail(1, "请选择支付方式");
            Store.JifenOrder o = new Store.JifenOrder();
            o.orderId = st.newId();
            o.orderNo = st.orderNo(o.orderId);
            o.userId = u.userId;
            o.goodsId = g.goodsId;
            o.standardId = sd.standardId;
            o.totalNum = n;
            o.standardJifen = sd.standardJifen;
            o.standardPrice = sd.standardPrice;
            o.totalJifen = sd.standardJifen * n;
            o.totalPrice = sd.standardPrice * n;
            o.exchangeType = g.exchangeType;
            o.exchangeWay = g.exchangeWay;
            o.payWay = payWay;
            o.addressId = r.i("addressId", -1);
            o.createTime = st.now();
            o.goodsName = g.goodsName;
            o.standardName = sd.standardName;
            o.standardPic = sd.standardPic;
            st.jifenOrders.add(0, o);
            if (payWay == 1 || payWay == 2)
                return ok("msg", "请完成支付", "payStr", UserApi.payStr(st, payWay, o.orderNo, o.totalPrice, o.goodsName));
            jifenPaid(st, o);
            return ok("msg", "兑换成功");
        });
        on(s, "getJifenOrderPageByUserId", r -> {
            Store st = r.store;
            Store.User u = r.user();
            List<Object> l = new ArrayList<>();
            for (Store.JifenOrder o : st.jifenOrders)
                if (o.userId == u.userId && o.paid && ("" + o.exchangeType).equals(r.p("exchangeType")))
                    l.add(m("orderId", o.orderId, "orderNo", o.orderNo, "createTime", o.createTime, "orderStatus", o.orderStatus,
                            "goodsName", o.goodsName, "standardName", o.standardName, "standardPic", o.standardPic,
                            "totalNum", o.totalNum, "totalJifen", o.totalJifen, "totalPrice", o.totalPrice,
                            "standardPrice", o.standardPrice, "standardJifen", o.standardJifen, "exchangeType", o.exchangeType,
                            "exchangeWay", o.exchangeWay, "payWay", o.payWay, "expressNo", o.expressNo,
                            "expressCompany", o.expressCompany, "shipperCode", o.shipperCode, "payTime", o.payTime,
                            "sendTime", o.sendTime, "payOrderNo", o.payOrderNo, "addressId", o.addressId, "userId", o.userId,
                            "goodsId", o.goodsId, "standardId", o.standardId, "loginName", u.loginName, "nickName", u.nickName));
            return paged(r, l, 10, "data");
        });
    }

    // ---- the clock: pay timeout, shipping, auto receipt, comment window, refund handling

    static void tick(Store st) {
        long now = st.millis();
        for (Store.Order o : st.orders) {
            if (o.deleted || o.refundStatus == 1) continue;
            if (o.orderStatus == 1 && now > o.deadline) close(st, o);
            else if (o.orderStatus == 2 && now > o.stateMillis + SHIP_MS) ship(st, o);
            if (o.orderStatus == 4 && now > o.deadline) receive(st, o);
            if (o.orderStatus == 5 && now > o.deadline) o.orderStatus = 8;
        }
        for (Store.Refund f : st.refunds)
            if (f.dealStatus == 1 && now > f.applyMillis + AGREE_MS) refundDecide(st, f.refundId, true, null);
            else if (f.dealStatus == 3 && now > f.waitUntil) refundDecide(st, f.refundId, true, null);
        for (Store.JifenOrder o : st.jifenOrders) if (o.paid && o.orderStatus == 2 && now > o.payMillis + SHIP_MS) jifenShip(st, o);
        GroupApi.tick(st, now);
        for (Map.Entry<String, Req> e : st.seckillQueue.entrySet()) {
            Object res;
            try {
                res = submit(e.getValue(), true);
            } catch (ShopServer.Fail f) {
                res = fail(f.code, f.getMessage());
            }
            st.seckillAnswers.put(e.getKey(), res);
        }
        st.seckillQueue.clear();
    }

    /** The merchant's answer to a refund: deny (6), agree (unshipped: refunded at once; else 2, send back), or
     *  confirm the returned goods (3 or 4 → 5, refunded). */
    public static void refundDecide(Store st, int refundId, boolean agree, String denyReason) {
        for (Store.Refund f : st.refunds) {
            if (f.refundId != refundId) continue;
            Store.Order o = null;
            for (Store.Order x : st.orders) if (x.orderId == f.orderId) o = x;
            if (!agree && f.dealStatus < 3) {
                f.dealStatus = 6;
                f.denyReason = denyReason == null ? "商家拒绝退款" : denyReason;
                o.refundStatus = 3;
            } else if (f.dealStatus == 1 && f.orderStatus != 2) {
                f.dealStatus = 2;
            } else if (agree && (f.dealStatus == 1 || f.dealStatus == 3 || f.dealStatus == 4)) {
                f.dealStatus = 5;
                f.doneTime = st.now();
                o.refundStatus = 2;
                o.orderStatus = 3;
                o.closeTime = st.now();
                Store.User u = st.byId(o.userId);
                u.availableBalance = Store.r2(u.availableBalance + o.totalPrice);
            }
        }
    }

    /** Payment done (balance, or an outside payment a test confirms): 1 → 2. */
    public static void paid(Store st, Store.Order o) {
        o.orderStatus = 2;
        o.payTime = st.now();
        o.stateMillis = st.millis();
    }

    /** The merchant ships: 2 → 4. */
    public static void ship(Store st, Store.Order o) {
        JsonObject c = st.arr("expressCompanies").get(0).getAsJsonObject();
        o.orderStatus = 4;
        o.sendTime = st.now();
        o.expressCompany = c.get("companyName").getAsString();
        o.expressNo = c.get("shipperCode").getAsString() + o.orderNo;
        o.deadline = st.millis() + RECEIVE_MS;
    }

    public static void jifenPaid(Store st, Store.JifenOrder o) {
        Store.User u = st.byId(o.userId);
        if (o.exchangeType == 1) {
            u.signJifen -= o.totalJifen;
            st.rec(u, "jifen", "2", "-", o.totalJifen, "积分兑换", null);
        } else {
            u.consumePoint = Store.r2(u.consumePoint - o.totalJifen);
            st.rec(u, "consume", "5", "-", o.totalJifen, "积分兑换", null);
        }
        if (o.payWay == 3) u.availableBalance = Store.r2(u.availableBalance - o.totalPrice);
        for (Store.JifenGoods g : st.jifenGoods)
            for (Store.JifenStandard sd : g.standards) if (sd.standardId == o.standardId) sd.storesNum -= o.totalNum;
        o.paid = true;
        o.payTime = st.now();
        o.payMillis = st.millis();
        o.payOrderNo = o.payWay == 1 || o.payWay == 2 ? "P" + o.orderNo : "";
    }

    public static void jifenShip(Store st, Store.JifenOrder o) {
        JsonObject c = st.arr("expressCompanies").get(0).getAsJsonObject();
        o.orderStatus = 1;
        o.sendTime = st.now();
        o.expressCompany = c.get("companyName").getAsString();
        o.shipperCode = c.get("shipperCode").getAsString();
        o.expressNo = o.shipperCode + o.orderNo;
    }

    static void receive(Store st, Store.Order o) {
        o.orderStatus = 5;
        o.dealTime = st.now();
        o.deadline = st.millis() + COMMENT_MS;
        UserApi.commission(st, o);
    }

    static void close(Store st, Store.Order o) {
        o.orderStatus = 3;
        o.closeTime = st.now();
        Store.Goods g = st.goods(o.goodsId);
        Store.Standard sd = st.standard(g, o.standardId);
        if (sd != null) sd.storeNum += o.totalNum;
        sold(st, g, -o.totalNum);
    }

    static void sold(Store st, Store.Goods g, int n) {
        g.monthSale = Math.max(0, g.monthSale + n);
        st.find("goods", "goodsId", g.goodsId).addProperty("monthSale", g.monthSale);
    }

    // ---- checkout helpers

    static Store.CartLine line(Store st, Store.User u, Store.Goods g, Store.Standard sd, int n, boolean direct, String session) {
        Store.CartLine l = new Store.CartLine();
        l.shopCarId = st.newId();
        l.userId = u.userId;
        l.shopId = g.shopId;
        l.goodsId = g.goodsId;
        l.standardId = sd.standardId;
        l.totalNum = n;
        l.direct = direct;
        l.session = session;
        st.cart.add(l);
        return l;
    }

    static Store.CartLine line(Store st, Store.User u, int id) {
        for (Store.CartLine l : st.cart) if (l.shopCarId == id && l.userId == u.userId) return l;
        return null;
    }

    static List<Store.CartLine> lines(Store st, Store.User u, String ids) {
        List<Store.CartLine> res = new ArrayList<>();
        for (String id : (ids == null ? "" : ids).split(",")) {
            Store.CartLine l = line(st, u, toInt(id));
            if (l != null && !res.contains(l)) res.add(l);
        }
        return res;
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return -1;
        }
    }

    static Store.SeckillStandard sk(Store st, Store.CartLine l) {
        for (Store.SeckillGoods k : st.seckillGoods)
            if (k.goodsId == l.goodsId && k.session.equals(l.session))
                for (Store.SeckillStandard x : k.standards) if (x.standardId == l.standardId) return x;
        return null;
    }

    static int stock(Store st, Store.CartLine l) {
        int n = st.standard(st.goods(l.goodsId), l.standardId).storeNum;
        return l.session == null ? n : Math.min(n, sk(st, l).seckillNum);
    }

    static double price(Store st, Store.CartLine l) {
        return l.session == null ? st.standard(st.goods(l.goodsId), l.standardId).standardPrice : Double.parseDouble(sk(st, l).seckillPrice);
    }

    static Map<String, Object> row(Store st, Store.CartLine l) {
        Store.Goods g = st.goods(l.goodsId);
        Store.Standard sd = st.standard(g, l.standardId);
        Map<String, Object> m = m("shopCarId", l.shopCarId, "goodsId", l.goodsId, "standardId", l.standardId,
                "goodsName", g.goodsName, "standardName", sd.standardName, "standardPic", sd.standardPic,
                "standardPrice", sd.standardPrice, "jifen", sd.jifen, "totalNum", l.totalNum);
        if (l.session != null) m.put("seckillPrice", price(st, l));
        return m;
    }

    static Object direct(Req r, Store.SeckillGoods k) {
        Store st = r.store;
        Store.User u = r.user();
        Store.Goods g = st.goods(r.i("goodsId", -1));
        Store.Standard sd = st.standard(g, r.i("standardId", -1));
        int n = r.i("totalNum", 1);
        if (sd == null || g.onSale != 1 || n < 1) return fail(1, "商品不存在");
        Store.CartLine l = line(st, u, g, sd, n, true, k == null ? null : k.session);
        if (k != null && sk(st, l) == null) {
            st.cart.remove(l);
            return fail(1, "该规格不在抢购中");
        }
        if (n > stock(st, l)) {
            st.cart.remove(l);
            return fail(1, k == null ? "库存不足" : "已抢完");
        }
        return confirm(st, u, Collections.singletonList(l));
    }

    static Object confirm(Store st, Store.User u, List<Store.CartLine> lines) {
        Object address = new LinkedHashMap<>();
        for (Store.Address a : st.addresses)
            if (a.userId == u.userId && a.addressStatus == 1)
                address = m("addressId", a.addressId, "receiveName", a.receiveName, "receivePhone", a.receivePhone,
                        "address", nz(a.province) + nz(a.city) + nz(a.area) + nz(a.address));
        Map<Integer, List<Object>> shops = new LinkedHashMap<>();
        double money = 0, jifen = 0;
        for (Store.CartLine l : lines) {
            shops.computeIfAbsent(l.shopId, k -> new ArrayList<>()).add(row(st, l));
            money += price(st, l) * l.totalNum;
            jifen += st.standard(st.goods(l.goodsId), l.standardId).jifen * l.totalNum;
        }
        List<Object> res = new ArrayList<>();
        shops.forEach((id, l) -> res.add(m("shopId", id, "shopName", st.shop(id).shopName, "goodsList", l)));
        return ok("address", address, "totalMoney", Store.r2(money), "totalJifen", jifen, "shopGoodsList", res);
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static Store.Address address(Store st, Store.User u, int id) {
        for (Store.Address a : st.addresses) if (a.userId == u.userId && a.addressId == id) return a;
        throw new ShopServer.Fail(1, "请选择收货地址");
    }

    /** submitOrder / submitOrderBySeckill: one order per cart line. */
    static Object submit(Req r, boolean seckill) {
        Store st = r.store;
        Store.User u = r.user();
        List<Store.CartLine> lines = lines(st, u, r.p("shopCarIds"));
        if (lines.isEmpty()) return fail(1, "订单商品不存在");
        int addressId = address(st, u, r.i("addressId", -1)).addressId, payWay = seckill ? 3 : r.i("payWay", 0);
        if (payWay < 1 || payWay > 3) return fail(1, "请选择支付方式");
        double total = 0;
        for (Store.CartLine l : lines) {
            if (seckill != (l.session != null)) return fail(1, "订单商品不存在");
            if (seckill && ShopApi.state(st, l.session) != 2) return fail(102, "不在活动时间");
            if (l.totalNum > stock(st, l)) return fail(seckill ? 101 : 1, seckill ? "已抢完" : "库存不足");
            total += price(st, l) * l.totalNum;
        }
        total = Store.r2(total);
        if (payWay == 3 && u.availableBalance + 1e-9 < total) return fail(seckill ? 106 : 2, "余额不足");
        List<String> nos = new ArrayList<>();
        for (Store.CartLine l : lines) {
            Store.Goods g = st.goods(l.goodsId);
            Store.Standard sd = st.standard(g, l.standardId);
            Store.Order o = new Store.Order();
            o.orderId = st.newId();
            o.orderNo = st.orderNo(o.orderId);
            o.userId = u.userId;
            o.shopId = g.shopId;
            o.shopName = st.shop(g.shopId).shopName;
            o.goodsId = g.goodsId;
            o.goodsName = g.goodsName;
            o.standardId = sd.standardId;
            o.standardName = sd.standardName;
            o.standardPic = sd.standardPic;
            o.standardPrice = price(st, l);
            o.jifen = sd.jifen;
            o.totalNum = l.totalNum;
            o.totalPrice = Store.r2(o.standardPrice * l.totalNum);
            o.addressId = addressId;
            o.payWay = payWay;
            o.isSeckil = seckill ? "1" : "0";
            o.createTime = st.now();
            o.orderStatus = 1;
            o.deadline = st.millis() + PAY_MS;
            if (seckill) sk(st, l).seckillNum -= l.totalNum;
            sd.storeNum -= l.totalNum;
            sold(st, g, l.totalNum);
            if (payWay == 3) paid(st, o);
            st.orders.add(0, o);
            st.cart.remove(l);
            nos.add(o.orderNo);
        }
        if (payWay == 3) u.availableBalance = Store.r2(u.availableBalance - total);
        if (seckill) return fail(105, "抢购成功");
        if (payWay == 3) return ok("msg", "支付成功");
        return ok("msg", "请完成支付", "payStr", UserApi.payStr(st, payWay, String.join("_", nos), total, lines.size() + "件商品"));
    }

    // ---- order and refund lookups (Fail when not the user's)

    static Store.Order order(Req r) {
        Store.User u = r.user();
        Store.Order o = r.store.order(r.i("orderId", -1));
        if (o == null || o.userId != u.userId) throw new ShopServer.Fail(1, "订单不存在");
        return o;
    }

    static Store.Refund refund(Req r) {
        Store.User u = r.user();
        for (Store.Refund f : r.store.refunds) if (f.refundId == r.i("refundId", -1) && f.userId == u.userId) return f;
        throw new ShopServer.Fail(1, "退款记录不存在");
    }

    static JsonObject company(Store st, int id) {
        for (JsonElement e : st.arr("expressCompanies"))
            if (e.getAsJsonObject().get("expressCompanyId").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    static Store.JifenGoods jifenGoods(Store st, int id) {
        for (Store.JifenGoods g : st.jifenGoods) if (g.goodsId == id) return g;
        return null;
    }

    /** A logistics answer: the trace oldest first (the client reverses it), with both key styles. */
    static Object wuliu(String company, String no, String... steps) {
        if (no == null || no.isEmpty()) return fail(1, "暂无物流信息");
        List<Object> l = new ArrayList<>();
        for (int i = 0; i + 1 < steps.length; i += 2)
            if (steps[i] != null && !steps[i].isEmpty())
                l.add(m("time", steps[i], "context", steps[i + 1], "AcceptTime", steps[i], "AcceptStation", steps[i + 1]));
        return ok("expressNo", no, "expressCompany", company, "expressInfo", l);
    }
}
