/*
 * Holds one page of order records: a code, the page counters current, pages, size, count and
 * limit, and a list of DataEntity entries. Each DataEntity carries one order's numbers, buyer
 * names, goods and variant, amounts, status codes, and payment and shipping details, with times
 * held as strings. Every accessor is a plain set or get with no validation or derived value.
 * Nothing here checks, for instance, that the length of the data list matches size.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class ExchangeOrderListBean {

    /**
     * All six counters default to 0 until their setters run, so on a fresh bean current and pages
     * both read 0.
     */
    private int current;
    private int code;
    private int pages;
    /**
     * Null until setData is called, and getData returns this same list, not a copy, so looping
     * over getData() on an unfilled bean throws NullPointerException.
     */
    private List<DataEntity> data;
    private int size;
    private int count;
    private int limit;

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getCurrent() {
        return current;
    }

    public int getCode() {
        return code;
    }

    public int getPages() {
        return pages;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public int getSize() {
        return size;
    }

    public int getCount() {
        return count;
    }

    public int getLimit() {
        return limit;
    }

    /**
     * Non-static inner class, so each entry keeps a reference to the enclosing
     * ExchangeOrderListBean and is created from outside as outer.new DataEntity().
     */
    public class DataEntity {

        private String orderNo;
        private int addressId;
        private int userId;
        private int totalNum;
        private int goodsId;
        private int standardId;
        /**
         * exchangeWay, exchangeType, orderStatus and payWay are bare int codes with no constants
         * or checks here, so any int is accepted and an unset one reads as 0.
         */
        private int exchangeWay;
        private int exchangeType;
        /**
         * Amounts here are int, so they hold whole numbers only; copying in a double such as 12.5
         * from a double-priced bean needs a cast, which truncates it to 12.
         */
        private int totalJifen;
        /**
         * totalPrice and totalJifen are stored as given, and no method computes them from totalNum
         * and the per-unit standardPrice or standardJifen. For 2 units at 30, nothing here ensures
         * a total of 60.
         */
        private int totalPrice;
        private int orderStatus;
        private String loginName;
        private String nickName;
        /**
         * Times are kept as plain strings with no parsing, so ordering or comparing them depends
         * on the text format the setter received.
         */
        private String createTime;
        private String payOrderNo;
        private String payTime;
        private String sendTime;
        /**
         * orderId is an int identifier separate from the orderNo and payOrderNo strings, and no
         * method derives one from another or checks that they match.
         */
        private int orderId;
        /**
         * expressNo, expressCompany and shipperCode are independent strings that stay null until
         * their setters run, so each must be null-checked before use.
         */
        private String expressNo;
        private String goodsName;
        private String standardName;
        private String standardPic;
        private String expressCompany;
        private int standardPrice;
        private String shipperCode;
        private int standardJifen;
        private int payWay;

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setStandardId(int standardId) {
            this.standardId = standardId;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setPayWay(int payWay) {
            this.payWay = payWay;
        }

        public void setExchangeType(int exchangeType) {
            this.exchangeType = exchangeType;
        }

        public void setTotalJifen(int totalJifen) {
            this.totalJifen = totalJifen;
        }

        public void setAddressId(int addressId) {
            this.addressId = addressId;
        }

        public void setShipperCode(String shipperCode) {
            this.shipperCode = shipperCode;
        }

        public void setStandardPic(String standardPic) {
            this.standardPic = standardPic;
        }

        public void setExpressCompany(String expressCompany) {
            this.expressCompany = expressCompany;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setStandardName(String standardName) {
            this.standardName = standardName;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPayOrderNo(String payOrderNo) {
            this.payOrderNo = payOrderNo;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setExchangeWay(int exchangeWay) {
            this.exchangeWay = exchangeWay;
        }

        public void setStandardPrice(int standardPrice) {
            this.standardPrice = standardPrice;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public void setStandardJifen(int standardJifen) {
            this.standardJifen = standardJifen;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getPayTime() {
            return payTime;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public int getStandardId() {
            return standardId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getPayWay() {
            return payWay;
        }

        public int getExchangeType() {
            return exchangeType;
        }

        public int getTotalJifen() {
            return totalJifen;
        }

        public int getAddressId() {
            return addressId;
        }

        public String getShipperCode() {
            return shipperCode;
        }

        public String getStandardPic() {
            return standardPic;
        }

        public String getExpressCompany() {
            return expressCompany;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getStandardName() {
            return standardName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayOrderNo() {
            return payOrderNo;
        }

        public String getNickName() {
            return nickName;
        }

        public int getExchangeWay() {
            return exchangeWay;
        }

        public int getStandardPrice() {
            return standardPrice;
        }

        public int getUserId() {
            return userId;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public int getStandardJifen() {
            return standardJifen;
        }
    }
}
