package com.zensatec.win.alliance.bean;

import java.util.List;

public class GoodsDetailBean {

    private GoodsBean goods;

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public static class GoodsBean {

        private int code;
        private String msg;
        private String jhGoodsId;
        private String goodsName;
        private String goodsDesc;
        private int shopId;
        private String shopName;
        private String shopPhoto;
        private String shopPhone;
        private int jifen;
        private int isColl;
        private int sellingNum;
        private double standardPrice;
        private List<String> goodsPic;
        private List<String> goodsDetail;
        private GoodsCommentBean goodsComment;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getJhGoodsId() {
            return jhGoodsId;
        }

        public void setJhGoodsId(String jhGoodsId) {
            this.jhGoodsId = jhGoodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopPhoto() {
            return shopPhoto;
        }

        public void setShopPhoto(String shopPhoto) {
            this.shopPhoto = shopPhoto;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public void setShopPhone(String shopPhone) {
            this.shopPhone = shopPhone;
        }

        public int getJifen() {
            return jifen;
        }

        public void setJifen(int jifen) {
            this.jifen = jifen;
        }

        public int getIsColl() {
            return isColl;
        }

        public void setIsColl(int isColl) {
            this.isColl = isColl;
        }

        public int getSellingNum() {
            return sellingNum;
        }

        public void setSellingNum(int sellingNum) {
            this.sellingNum = sellingNum;
        }

        public double getStandardPrice() {
            return standardPrice;
        }

        public void setStandardPrice(double standardPrice) {
            this.standardPrice = standardPrice;
        }

        public List<String> getGoodsPic() {
            return goodsPic;
        }

        public void setGoodsPic(List<String> goodsPic) {
            this.goodsPic = goodsPic;
        }

        public List<String> getGoodsDetail() {
            return goodsDetail;
        }

        public void setGoodsDetail(List<String> goodsDetail) {
            this.goodsDetail = goodsDetail;
        }

        public GoodsCommentBean getGoodsComment() {
            return goodsComment;
        }

        public void setGoodsComment(GoodsCommentBean goodsComment) {
            this.goodsComment = goodsComment;
        }

        public static class GoodsCommentBean {

            private int commentNum;
            private String nickName;
            private String userPhoto;
            private String goodsComment;

            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getUserPhoto() {
                return userPhoto;
            }

            public void setUserPhoto(String userPhoto) {
                this.userPhoto = userPhoto;
            }

            public String getGoodsComment() {
                return goodsComment;
            }

            public void setGoodsComment(String goodsComment) {
                this.goodsComment = goodsComment;
            }
        }
    }
}
