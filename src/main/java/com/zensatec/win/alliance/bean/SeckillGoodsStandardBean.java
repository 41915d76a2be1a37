/*
 * Holds a code and a list of SeckillStandardListBean entries, each with its own goods id, standard
 * id, prices, counts, picture and default flag. The outer bean only passes the list through its
 * getter and setter. Picking an entry, for example by isDefault, is left to callers.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class SeckillGoodsStandardBean {

    private int code;
    private List<SeckillStandardListBean> seckillStandardList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself, which is null until setSeckillStandardList is called.
     */
    public List<SeckillStandardListBean> getSeckillStandardList() {
        return seckillStandardList;
    }

    public void setSeckillStandardList(List<SeckillStandardListBean> seckillStandardList) {
        this.seckillStandardList = seckillStandardList;
    }

    /**
     * Static nested, so entries can be built without an outer instance; goodsId is the field each
     * entry shares with the goods beans.
     */
    public static class SeckillStandardListBean {

        private int goodsId;
        private int jifen;
        private int standardId;
        /**
         * standardPrice and seckillPrice are Strings, unlike the int jifen, so they need parsing
         * before any numeric comparison.
         */
        private String standardPrice;
        private int seckillNum;
        private int storeNum;
        private String standardName;

        public String getStandardPic() {
            return standardPic;
        }

        public void setStandardPic(String standardPic) {
            this.standardPic = standardPic;
        }

        private String standardPic;

        public String getSeckillPrice() {
            return seckillPrice;
        }

        public void setSeckillPrice(String seckillPrice) {
            this.seckillPrice = seckillPrice;
        }

        private String seckillPrice;

        public int getSeckillSum() {
            return seckillSum;
        }

        public void setSeckillSum(int seckillSum) {
            this.seckillSum = seckillSum;
        }

        private int seckillSum;

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        /**
         * isDefault is an int that reads 0 if never set, so an entry never filled looks the same
         * as one set to 0.
         */
        private int isDefault;

        public String getStandardName() {
            return standardName;
        }

        public void setStandardName(String standardName) {
            this.standardName = standardName;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getJifen() {
            return jifen;
        }

        public void setJifen(int jifen) {
            this.jifen = jifen;
        }

        public int getStandardId() {
            return standardId;
        }

        public void setStandardId(int standardId) {
            this.standardId = standardId;
        }

        public String getStandardPrice() {
            return standardPrice;
        }

        public void setStandardPrice(String standardPrice) {
            this.standardPrice = standardPrice;
        }

        public int getSeckillNum() {
            return seckillNum;
        }

        public void setSeckillNum(int seckillNum) {
            this.seckillNum = seckillNum;
        }

        public int getStoreNum() {
            return storeNum;
        }

        public void setStoreNum(int storeNum) {
            this.storeNum = storeNum;
        }
    }
}
