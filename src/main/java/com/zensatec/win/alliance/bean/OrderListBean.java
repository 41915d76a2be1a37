/*
 * Holds the rows of an order list, each a condensed order with status, refund state, spec and
 * amounts. Fields are filled only from outside, since there are no setters, and absent values stay
 * null or 0.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class OrderListBean {

    /**
     * Null when nothing filled it. Iterate only after a null check.
     */
    private List<OrderBean> orderList;

    public List<OrderBean> getOrderList() {
        return orderList;
    }

    public static class OrderBean {

        private int orderId;
        private int orderStatus;
        private int refundStatus;
        /**
         * Text, not a boolean, so compare it as a string.
         */
        private String isSeckil;
        private String goodsName;
        private String standardName;
        private String standardPic;
        /**
         * Doubles, unlike the String prices in OrderCanTuanBean and RecyclingBean. Format before
         * showing.
         */
        private double standardPrice;
        private int totalNum;
        private double totalPrice;
        private String createTime;

        public int getOrderId() {
            return orderId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public String getIsSeckil() {
            return isSeckil;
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

        public int getTotalNum() {
            return totalNum;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
