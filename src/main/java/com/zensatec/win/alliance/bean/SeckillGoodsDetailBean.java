/*
 * Holds a response record made of a code, a message and one SeckillGoodsBean with goods, shop,
 * timing, price, count and picture fields. Callers read the code, then reach the goods through
 * getSeckillGoods() and the comment count through getGoodsComment(). No field is checked or
 * derived from another, so any field never filled keeps its Java default: 0 for int and long
 * fields, null for String, List and bean fields.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class SeckillGoodsDetailBean {

    /**
     * code and msg have getters but no setters, and nothing in this class assigns them, so they
     * read 0 and null unless something fills them without a setter.
     */
    private int code;
    private String msg;
    /**
     * The whole goods payload is null until set, so callers must check it before reading any goods
     * field.
     */
    private SeckillGoodsBean seckillGoods;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }


    public SeckillGoodsBean getSeckillGoods() {
        return seckillGoods;
    }

    public void setSeckillGoods(SeckillGoodsBean seckillGoods) {
        this.seckillGoods = seckillGoods;
    }

    /**
     * Static nested class, so it can be created without a SeckillGoodsDetailBean instance; it only
     * stores values and keeps no relation between them.
     */
    public static class SeckillGoodsBean {

        private int goodsId;
        private String shopName;
        private int seckillNum;
        private int totalSeckillNum;
        private String shopPhone;
        private int catagoryId;
        /**
         * Timing is carried twice: as the String fields seckillStartTime and seckillEndTime, and
         * as the long fields seckillStartDate and seckillEndDate. The class does not keep the two
         * forms in step, so calling one setter leaves the matching field unchanged.
         */
        private String seckillStartTime;
        private int shopId;
        private String seckillEndTime;
        private String goodsName;
        private String shopPhoto;
        private int sellingNum;
        private String goodsDesc;
        /**
         * isSnapUp is a String flag while isSeckill and isColl are ints, so compare each with a
         * value of its own type.
         */
        private String isSnapUp;
        /**
         * Prices are Strings while jifen is an int, so numeric work on a price needs parsing
         * first, and a null or non-numeric value fails at that point, not when it is stored.
         */
        private String standardPrice;
        private long seckillStartDate;
        private int jifen;
        private String seckillPrice;
        private int isSeckill;
        private List<String> goodsPic;
        private List<String> goodsDetail;
        private long seckillEndDate;

        public int getSeckillSum() {
            return seckillSum;
        }

        public void setSeckillSum(int seckillSum) {
            this.seckillSum = seckillSum;
        }

        /**
         * seckillSum sits apart from the other counts (seckillNum, totalSeckillNum, sellingNum);
         * the class does not check any of them against another, for example that one count stays
         * within another.
         */
        private int seckillSum;

        public long getSeckillEndDate() {
            return seckillEndDate;
        }

        public void setSeckillEndDate(long seckillEndDate) {
            this.seckillEndDate = seckillEndDate;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getSeckillNum() {
            return seckillNum;
        }

        public void setSeckillNum(int seckillNum) {
            this.seckillNum = seckillNum;
        }

        public int getTotalSeckillNum() {
            return totalSeckillNum;
        }

        public void setTotalSeckillNum(int totalSeckillNum) {
            this.totalSeckillNum = totalSeckillNum;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public void setShopPhone(String shopPhone) {
            this.shopPhone = shopPhone;
        }

        public int getCatagoryId() {
            return catagoryId;
        }

        public void setCatagoryId(int catagoryId) {
            this.catagoryId = catagoryId;
        }

        public String getSeckillStartTime() {
            return seckillStartTime;
        }

        public void setSeckillStartTime(String seckillStartTime) {
            this.seckillStartTime = seckillStartTime;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getSeckillEndTime() {
            return seckillEndTime;
        }

        public void setSeckillEndTime(String seckillEndTime) {
            this.seckillEndTime = seckillEndTime;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getShopPhoto() {
            return shopPhoto;
        }

        public void setShopPhoto(String shopPhoto) {
            this.shopPhoto = shopPhoto;
        }

        public int getSellingNum() {
            return sellingNum;
        }

        public void setSellingNum(int sellingNum) {
            this.sellingNum = sellingNum;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public String getIsSnapUp() {
            return isSnapUp;
        }

        public void setIsSnapUp(String isSnapUp) {
            this.isSnapUp = isSnapUp;
        }

        public String getStandardPrice() {
            return standardPrice;
        }

        public void setStandardPrice(String standardPrice) {
            this.standardPrice = standardPrice;
        }

        public long getSeckillStartDate() {
            return seckillStartDate;
        }

        public void setSeckillStartDate(long seckillStartDate) {
            this.seckillStartDate = seckillStartDate;
        }

        public int getJifen() {
            return jifen;
        }

        public void setJifen(int jifen) {
            this.jifen = jifen;
        }

        public String getSeckillPrice() {
            return seckillPrice;
        }

        public void setSeckillPrice(String seckillPrice) {
            this.seckillPrice = seckillPrice;
        }

        public int getIsSeckill() {
            return isSeckill;
        }

        public void setIsSeckill(int isSeckill) {
            this.isSeckill = isSeckill;
        }

        /**
         * Holds a single comment count. It is reached through goodsComment, which stays null until
         * set, so getGoodsComment().getCommentNum() needs a null check first.
         */
        public static class GoodsCommentBean {
            private int commentNum;

            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }
        }

        private GoodsCommentBean goodsComment;

        public GoodsCommentBean getGoodsComment() {
            return goodsComment;
        }

        public void setGoodsComment(GoodsCommentBean goodsComment) {
            this.goodsComment = goodsComment;
        }

        /**
         * The list is stored and returned as the same reference, so changes made through the
         * returned list show up in this bean.
         */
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

        /**
         * Like isSeckill, isColl is an int flag that reads 0 until set, so an unset value looks
         * the same as a stored 0.
         */
        private int isColl;

        public int getIsColl() {
            return isColl;
        }

        public void setIsColl(int isColl) {
            this.isColl = isColl;
        }
    }
}
