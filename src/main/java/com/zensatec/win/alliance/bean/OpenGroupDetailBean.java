/*
 * Holds the detail of one group. The outer object carries a numeric code and a single
 * SpellGroupGoodsBean. That record holds the goods, category and standard data, the launching
 * user, three numbered member slots (id, name and photo each), prices, status and a winner. The
 * member slots, the launcher photo and winner have getters only, so they can be read but not
 * assigned through this class's methods. Nothing is computed or checked, and each getter returns
 * its field as stored.
 */
package com.zensatec.win.alliance.bean;

/**
 * 拼团 开团详情
 */
public class OpenGroupDetailBean {

    private int code;
    /**
     * spellGroupGoods is null until setSpellGroupGoods runs, so a chained call such as
     * getSpellGroupGoods().getGoodsName() needs a null check first.
     */
    private SpellGroupGoodsBean spellGroupGoods;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public SpellGroupGoodsBean getSpellGroupGoods() {
        return spellGroupGoods;
    }

    public void setSpellGroupGoods(SpellGroupGoodsBean spellGroupGoods) {
        this.spellGroupGoods = spellGroupGoods;
    }

    /**
     * The detail record for one group. Most fields have a getter and setter, but the nine member
     * slot fields, launchUserPhoto and winner have getters only.
     */
    public static class SpellGroupGoodsBean {

        private String catagoryName;
        private String goodsPic;
        private String catagoryName2;
        private int catagoryId;
        private String goodsName;
        private String goodsDetailPic;
        private int catagoryId2;
        private String goodsDesc;
        private int groupId;
        private int launchUserId;
        /**
         * launchUserPhoto has a getter but no setter, and reads null unless the field is written
         * some other way.
         */
        private String launchUserPhoto;
        /**
         * The three member slots are separate numbered fields, not a list, so a fourth member
         * cannot be held without new fields. Their ids are Strings, unlike the int launchUserId,
         * so comparing a slot id with the launcher id needs a conversion. An empty slot reads
         * null.
         */
        private String userId1;
        private String userName1;
        private String userPhoto1;
        private String userId2;
        private String userName2;
        private String userPhoto2;
        private String userId3;
        private String userName3;
        private String userPhoto3;
        private int standardId;
        /**
         * standardPrice and singlePrice are ints here, so whole units only, unlike the double
         * prices in OpenGroupBean.
         */
        private int standardPrice;
        private String standardPic;
        private int singlePrice;
        private String groupCouponSum;
        private String createTime;
        /**
         * type and status are free Strings; no allowed values are defined or checked in this
         * class.
         */
        private String type;
        private String status;
        private int groupSum;
        private String standardName;
        /**
         * winner is a String with only a getter, and nothing here relates it to the slot ids or to
         * launchUserId.
         */
        private String winner;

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

        public String getLaunchUserPhoto() {
            return launchUserPhoto;
        }

        public int getStandardId() {
            return standardId;
        }

        public void setStandardId(int standardId) {
            this.standardId = standardId;
        }

        public int getStandardPrice() {
            return standardPrice;
        }

        public void setStandardPrice(int standardPrice) {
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

        public int getSinglePrice() {
            return singlePrice;
        }

        public void setSinglePrice(int singlePrice) {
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * getUserId and getUserName read slot one (userId1, userName1) without the suffix in their
         * names, while the photo getter for that slot is getUserPhoto1. Slots two and three keep
         * the suffix on all their getters.
         */
        public String getUserId() {
            return userId1;
        }


        public String getUserName() {
            return userName1;
        }


        public String getUserId2() {
            return userId2;
        }


        public String getUserName2() {
            return userName2;
        }


        public String getUserId3() {
            return userId3;
        }


        public String getUserName3() {
            return userName3;
        }


        public String getUserPhoto1() {
            return userPhoto1;
        }

        public String getUserPhoto2() {
            return userPhoto2;
        }

        public String getUserPhoto3() {
            return userPhoto3;
        }

        /**
         * Returns winner as stored, or null when it was never written.
         */
        public String getWinner() {
            return winner;
        }
    }
}
