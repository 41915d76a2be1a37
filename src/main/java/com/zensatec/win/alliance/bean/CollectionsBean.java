package com.zensatec.win.alliance.bean;

import java.util.List;

public class CollectionsBean {

    private List<CollsBean> colls;

    public List<CollsBean> getColls() {
        return colls;
    }

    public void setColls(List<CollsBean> colls) {
        this.colls = colls;
    }

    public static class CollsBean {

        private int goodsId;
        private String goodsName;
        private String goodsPic;
        private double price;
        private int jifen;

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

        public String getGoodsPic() {
            return goodsPic;
        }

        public void setGoodsPic(String goodsPic) {
            this.goodsPic = goodsPic;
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
    }
}
