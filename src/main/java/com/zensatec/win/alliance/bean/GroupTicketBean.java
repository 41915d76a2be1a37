/*
 * One page of group-buy coupon records: the page count plus entries with an int type, an amount
 * and a creation time.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class GroupTicketBean {

    private int pages;
    private List<DataBean> data;

    public int getPages() {
        return pages;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Int code whose meanings are not given here.
         */
        private int type;
        private String couponSum;
        private String createTime;

        public int getType() {
            return type;
        }

        public String getCouponSum() {
            return couponSum;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
