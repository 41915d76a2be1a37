package com.zensatec.win.alliance.bean;

import java.util.List;

public class ShopcollectionsBean {

    private List<CollsBean> colls;

    public List<CollsBean> getColls() {
        return colls;
    }

    public void setColls(List<CollsBean> colls) {
        this.colls = colls;
    }

    public static class CollsBean {

        private int shopId;
        private String shopName;
        private String shopPhoto;
        private int sellingNum;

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
    }
}
