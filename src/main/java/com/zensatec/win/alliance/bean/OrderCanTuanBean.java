/*
 * Holds a list of order entries with status, goods, spec and price data for one kind of order
 * list. There are no setters or constructors, so an absent field stays null or 0.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class OrderCanTuanBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int orderId;
        /**
         * A String, while orderStatus is an int. The two statuses have to be compared in different
         * ways.
         */
        private String groupStatus;
        private int orderStatus;
        private String createTime;
        private String goodsName;
        private String standardName;
        private String standardPic;
        /**
         * Prices here are Strings, unlike the doubles in OrderListBean. Parse them before doing
         * any arithmetic, and expect null when they are absent.
         */
        private String standardPrice;
        /**
         * The item count is an int. totalPrice is kept separately and is not derived from count
         * times unit price here.
         */
        private int totalNum;
        private String totalPrice;

        public int getOrderId() {
            return orderId;
        }

        public String getGroupStatus() {
            return groupStatus;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getCreateTime() {
            return createTime;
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

        public String getStandardPrice() {
            return standardPrice;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public String getTotalPrice() {
            return totalPrice;
        }
    }
}
