/*
 * Holds a message, a numeric code and a list of FootprintsBean rows. Each row carries both shop
 * fields and goods fields, with sales, price and collection figures. Every method reads or writes
 * a single field with no checks. Unset fields read 0, 0.0 or null.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class MyFootprintsBean {

    private String msg;
    private int code;
    /**
     * The list is stored and returned by reference and stays null until setFootprints is called,
     * so callers should handle both null and an empty list.
     */
    private List<FootprintsBean> footprints;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<FootprintsBean> getFootprints() {
        return footprints;
    }

    public void setFootprints(List<FootprintsBean> footprints) {
        this.footprints = footprints;
    }

    /**
     * One footprint row. Shop fields (shopName, shopPhoto) and goods fields (goodsName, goodsPic)
     * sit side by side, and shopOrGoodsId is a single id field. Nothing here checks which set is
     * filled or ties either set to type.
     */
    public static class FootprintsBean {

        private int monthSale;
        /**
         * price is the only double in the row, so it can carry fractions. monthSale, sellingNum,
         * collectNum and jifen are ints and hold whole numbers only.
         */
        private double price;
        private int jifen;
        private String shopName;
        private int collectNum;
        private String goodsPic;
        private int type;
        private String goodsName;
        private int shopOrGoodsId;
        private String shopPhoto;
        private int sellingNum;

        public int getMonthSale() {
            return monthSale;
        }

        public void setMonthSale(int monthSale) {
            this.monthSale = monthSale;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getJifen() {
            return jifen;
        }

        public void setJifen(int jifen) {
            this.jifen = jifen;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public void setCollectNum(int collectNum) {
            this.collectNum = collectNum;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public void setGoodsPic(String goodsPic) {
            this.goodsPic = goodsPic;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getShopOrGoodsId() {
            return shopOrGoodsId;
        }

        public void setShopOrGoodsId(int shopOrGoodsId) {
            this.shopOrGoodsId = shopOrGoodsId;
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
