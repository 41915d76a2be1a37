package shoprest;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** The server's state in memory, seeded from /seed.json. Endpoints run one at a time (locked on the Store). */
public class Store {
    public static class User {
        public int userId, userType, signJifen, groupCoupon, shareTimes, signDays;
        public Integer upperUserId;
        public String loginName, password, token, nickName, userPhoto, inviteCode, registTime, lastSignDate;
        public double availableBalance, freezeBalance, consumePoint, freezeConsumePoint, recycleFreezeConsumePoint,
                seckillFreezeConsumePoint;
        public Map<String, String> thirds = new HashMap<>();
        public long phoneVerifiedAt;

        public double accountBalance() {
            return r2(availableBalance + freezeBalance);
        }
    }

    public static class Address {
        public int addressId, userId, addressStatus;
        public String receiveName, receivePhone, province, city, area, address;
    }

    public static class WithdrawAccount {
        public int withdrawId, userId, type, isDefault;
        public String realName, accountId;
    }

    public static class WithdrawApply {
        public int applyId, userId, type, withdrawStatus;
        public double money;
        public String realName, withdrawAccount, applyTime;
        public transient long at;
    }

    /** One ledger line. kind: consume, freeze, recycleFreeze, seckillFreeze, income, jifen, recharge. */
    public static class Rec {
        public int id, userId;
        public String kind, type, jiaJian, createTime, nickName, loginName, transferLoginName;
        public double amount;
    }

    /** A collection (collectType 1 shop, 2 goods) or a footprint (type 1 shop, 2 goods). */
    public static class Mark {
        public int userId, type, id;
    }

    public static class Sms {
        public String code;
        public long time;
        public boolean used;
    }

    /** A mall order; getOrderStatusNum counts these per orderStatus. SRV2 adds the order fields it needs. */
    public static class Order {
        public int orderId, userId, orderStatus;
        public double totalPrice;
        public String createTime;
        // ---- SRV2 order fields ----
        public int shopId, goodsId, standardId, jifen, totalNum, addressId, payWay, refundStatus;
        public String orderNo, shopName, goodsName, standardName, standardPic, isSeckil = "0", payTime = "", sendTime = "",
                dealTime = "", closeTime = "", expressNo, expressCompany;
        public double standardPrice;
        /** deadline: end of the current status (pay, receive, comment); sendMillis: when it was paid or shipped */
        public long deadline, stateMillis;
        public boolean deleted;
    }

    public final JsonObject seed;
    public final List<User> users;
    public final List<Address> addresses = new ArrayList<>();
    public final List<WithdrawAccount> withdrawAccounts = new ArrayList<>();
    public final List<WithdrawApply> withdrawApplies = new ArrayList<>();
    public final List<Rec> recs = new ArrayList<>();
    public final List<Mark> collections = new ArrayList<>();
    public final List<Mark> footprints = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    public final Map<String, Sms> sms = new HashMap<>();
    public final Map<String, String> lastSms = new HashMap<>();
    public final Map<String, String> referrals;
    public final Map<String, byte[]> files = new HashMap<>();
    public final Random random = new Random();
    /** Added to the clock (ms), so a test can move to another day. */
    public long timeShift;
    private int nextId = 1000;

