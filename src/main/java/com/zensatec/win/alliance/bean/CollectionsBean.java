/*
 * Holds the user's collected goods under colls; each entry gives id, name, picture, price and
 * points through getters only.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class CollectionsBean {

    private List<CollsBean> colls;

    public List<CollsBean> getColls() {
        return colls;
    }

    public static class CollsBean {

        private int goodsId;
        private String goodsName;
        private String goodsPic;
        /**
         * A double, so display code must format it itself.
         */
        private double price;
        private int jifen;

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public double getPrice() {
            return price;
        }

        public int getJifen() {
            return jifen;
        }
    }
}
