/*
 * Groups cart items under one shop name. Unlike most beans here it is fully mutable, so lists can
 * be built or edited in place. Setters store references rather than copies, so a list passed to
 * setGoodsList stays shared with the caller, and later changes on either side are visible to both.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class ShopCardBean {

    private String shopName;
    /**
     * Null until set or filled, so check before iterating.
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

    /**
     * One cart line. It carries its own cart id apart from the goods id, so the same goods can
     * appear under two different cart lines.
     */
    public static class GoodsListBean {

        /**
         * Identifies the cart line itself, not the goods. Use this id when a single line must be
         * told apart.
         */
        private int shopCarId;
        private int goodsId;
        private String goodsName;
        private String standardName;
        private String standardPic;
        /**
         * A double unit price. Any line total has to be computed by the caller, because nothing
         * here multiplies it by totalNum.
         */
        private double standardPrice;
        private int jifen;
        /**
         * Plain int with no bounds check in the setter, so zero or negative values are stored as
         * given.
         */
        private int totalNum;
        /**
         * Starts false for every new entry. Only setChecked changes it.
         */
        private boolean checked;

        public int getShopCarId() {
            return shopCarId;
        }

        public void setShopCarId(int shopCarId) {
            this.shopCarId = shopCarId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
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

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
