/*
 * Wraps one order's full record: shop, goods and spec, amounts, lifecycle timestamps, refund state
 * and remaining-time counters. Everything is read-only through getters. With no setters or
 * constructor, each field stays at its Java default unless it is filled reflectively, so a missing
 * order object reads as null.
 */
package com.zensatec.win.alliance.bean;

public class OrderDetailBean {

    /**
     * Null when nothing filled it, so callers must check before reading any detail.
     */
    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    public static class OrderBean {

        private int orderId;
        private int shopId;
        private String shopName;
        private String goodsName;
        private String standardName;
        private String standardPic;
        /**
         * Amounts are doubles here, not the Strings used in OrderCanTuanBean. Format them before
         * display to avoid binary-fraction output such as 0.30000000000000004.
         */
        private double standardPrice;
        /**
         * A whole-number int, kept beside the cash amounts and not converted from them.
         */
        private int jifen;
        private int totalNum;
        private double totalPrice;
        private String orderNo;
        private String createTime;
        /**
         * Timestamps stay as raw strings and nothing here parses them. A stage that has not
         * happened yet reads as null.
         */
        private String payTime;
        private String sendTime;
        private String dealTime;
        private String closeTime;
        private int refundStatus;
        /**
         * A String rather than a boolean, so checks must compare text.
         */
        private String isSeckil;
        /**
         * Remaining-time counters are plain ints with no unit fixed in this class, and each one
         * defaults to 0 when absent.
         */
        private int waitPayRemainTime;
        private int waitReceiveRemainTime;
        private int waitCommentRemainTime;

        public int getOrderId() {
            return orderId;
        }

        public int getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getStandardName() {
            return standardName;
        }

        public String getStandardPic() {
            return standardPic;
        }

        public double getStandardPrice() {
            return standardPrice;
        }

        public int getJifen() {
            return jifen;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getDealTime() {
            return dealTime;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public String getIsSeckil() {
            return isSeckil;
        }

        public int getWaitPayRemainTime() {
            return waitPayRemainTime;
        }

        public int getWaitReceiveRemainTime() {
            return waitReceiveRemainTime;
        }

        public int getWaitCommentRemainTime() {
            return waitCommentRemainTime;
        }
    }
}
