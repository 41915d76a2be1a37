/*
 * Read-only holder for a code and a list of SpellGroupGoodsList records, each carrying a group's
 * goods, variant, prices and categories, plus up to three participant ids with photos, all as
 * text. Neither class offers a setter, and the nested constructor is private, so values can be
 * assigned only from code inside CollageGroupBean or through reflection. Every nested field is a
 * String, numeric ones included, so callers get text back and must convert it themselves.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class CollageGroupBean {

    private int code;
    /**
     * Null until assigned, and getSpellGroupGoodsList returns this list object itself rather than
     * a copy.
     */
    private List<SpellGroupGoodsList> spellGroupGoodsList;

    public int getCode() {
        return code;
    }

    public List<SpellGroupGoodsList> getSpellGroupGoodsList() {
        return spellGroupGoodsList;
    }

    /**
     * Non-static, so each record belongs to an enclosing CollageGroupBean instance.
     */
    public class SpellGroupGoodsList {

        private String launchUserId;
        private String catagoryId;
        private String launchUserPhoto;
        private String userPhoto3;
        private String profitPrice;
        private String singlePrice;
        private String groupSum;
        private String launchLoginName;
        private String goodsDesc;
        private String userId3;
        private String goodsName;
        private String catagoryId2;
        private String goodsDetailPic;
        private String goodsPic;
        private String status;
        /**
         * The participant slots are fixed at three numbered pairs, userId1/userPhoto1 through
         * userId3/userPhoto3, so a fourth participant has no field to go in.
         */
        private String userId1;
        private String catagoryName2;
        private String type;
        private String standardId;
        private String catagoryName;
        private String createTime;
        private String standardPrice;
        private String groupId;
        private String standardName;
        private String groupCouponSum;
        private String userId2;
        private String standardPic;
        private String userPhoto2;
        private String userPhoto1;

        /**
         * Private, so only code within CollageGroupBean or reflection can create a record, and
         * outside code can only receive existing ones.
         */
        private SpellGroupGoodsList() {}

        public String getStandardName() {
            return standardName;
        }

        public String getGroupSum() {
            return groupSum;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getLaunchUserId() {
            return launchUserId;
        }

        public String getLaunchUserPhoto() {
            return launchUserPhoto;
        }

        public String getStandardId() {
            return standardId;
        }

        /**
         * Prices come back as text, so a caller computing with them must parse them first. For
         * example, Double.parseDouble("19.90") gives 19.9, while a null or non-numeric string
         * makes that call throw.
         */
        public String getStandardPrice() {
            return standardPrice;
        }

        public String getType() {
            return type;
        }

        public String getStandardPic() {
            return standardPic;
        }

        public String getSinglePrice() {
            return singlePrice;
        }

        public String getGroupCouponSum() {
            return groupCouponSum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCatagoryName() {
            return catagoryName;
        }

        public String getCatagoryName2() {
            return catagoryName2;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public String getCatagoryId() {
            return catagoryId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsDetailPic() {
            return goodsDetailPic;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public String getStatus() {
            return status;
        }

        public String getLaunchLoginName() {
            return launchLoginName;
        }

        public String getUserId1() {
            return userId1;
        }

        public String getUserPhoto1() {
            return userPhoto1;
        }

        public String getUserId2() {
            return userId2;
        }

        public String getUserPhoto2() {
            return userPhoto2;
        }

        public String getUserId3() {
            return userId3;
        }

        public String getUserPhoto3() {
            return userPhoto3;
        }

        public String getProfitPrice() {
            return profitPrice;
        }
    }
}
