/*
 * Holds a code and two records of the same nested type, one read through getSpellGroupGoods and
 * one through getLaunchGroup, each describing a group's goods, variant, prices, categories,
 * creator and first participant. On the outer class only code has a public setter, and the two
 * records have getters alone, so outside code can read them but not replace them. In the nested
 * class most fields have setters, while goodsId, userName1, userPhoto1 and launchUserPhoto can
 * only be read from outside.
 */
package com.zensatec.win.alliance.bean;

public class GroupDetailBean {
    private int code;
    /**
     * Both fields share one type and default to null, and nothing links them, so either can be
     * null while the other is set and each must be checked before use.
     */
    private spellGroupGoodsBean spellGroupGoods;
    private spellGroupGoodsBean launchGroup;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public spellGroupGoodsBean getLaunchGroup() {
        return launchGroup;
    }

    public spellGroupGoodsBean getSpellGroupGoods() {
        return spellGroupGoods;
    }

    /**
     * Static nested class, so it can be created as new GroupDetailBean.spellGroupGoodsBean()
     * without an outer instance.
     */
    public static class spellGroupGoodsBean {
        private int groupId;
        private String status;
        private String standardName;
        /**
         * Numeric here, whereas the similar record in CollageGroupBean keeps group size and user
         * ids as String, so code moving values between the two must convert them; for example,
         * Integer.parseInt("3") gives 3.
         */
        private int groupSum;//开团人数
        private int launchUserId;//用户id
        private String launchUserPhoto;//发起人头像
        private int standardId;//规格
        private String type;
        /**
         * The money amounts here are strings, not numbers, so arithmetic on them needs parsing
         * first, and a null value fails that parse.
         */
        private String groupCouponSum;//总共优惠额
        private String standardPrice;//规格价格
        private String standardPic;//规格图片
        private String singlePrice;//单买价格
        /**
         * Only a first participant slot exists here, with a name and photo but no id, in contrast
         * to CollageGroupBean's three id and photo pairs.
         */
        private String userName1;
        private String userPhoto1;//参团人1头像

        private String createTime;//下单时间
        private String catagoryName;//一级类名
        private int catagoryId;//一级类
        private String catagoryName2;//二级类
        private int catagoryId2;//二级类
        private String goodsName;//商品名称
        private String goodsPic;//商品主图
        private String goodsDetailPic;//详情长图
        private String goodsDesc;


        /**
         * Returns goodsId, which is declared just below this getter; in Java, field order does not
         * affect access. The field keeps its default of 0 unless set from inside the class, since
         * it has no setter.
         */
        public int getGoodsId() {
            return goodsId;
        }

        private int goodsId;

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

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public int getLaunchUserId() {
            return launchUserId;
        }

        public void setLaunchUserId(int launchUserId) {
            this.launchUserId = launchUserId;
        }

        public int getStandardId() {
            return standardId;
        }

        public void setStandardId(int standardId) {
            this.standardId = standardId;
        }

        public String getStandardPrice() {
            return standardPrice;
        }

        public void setStandardPrice(String standardPrice) {
            this.standardPrice = standardPrice;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStandardPic() {
            return standardPic;
        }

        public void setStandardPic(String standardPic) {
            this.standardPic = standardPic;
        }

        public String getSinglePrice() {
            return singlePrice;
        }

        public void setSinglePrice(String singlePrice) {
            this.singlePrice = singlePrice;
        }

        public String getGroupCouponSum() {
            return groupCouponSum;
        }

        public void setGroupCouponSum(String groupCouponSum) {
            this.groupCouponSum = groupCouponSum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCatagoryName() {
            return catagoryName;
        }

        public void setCatagoryName(String catagoryName) {
            this.catagoryName = catagoryName;
        }

        public String getCatagoryName2() {
            return catagoryName2;
        }

        public void setCatagoryName2(String catagoryName2) {
            this.catagoryName2 = catagoryName2;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public void setGoodsPic(String goodsPic) {
            this.goodsPic = goodsPic;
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


        /**
         * status is text, so comparing it needs equals rather than ==, because a string built at
         * runtime with the same characters is generally not the same String object.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }


        public String getUserPhoto1() {
            return userPhoto1;
        }

        public String getUserName1() {
            return userName1;
        }

        public String getLaunchUserPhoto() {
            return launchUserPhoto;
        }
    }
}
