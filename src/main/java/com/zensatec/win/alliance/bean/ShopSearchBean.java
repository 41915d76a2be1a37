/*
 * Holds shop search results. Each entry carries id, name, photo, a selling count and a collection
 * count, and nothing is computed from them.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class ShopSearchBean {

    /**
     * Null when nothing filled it, so a null check must come before looping.
     */
    private List<ShopListBean> shopList;

    public List<ShopListBean> getShopList() {
        return shopList;
    }

    public static class ShopListBean {

        private int shopId;
        private String shopName;
        private String shopPhoto;
        private int sellingNum;
        private int collectNums;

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

        public int getCollectNums() {
            return collectNums;
        }
    }
}
