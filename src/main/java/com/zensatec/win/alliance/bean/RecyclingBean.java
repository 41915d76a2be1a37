/*
 * Holds one page of recycling records plus the total page count. Each record keeps order, goods
 * and spec details, with the amounts as strings.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class RecyclingBean {

    /**
     * The total page count. Callers can stop requesting more pages once their page index reaches
     * it. It is 0 when absent.
     */
    private int pages;
    private List<DataBean> data;

    public int getPages() {
        return pages;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String orderNo;
        private String goodsName;
        private String standardName;
        private String standardPic;
        private String standardPrice;
        /**
         * Amounts are Strings and need parsing before any sum or comparison.
         */
        private String totalRecyclePrice;
        private String createTime;

        public String getOrderNo() {
            return orderNo;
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

        public String getTotalRecyclePrice() {
            return totalRecyclePrice;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
