/*
 * Holds one page of goods entries: a code, the page counters current, pages, size and count, and a
 * list of DataEntity items. Each item gives a goods item's category names, price, points value,
 * status codes, publish time and picture. Accessors only store and return values, with no checking
 * or derivation between the counters and the list.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class JiFenListBean {

    /**
     * The counters default to 0 until set, and this page type has no limit field, unlike
     * ExchangeOrderListBean, so code written for both cannot read a limit from it.
     */
    private int current;
    private int code;
    private int pages;
    /**
     * Null until setData runs, and getData returns the stored list itself, so iterating it on an
     * unfilled bean throws NullPointerException.
     */
    private List<DataEntity> data;
    private int size;
    private int count;

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCurrent() {
        return current;
    }

    public int getCode() {
        return code;
    }

    public int getPages() {
        return pages;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public int getSize() {
        return size;
    }

    public int getCount() {
        return count;
    }

    /**
     * Inner non-static class, so each entry holds a reference to its enclosing JiFenListBean and
     * is built from outside as outer.new DataEntity().
     */
    public class DataEntity {

        private int goodsId;
        private int exchangeWay;
        private String catagoryName;
        private String goodsName;
        private String catagoryName2;
        /**
         * publishTime is kept as an unparsed string, so sorting entries by it relies on the text
         * format rather than on a date type.
         */
        private String publishTime;
        /**
         * standardPrice is an int here, whereas GoodsStandardsBean.StandardsBean stores a double,
         * so copying 19.9 across with a cast gives 19.
         */
        private int standardPrice;
        private int standardJifen;
        /**
         * goodsStatus, exchangeWay and exchangeType are bare int codes accepted without range
         * checks, and an unset one reads as 0.
         */
        private int goodsStatus;

        private int exchangeType;

        private String goodsPic;

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public void setGoodsStatus(int goodsStatus) {
            this.goodsStatus = goodsStatus;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setCatagoryName(String catagoryName) {
            this.catagoryName = catagoryName;
        }

        public void setExchangeWay(int exchangeWay) {
            this.exchangeWay = exchangeWay;
        }

        public void setGoodsPic(String goodsPic) {
            this.goodsPic = goodsPic;
        }

        public void setCatagoryName2(String catagoryName2) {
            this.catagoryName2 = catagoryName2;
        }

        public void setExchangeType(int exchangeType) {
            this.exchangeType = exchangeType;
        }

        public void setStandardPrice(int standardPrice) {
            this.standardPrice = standardPrice;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setStandardJifen(int standardJifen) {
            this.standardJifen = standardJifen;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public int getGoodsStatus() {
            return goodsStatus;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getCatagoryName() {
            return catagoryName;
        }

        public int getExchangeWay() {
            return exchangeWay;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public String getCatagoryName2() {
            return catagoryName2;
        }

        public int getExchangeType() {
            return exchangeType;
        }

        public int getStandardPrice() {
            return standardPrice;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getStandardJifen() {
            return standardJifen;
        }
    }
}