    Store() {
        seed = new JsonParser().parse(new InputStreamReader(Store.class.getResourceAsStream("/seed.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        users = seed("users", new TypeToken<List<User>>() { }.getType());
        referrals = seed("referrals", new TypeToken<Map<String, String>>() { }.getType());
        shopInit();
    }

    /** A seed entry converted with gson, e.g. seed("rechargeValues", List.class). */
    public <T> T seed(String key, Type type) {
        return new Gson().fromJson(seed.get(key), type);
    }

    /** The seed array's object whose idKey equals id, or null (e.g. find("goods", "goodsId", 1)). */
    public JsonObject find(String arrayKey, String idKey, int id) {
        for (JsonElement e : seed.getAsJsonArray(arrayKey)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(idKey) && o.get(idKey).getAsInt() == id) return o;
        }
        return null;
    }

    public JsonArray arr(String key) {
        return seed.getAsJsonArray(key);
    }

    public int newId() {
        return ++nextId;
    }

    public long millis() {
        return System.currentTimeMillis() + timeShift;
    }

    public String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis()));
    }

    public String today() {
        return now().substring(0, 10);
    }

    public static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    public User byToken(String token) {
        for (User u : users) if (token.equals(u.token)) return u;
        return null;
    }

    public User byPhone(String phone) {
        for (User u : users) if (phone != null && phone.equals(u.loginName)) return u;
        return null;
    }

    public User byId(int id) {
        for (User u : users) if (u.userId == id) return u;
        return null;
    }

    public User byInviteCode(String code) {
        for (User u : users) if (code != null && code.equalsIgnoreCase(u.inviteCode)) return u;
        return null;
    }

    /** A new token for the user; the old one becomes stale (502). */
    public String login(User u) {
        u.token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        return u.token;
    }

    public Rec rec(User u, String kind, String type, String jiaJian, double amount, String label, String transfer) {
        Rec r = new Rec();
        r.id = newId();
        r.userId = u.userId;
        r.kind = kind;
        r.type = type;
        r.jiaJian = jiaJian;
        r.amount = r2(amount);
        r.createTime = now();
        r.nickName = label;
        r.loginName = u.loginName;
        r.transferLoginName = transfer;
        recs.add(0, r);
        return r;
    }

    /** The items of one page (page 1-based); [] past the end. */
    public static <T> List<T> page(List<T> all, int page, int limit) {
        int from = (page - 1) * limit;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    public static int pages(int size, int limit) {
        return (size + limit - 1) / limit;
    }

    // ---- SRV2 shop state (cart, orders, ...) ----
    public static class Shop {
        public int shopId, commentNums;
        public String shopName, shopPhoto, shopEnvPhoto, shopPhone, address;
        public double latitude, longitude;
    }

    public static class Standard {
        public int standardId, jifen, storeNum;
        public String standardName, standardPic;
        public double standardPrice;
    }

    public static class Goods {
        public int goodsId, shopId, catagoryId, catagoryId2, jifen, monthSale, onSale, commentNum;
        public String goodsName, goodsDesc;
        public double standardPrice;
        public List<String> goodsPic = new ArrayList<>(), goodsDetail = new ArrayList<>();
        public List<Standard> standards = new ArrayList<>();
    }

    public static class Comment {
        public int goodsId, orderId, userId, commentLevel;
        public String nickName, userPhoto, goodsComment, commentTime;
        public List<String> commentPic = new ArrayList<>();
    }

    /** A cart line; direct lines come from directPay*, session is set on seckill lines. */
    public static class CartLine {
        public int shopCarId, userId, shopId, goodsId, standardId, totalNum;
        public boolean direct;
        public String session;
    }

    /** dealStatus 1 pending, 2 agreed (send back), 3 sent back, 4 goods received, 5 refunded, 6 denied. */
    public static class Refund {
        public int refundId, orderId, userId, dealStatus, orderStatus;
        public String reason, applyDate, denyReason, expressNo, expressCompany, sendTime, doneTime;
        public long applyMillis, waitUntil;
    }

    public static class SeckillStandard {
        public int standardId, seckillNum, seckillSum;
        public String seckillPrice;
    }

    public static class SeckillGoods {
        public int goodsId, seckillSum;
        public String session, seckillPrice, price;
        public List<SeckillStandard> standards = new ArrayList<>();
    }

    public static class JifenStandard {
        public int standardId, standardJifen, standardPrice, storesNum;
        public String standardName, standardPic;
    }

    public static class JifenGoods {
        public int goodsId, exchangeType, exchangeWay, goodsStatus, catagoryId, catagoryId2;
        public String goodsName, goodsPic, goodsDesc, catagoryName, catagoryName2, publishTime;
        public List<String> goodsLunboPic = new ArrayList<>(), goodsDetail = new ArrayList<>();
        public List<JifenStandard> standards = new ArrayList<>();
    }

    /** orderStatus 2 unshipped, 1 shipped; paid false while an Alipay/WeChat payment is pending. */
    public static class JifenOrder {
        public int orderId, userId, goodsId, standardId, totalNum, totalJifen, totalPrice, standardPrice, standardJifen,
                exchangeType, exchangeWay, payWay, addressId, orderStatus = 2;
        public String orderNo, createTime, goodsName, standardName, standardPic, payTime = "", sendTime = "", payOrderNo = "",
                expressNo = "", expressCompany = "", shipperCode = "";
        public boolean paid;
        public long payMillis;
    }

    public static class GroupStandard {
        public int standardId, goodsId, standardPrice, singlePrice, profitPrice, groupSum, storesNum, catagoryId, catagoryId2;
        public String goodsName, goodsDesc, goodsPic, goodsDetailPic, standardName, standardPic, groupCouponSum,
                catagoryName, catagoryName2;
    }

    /** status "1" open, "2" drawn; launchUserId null for an official group; members fill slots 1..3. */
    public static class Group {
        public int groupId, standardId;
        public Integer launchUserId;
        public String status = "1", winner, createTime;
        public List<Integer> members = new ArrayList<>();
    }

    /** groupStatus "1" open, "2" won, "3" lost; orderStatus (won): 2 unshipped, 1 shipped, 3 received, 4 recycled. */
    public static class GroupOrder {
        public int orderId, groupId, userId, standardId, addressId, orderStatus;
        public String orderNo, groupStatus = "1", createTime, sendTime = "", dealTime = "", recycleTime = "", expressNo,
                expressCompany;
        public double totalPrice, totalRecyclePrice;
        public long stateMillis;
        public boolean deleted;
    }

    /** Coupon ledger: type 1 拼中获得 (group-buy), 2 开团消费 (spent), 3 推荐奖励, 4 推荐充值奖励, 5 首充奖励. */
    public static class Coupon {
        public int userId, type, couponSum;
        public String createTime;
    }

    public List<Shop> shops;
    public List<Goods> goods;
    public List<Comment> comments;
    public List<SeckillGoods> seckillGoods;
    public List<JifenGoods> jifenGoods;
    public List<GroupStandard> groupStandards;
    public final List<CartLine> cart = new ArrayList<>();
    public final List<Refund> refunds = new ArrayList<>();
    public final List<JifenOrder> jifenOrders = new ArrayList<>();
    public final List<Group> groups = new ArrayList<>();
    public final List<GroupOrder> groupOrders = new ArrayList<>();
    public List<Coupon> coupons;
    /** search history per user (most recent first) and the search count per word */
    public final Map<Integer, List<String>> histories = new HashMap<>();
    public final Map<String, Integer> searchHits = new HashMap<>();
    /** seckill queue: lineUpKey → the queued submitOrderBySeckill (served in order on the next tick), then its answer */
    public final Map<String, Req> seckillQueue = new java.util.LinkedHashMap<>();
    public final Map<String, Object> seckillAnswers = new HashMap<>();

    void shopInit() {
        shops = list("shops", Shop.class);
        goods = list("goods", Goods.class);
        comments = list("comments", Comment.class);
        seckillGoods = list("seckillGoods", SeckillGoods.class);
        jifenGoods = list("jifenGoods", JifenGoods.class);
        groupStandards = list("groupStandards", GroupStandard.class);
        coupons = list("coupons", Coupon.class);
    }

    private <T> List<T> list(String key, Class<T> c) {
        return seed(key, TypeToken.getParameterized(List.class, c).getType());
    }

    public Shop shop(int id) {
        for (Shop s : shops) if (s.shopId == id) return s;
        return null;
    }

    public Goods goods(int id) {
        for (Goods g : goods) if (g.goodsId == id) return g;
        return null;
    }

    public Standard standard(Goods g, int standardId) {
        if (g != null) for (Standard s : g.standards) if (s.standardId == standardId) return s;
        return null;
    }

    public Order order(int id) {
        for (Order o : orders) if (o.orderId == id && !o.deleted) return o;
        return null;
    }

    public GroupStandard groupStandard(int id) {
        for (GroupStandard g : groupStandards) if (g.standardId == id) return g;
        return null;
    }

    public Group group(int id) {
        for (Group g : groups) if (g.groupId == id) return g;
        return null;
    }

    public GroupOrder groupOrder(int id) {
        for (GroupOrder o : groupOrders) if (o.orderId == id && !o.deleted) return o;
        return null;
    }

    /** Credits (type != 2) or debits (type 2) the user's group coupons, with a ledger line. */
    public void coupon(User u, int type, int sum) {
        Coupon c = new Coupon();
        c.userId = u.userId;
        c.type = type;
        c.couponSum = sum;
        c.createTime = now();
        coupons.add(0, c);
        u.groupCoupon += type == 2 ? -sum : sum;
    }

    public String orderNo(int id) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(millis())) + id;
    }
}
