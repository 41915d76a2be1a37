/*
 * Holds a message, a code and a list of StandardsBean entries, each one variant of a goods item
 * with its price, points value, stock count and picture. Every field has a matching getter and
 * setter that store and return the value unchanged.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class GoodsStandardsBean {

    private String msg;
    private int code;
    /**
     * Null until setStandards runs, and the getter returns this list itself, so edits through it
     * change the bean.
     */
    private List<StandardsBean> standards;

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

    public List<StandardsBean> getStandards() {
        return standards;
    }

    public void setStandards(List<StandardsBean> standards) {
        this.standards = standards;
    }

    /**
     * Static nested class, so it can be created as new GoodsStandardsBean.StandardsBean() without
     * an outer instance and holds no reference to one.
     */
    public static class StandardsBean {

        private int standardId;
        private String standardName;
        /**
         * The price is a double, so a value like 9.9 is kept as is, while jifen and storeNum are
         * int and take whole numbers only.
         */
        private double standardPrice;
        private int jifen;
        private int storeNum;
        private String standardPic;

        public String getStandardPic() {
            return standardPic;
        }

        public void setStandardPic(String standardPic) {
            this.standardPic = standardPic;
        }

        public String getStandardName() {
            return standardName;
        }

        public void setStandardName(String standardName) {
            this.standardName = standardName;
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

        public double getStandardPrice() {
            return standardPrice;
        }

        public void setStandardPrice(double standardPrice) {
            this.standardPrice = standardPrice;
        }

        public int getStoreNum() {
            return storeNum;
        }

        public void setStoreNum(int storeNum) {
            this.storeNum = storeNum;
        }
    }
}
