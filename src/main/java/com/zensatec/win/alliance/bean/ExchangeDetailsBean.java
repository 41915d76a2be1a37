/*
 * Holds a code, a message and one GoodsEntity describing a goods item: its picture lists, detail
 * text, category ids, exchange settings and a points-standard string. Values are stored and
 * returned unchanged. The msg field and GoodsEntity.standardPrice have getters but no setters, so
 * a bean built only through setters returns null for both.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class ExchangeDetailsBean {

    private int code;
    /**
     * Null until setGoods is called, so getGoods().getGoodsName() on a fresh bean throws
     * NullPointerException.
     */
    private GoodsEntity goods;
    private String msg;

    public void setCode(int code) {
        this.code = code;
    }

    public void setGoods(GoodsEntity goods) {
        this.goods = goods;
    }

    public int getCode() {
        return code;
    }

    public GoodsEntity getGoods() {
        return goods;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Non-static inner class, so creating one needs an enclosing ExchangeDetailsBean, as in
     * outer.new GoodsEntity().
     */
    public class GoodsEntity {

        private int goodsId;
        private int exchangeWay;
        /**
         * Both picture lists are kept by reference: the setter stores the given list and the
         * getter returns it, so a caller that edits the returned list edits the bean.
         */
        private List<String> goodsLunboPic;
        private int exchangeType;
        private int catagoryId;
        private String jifenStandards;
        private String goodsName;
        private int catagoryId2;
        private List<String> goodsDetail;
        private String goodsDesc;

        /**
         * Text rather than a number, unlike the int ids around it, so callers must parse it before
         * doing arithmetic.
         */
        private String standardPrice;

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setExchangeWay(int exchangeWay) {
            this.exchangeWay = exchangeWay;
        }

        public void setGoodsLunboPic(List<String> goodsLunboPic) {
            this.goodsLunboPic = goodsLunboPic;
        }

        public void setExchangeType(int exchangeType) {
            this.exchangeType = exchangeType;
        }

        public void setCatagoryId(int catagoryId) {
            this.catagoryId = catagoryId;
        }

        public void setJifenStandards(String jifenStandards) {
            this.jifenStandards = jifenStandards;
        }

        public String getStandardPrice() {
            return standardPrice;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setCatagoryId2(int catagoryId2) {
            this.catagoryId2 = catagoryId2;
        }

        public void setGoodsDetail(List<String> goodsDetail) {
            this.goodsDetail = goodsDetail;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public int getExchangeWay() {
            return exchangeWay;
        }

        public List<String> getGoodsLunboPic() {
            return goodsLunboPic;
        }

        public int getExchangeType() {
            return exchangeType;
        }

        public int getCatagoryId() {
            return catagoryId;
        }

        public String getJifenStandards() {
            return jifenStandards;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getCatagoryId2() {
            return catagoryId2;
        }

        public List<String> getGoodsDetail() {
            return goodsDetail;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }
    }
}
