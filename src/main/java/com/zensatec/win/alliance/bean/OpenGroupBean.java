/*
 * Holds one page of group goods listings. The outer object carries paging values (current, pages,
 * size, count, limit) and a numeric code beside a list of DataBean rows. Each row describes a
 * goods item with its category, standard, prices and group figures. Every method reads or writes
 * one field with no checks or derived values, so relations such as count versus pages are not
 * enforced here. Unset ints read 0 and the list reads null.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

/**
 * 拼团 开团
 */
public class OpenGroupBean {

    /**
     * The paging fields are independent ints. Nothing here keeps current within pages or ties
     * pages to count and limit, so callers must check these themselves before using them to
     * request another page.
     */
    private int current;
    private int code;
    private int pages;
    private int size;
    private int count;
    private int limit;
    /**
     * The data list is stored and returned by reference and is null until setData runs, so callers
     * should handle both null and an empty list.
     */
    private List<DataBean> data;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A listing row. Compared with the row in MineOpenGroupBean, it carries goodsId and storesNum
     * and lacks the group and launcher fields, and its two price fields are doubles.
     */
    public static class DataBean {

        private String catagoryName;
        private int goodsId;
        private String goodsPic;
        private String catagoryName2;
        private int catagoryId;
        private int standardId;
        private String standardName;
        private String goodsDetailPic;
        private int catagoryId2;
        private int groupSum;
        /**
         * singlePrice and standardPrice are stored as double, so getters can return fractions if
         * the fields are written some other way than their setters.
         */
        private double singlePrice;
        private String standardPic;
        private double standardPrice;
        private int storesNum;
        private String groupCouponSum;
        private String goodsName;
        private String goodsDesc;

        public String getStandardName() {
            return standardName;
        }

        public void setStandardName(String standardName) {
            this.standardName = standardName;
        }

        public int getGroupSum() {
            return groupSum;
        }

        public void setGroupSum(int groupSum) {
            this.groupSum = groupSum;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getStandardId() {
            return standardId;
        }

        public void setStandardId(int standardId) {
            this.standardId = standardId;
        }

        public double getStandardPrice() {
            return standardPrice;
        }

        /**
         * setStandardPrice takes an int, which Java widens to the double field. Passing 25 makes
         * getStandardPrice return 25.0, and no fractional value can be set through this method.
         */
        public void setStandardPrice(int standardPrice) {
            this.standardPrice = standardPrice;
        }

        public String getStandardPic() {
            return standardPic;
        }

        public void setStandardPic(String standardPic) {
            this.standardPic = standardPic;
        }

        public double getSinglePrice() {
            return singlePrice;
        }

        /**
         * Same widening as setStandardPrice: setSinglePrice(19) stores 19.0.
         */
        public void setSinglePrice(int singlePrice) {
            this.singlePrice = singlePrice;
        }

        public int getStoresNum() {
            return storesNum;
        }

        public void setStoresNum(int storesNum) {
            this.storesNum = storesNum;
        }

        /**
         * groupCouponSum is a String while groupSum is an int, so any arithmetic combining them
         * needs the caller to parse this value first.
         */
        public String getGroupCouponSum() {
            return groupCouponSum;
        }

        public void setGroupCouponSum(String groupCouponSum) {
            this.groupCouponSum = groupCouponSum;
        }

        public String getCatagoryName() {
            return catagoryName;
        }

        public void setCatagoryName(String catagoryName) {
            this.catagoryName = catagoryName;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public void setGoodsPic(String goodsPic) {
            this.goodsPic = goodsPic;
        }

        public String getCatagoryName2() {
            return catagoryName2;
        }

        public void setCatagoryName2(String catagoryName2) {
            this.catagoryName2 = catagoryName2;
        }

        public int getCatagoryId() {
            return catagoryId;
        }

        public void setCatagoryId(int catagoryId) {
            this.catagoryId = catagoryId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsDetailPic() {
            return goodsDetailPic;
        }

        public void setGoodsDetailPic(String goodsDetailPic) {
            this.goodsDetailPic = goodsDetailPic;
        }

        public int getCatagoryId2() {
            return catagoryId2;
        }

        public void setCatagoryId2(int catagoryId2) {
            this.catagoryId2 = catagoryId2;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }
    }
}
