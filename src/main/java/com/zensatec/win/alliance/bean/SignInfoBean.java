/*
 * Holds a code and message plus two payloads: one SignInfoEntity with a status and several jifen
 * counts, and a list of ShowJifenGoodsListEntity goods entries. All three classes only store
 * values through setters and getters. Both nested classes are inner (non-static) classes, so each
 * of their instances is tied to an enclosing SignInfoBean.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class SignInfoBean {

    private String msg;
    /**
     * Null until setShowJifenGoodsList is called; the getter hands back the same list reference.
     */
    private List<ShowJifenGoodsListEntity> showJifenGoodsList;
    private SignInfoEntity signInfo;

    private int code;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setShowJifenGoodsList(List<ShowJifenGoodsListEntity> showJifenGoodsList) {
        this.showJifenGoodsList = showJifenGoodsList;
    }

    public void setSignInfo(SignInfoEntity signInfo) {
        this.signInfo = signInfo;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ShowJifenGoodsListEntity> getShowJifenGoodsList() {
        return showJifenGoodsList;
    }

    public SignInfoEntity getSignInfo() {
        return signInfo;
    }

    public int getCode() {
        return code;
    }

    /**
     * Being non-static, an instance can only be created as outer.new ShowJifenGoodsListEntity(),
     * so any code that builds one must first have a SignInfoBean.
     */
    public class ShowJifenGoodsListEntity {

        private String publishTime;
        private int goodsStatus;
        private int goodsId;
        private String catagoryName;
        /**
         * exchangeWay and exchangeType are plain int codes; this class gives them no named values
         * and no range check.
         */
        private int exchangeWay;
        private String goodsPic;
        private String catagoryName2;
        private int exchangeType;
        /**
         * standardPrice is an int here, while the seckill beans store prices as Strings, so values
         * moved between these beans need converting.
         */
        private int standardPrice;
        private String goodsName;
        private int standardJifen;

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

    /**
     * Inner class like ShowJifenGoodsListEntity; its four int fields read 0 until set, so an unset
     * signStatus cannot be told apart from a stored 0.
     */
    public class SignInfoEntity {

        private int signJifen;
        private int signStatus;
        private int todayJifen;
        private int tomorrowJifen;

        public void setSignJifen(int signJifen) {
            this.signJifen = signJifen;
        }

        public void setSignStatus(int signStatus) {
            this.signStatus = signStatus;
        }

        public void setTodayJifen(int todayJifen) {
            this.todayJifen = todayJifen;
        }

        public void setTomorrowJifen(int tomorrowJifen) {
            this.tomorrowJifen = tomorrowJifen;
        }

        public int getSignJifen() {
            return signJifen;
        }

        public int getSignStatus() {
            return signStatus;
        }

        public int getTodayJifen() {
            return todayJifen;
        }

        public int getTomorrowJifen() {
            return tomorrowJifen;
        }
    }
}
