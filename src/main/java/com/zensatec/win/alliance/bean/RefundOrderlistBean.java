/*
 * Holds a message, a numeric code and a list of refund rows. Each row records one refund request
 * with its goods and standard, prices and quantity, three status codes, reasons, two phone numbers
 * and a waiting time. Each method reads or writes a single field with no checks or conversion.
 * Unset fields read 0, 0.0, 0L or null.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class RefundOrderlistBean {

    private String msg;
    private int code;
    /**
     * The list is stored by reference and is null until set. The outer class is
     * RefundOrderlistBean and the row class RefundOrderListBean, differing only in the case of one
     * letter, so imports and references must match that case exactly.
     */
    private List<RefundOrderListBean> refundOrderList;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<RefundOrderListBean> getRefundOrderList() {
        return refundOrderList;
    }

    public void setRefundOrderList(List<RefundOrderListBean> refundOrderList) {
        this.refundOrderList = refundOrderList;
    }

    public static class RefundOrderListBean {

        private int refundId;
        private String standardName;
        private double standardPrice;
        /**
         * applyDate is a String, so parsing and ordering by date fall to the caller.
         */
        private String applyDate;
        private String goodsName;
        /**
         * orderStatus, dealStatus and refundStatus are three separate int codes. This class
         * defines no constants for them and does not check that they agree with each other, so a
         * caller reading one status cannot rely on the others matching.
         */
        private int orderStatus;
        /**
         * totalPrice and standardPrice are doubles and totalNum an int. Nothing here keeps
         * totalPrice equal to standardPrice times totalNum: for two items at 9.9, a totalPrice of
         * 19.8 is not checked or recomputed.
         */
        private double totalPrice;
        private int totalNum;
        private String standardPic;
        private int dealStatus;
        private int shopId;
        /**
         * shopPhone and platformPhone are Strings, so leading zeros and symbols are kept as given,
         * which a numeric type would lose.
         */
        private String shopPhone;
        /**
         * refundReason and denyReason are separate Strings, and either reads null when unset.
         */
        private String refundReason;
        /**
         * waitReceiveTime is the only long, so it can hold values beyond the int range. Its unit
         * is not fixed by this class.
         */
        private long waitReceiveTime;
        private int refundStatus;
        private String platformPhone;
        private String denyReason;

        public String getDenyReason() {
            return denyReason;
        }

        public void setDenyReason(String denyReason) {
            this.denyReason = denyReason;
        }

        public long getWaitReceiveTime() {
            return waitReceiveTime;
        }

        public void setWaitReceiveTime(long waitReceiveTime) {
            this.waitReceiveTime = waitReceiveTime;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getPlatformPhone() {
            return platformPhone;
        }

        public void setPlatformPhone(String platformPhone) {
            this.platformPhone = platformPhone;
        }

        public String getStandardPic() {
            return standardPic;
        }

        public void setStandardPic(String standardPic) {
            this.standardPic = standardPic;
        }

        public String getStandardName() {
            return standardName;
        }

        public void setStandardName(String standardName) {
            this.standardName = standardName;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getRefundReason() {
            return refundReason;
        }

        public void setRefundReason(String refundReason) {
            this.refundReason = refundReason;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public double getStandardPrice() {
            return standardPrice;
        }

        public void setStandardPrice(double standardPrice) {
            this.standardPrice = standardPrice;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public void setShopPhone(String shopPhone) {
            this.shopPhone = shopPhone;
        }

        public int getDealStatus() {
            return dealStatus;
        }

        public void setDealStatus(int dealStatus) {
            this.dealStatus = dealStatus;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getApplyDate() {
            return applyDate;
        }

        public void setApplyDate(String applyDate) {
            this.applyDate = applyDate;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getRefundId() {
            return refundId;
        }

        public void setRefundId(int refundId) {
            this.refundId = refundId;
        }

    }
}
