/*
 * Holds a paged list of launched group entries. The outer object carries a numeric code, a page
 * count and a list of UserLaunchGroupListBean rows. Each row is a flat record of goods, category,
 * standard, price and launcher fields. Every method only reads or writes one field, so callers own
 * all validation and any derived value. Fields are not initialised here, so a fresh instance reads
 * 0 for ints and null for Strings and for the list until something writes them.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class MineOpenGroupBean {

    private int code;
    /**
     * pages has a getter but no setter, so it can be read through this class's methods but not
     * assigned through them. On a fresh instance it reads 0.
     */
    private int pages;
    /**
     * The setter stores the list reference as given and the getter returns that same reference, so
     * changes made through either side are seen by the other. It stays null until set, so callers
     * iterating it should check for null first.
     */
    private List<UserLaunchGroupListBean> userLaunchGroupList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getPages() {
        return pages;
    }

    public List<UserLaunchGroupListBean> getUserLaunchGroupList() {
        return userLaunchGroupList;
    }

    public void setUserLaunchGroupList(List<UserLaunchGroupListBean> userLaunchGroupList) {
        this.userLaunchGroupList = userLaunchGroupList;
    }

    /**
     * One row of the list. It has a getter and a setter for every one of its fields, and none of
     * them checks, trims or converts the value passed through.
     */
    public static class UserLaunchGroupListBean {

        /**
         * catagoryName and catagoryName2 pair with catagoryId and catagoryId2. The ids are ints
         * and the names Strings, so an id that was never set reads 0, while a name that was never
         * set reads null.
         */
        private String catagoryName;
        /**
         * createTime is kept as a String, not a date type, so any parsing, formatting or ordering
         * by time must be done by the caller.
         */
        private String createTime;
        private String goodsDesc;
        private int groupId;
        private String catagoryName2;
        private int launchUserId;
        private String standardName;
        private int catagoryId;
        private String goodsPic;
        private String launchUserName;
        private String goodsName;
        /**
         * groupCouponSum is a String although groupSum is an int, so arithmetic with it needs a
         * parse first. A non-numeric value would only fail at that parse, never when it is set
         * here.
         */
        private String groupCouponSum;
        private String goodsDetailPic;
        private int catagoryId2;
        /**
         * singlePrice and standardPrice are ints, so they hold whole units only. A fractional
         * amount cannot be stored in them without rounding by whoever sets it.
         */
        private int singlePrice;
        private int standardId;
        private String standardPic;
        private int standardPrice;
        private int groupSum;
        /**
         * type and status are free Strings, with no fixed set of values defined or checked in this
         * class.
         */
        private String type;
        private String launchLoginName;
        private String status;
        private String launchUserPhoto;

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

        public String getLaunchLoginName() {
            return launchLoginName;
        }

        public void setLaunchLoginName(String launchLoginName) {
            this.launchLoginName = launchLoginName;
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

        public String getLaunchUserPhoto() {
            return launchUserPhoto;
        }

        public void setLaunchUserPhoto(String launchUserPhoto) {
            this.launchUserPhoto = launchUserPhoto;
        }

        public int getCatagoryId() {
            return catagoryId;
        }

        public void setCatagoryId(int catagoryId) {
            this.catagoryId = catagoryId;
        }

        public String getLaunchUserName() {
            return launchUserName;
        }

        public void setLaunchUserName(String launchUserName) {
            this.launchUserName = launchUserName;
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
    }
}
