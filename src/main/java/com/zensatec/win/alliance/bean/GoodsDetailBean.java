/*
 * Holds the goods detail reply under goods: a status code and message, ids, name and description,
 * and shop data. It also carries points, a collected flag, the sales count and the price. Pictures
 * and detail items come as separate string lists, and a single sample comment arrives with the
 * total comment count.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class GoodsDetailBean {

    private GoodsBean goods;

    public GoodsBean getGoods() {
        return goods;
    }

    public static class GoodsBean {

        /**
         * code and msg sit inside goods rather than at the top level, so a status check must read
         * getGoods() first.
         */
        private int code;
        private String msg;
        /**
         * A string id, separate from the int shopId.
         */
        private String jhGoodsId;
        private String goodsName;
        private String goodsDesc;
        private int shopId;
        private String shopName;
        private String shopPhoto;
        private String shopPhone;
        private int jifen;
        /**
         * Int flag for whether the goods are collected; its values are not defined here.
         */
        private int isColl;
        private int sellingNum;
        private double standardPrice;
        private List<String> goodsPic;
        private List<String> goodsDetail;
        /**
         * One comment plus commentNum rather than a list of comments.
         */
        private GoodsCommentBean goodsComment;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public String getJhGoodsId() {
            return jhGoodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public int getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopPhoto() {
            return shopPhoto;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public int getJifen() {
            return jifen;
        }

        public int getIsColl() {
            return isColl;
        }

        public int getSellingNum() {
            return sellingNum;
        }

        public double getStandardPrice() {
            return standardPrice;
        }

        public List<String> getGoodsPic() {
            return goodsPic;
        }

        public List<String> getGoodsDetail() {
            return goodsDetail;
        }

        public GoodsCommentBean getGoodsComment() {
            return goodsComment;
        }

        public static class GoodsCommentBean {

            private int commentNum;
            private String nickName;
            private String userPhoto;
            private String goodsComment;

            public int getCommentNum() {
                return commentNum;
            }

            public String getNickName() {
                return nickName;
            }

            public String getUserPhoto() {
                return userPhoto;
            }

            public String getGoodsComment() {
                return goodsComment;
            }
        }
    }
}
