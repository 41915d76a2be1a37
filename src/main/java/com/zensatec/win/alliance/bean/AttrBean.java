/*
 * Holds a result code together with a list of ListEntity records, each describing one priced
 * variant of a goods item with its stock count and picture. Callers fill the objects through the
 * setters and read them through the getters. No method checks or changes a value, so whatever is
 * stored is exactly what is returned.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class AttrBean {

    private int code;
    /**
     * Stays null until setList is called, and getList returns this same list object rather than a
     * copy, so changes made through it show up in the bean.
     */
    private List<ListEntity> list;

    public void setCode(int code) {
        this.code = code;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public int getCode() {
        return code;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * An inner (non-static) class, so each instance is tied to an enclosing AttrBean and code
     * outside must create one as outer.new ListEntity().
     */
    public class ListEntity {

        private int goodsId;
        private int standardId;
        private String standardName;
        private int isDefault;
        private double standardPrice;
        private double standardJifen;
        private int storesNum;
        private String standardPic;

        public void setStandardPic(String standardPic) {
            this.standardPic = standardPic;
        }

        public void setStandardName(String standardName) {
            this.standardName = standardName;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public void setStoresNum(int storesNum) {
            this.storesNum = storesNum;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setStandardId(int standardId) {
            this.standardId = standardId;
        }

        public void setStandardPrice(double standardPrice) {
            this.standardPrice = standardPrice;
        }

        public void setStandardJifen(double standardJifen) {
            this.standardJifen = standardJifen;
        }

        public String getStandardPic() {
            return standardPic;
        }

        public String getStandardName() {
            return standardName;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public int getStoresNum() {
            return storesNum;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public int getStandardId() {
            return standardId;
        }

        public double getStandardPrice() {
            return standardPrice;
        }

        public double getStandardJifen() {
            return standardJifen;
        }
    }
}
