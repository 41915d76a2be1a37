package com.zensatec.win.alliance.bean;

import java.util.List;

public class ShopSearchBean {

    private List<ShopListBean> shopList;

    public List<ShopListBean> getShopList() {
        return shopList;
    }

    public void setShopList(List<ShopListBean> shopList) {
        this.shopList = shopList;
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

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopPhoto() {
            return shopPhoto;
        }

        public void setShopPhoto(String shopPhoto) {
            this.shopPhoto = shopPhoto;
        }

        public int getSellingNum() {
            return sellingNum;
        }

        public void setSellingNum(int sellingNum) {
            this.sellingNum = sellingNum;
        }

        public int getCollectNums() {
            return collectNums;
        }

        public void setCollectNums(int collectNums) {
            this.collectNums = collectNums;
        }
    }
}
