/*
 * Groups one shop's goods for order confirmation: a shop name plus its cart lines, each with spec
 * name and picture, standard and seckill price, points and quantity. Every field has a setter,
 * unlike the read-only beans, so code can build or edit it as well as read it.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class ConfirmOrderGoodsBean {

    private String shopName;
    /**
     * Null until set or filled; there is no empty-list default.
     */
    private List<GoodsListBean> goodsList;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public static class GoodsListBean {

        /**
         * Refers to the cart row this line came from.
         */
        private int shopCarId;
        private String goodsName;
        private String standardName;
        private String standardPic;
        private double standardPrice;
        /**
         * Both prices are kept side by side; this class does not choose which one applies.
         */
        private double seckillPrice;
        private int jifen;
        /**
         * Quantity of this spec as an int; it defaults to 0 when unset.
         */
        private int totalNum;

        public int getShopCarId() {
            return shopCarId;
        }

        public void setShopCarId(int shopCarId) {
            this.shopCarId = shopCarId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getStandardName() {
            return standardName;
        }

        public void setStandardName(String standardName) {
            this.standardName = standardName;
        }

        public String getStandardPic() {
            return standardPic;
        }

        public void setStandardPic(String standardPic) {
            this.standardPic = standardPic;
        }

        public double getStandardPrice() {
            return standardPrice;
        }

        public void setStandardPrice(double standardPrice) {
            this.standardPrice = standardPrice;
        }

        public double getSeckillPrice() {
            return seckillPrice;
        }

        public void setSeckillPrice(double seckillPrice) {
            this.seckillPrice = seckillPrice;
        }

        public int getJifen() {
            return jifen;
        }

        public void setJifen(int jifen) {
            this.jifen = jifen;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }
    }
}
