/*
 * Holds one page of goods entries plus the total page count. The entries have the same fields as
 * RecGoodsBean's goods and ShopGoodsListBean's goods, but they are a separate type.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class XiaoliangBean {

    /**
     * The total page count. A pager can stop once its page index reaches it. It is 0 when absent.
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

        private int goodsId;
        private String goodsName;
        private String goodsPic;
        private int monthSale;
        private int jifen;
        private double standardPrice;

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public int getMonthSale() {
            return monthSale;
        }

        public int getJifen() {
            return jifen;
        }

        public double getStandardPrice() {
            return standardPrice;
        }
    }
}
