/*
 * Holds a list of collected shops with id, name, photo and selling count. Read-only, so missing
 * values stay null or 0.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class ShopcollectionsBean {

    private List<CollsBean> colls;

    public List<CollsBean> getColls() {
        return colls;
    }

    public static class CollsBean {

        private int shopId;
        private String shopName;
        private String shopPhoto;
        private int sellingNum;

        public int getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopPhoto() {
            return shopPhoto;
        }

        public int getSellingNum() {
            return sellingNum;
        }
    }
}
