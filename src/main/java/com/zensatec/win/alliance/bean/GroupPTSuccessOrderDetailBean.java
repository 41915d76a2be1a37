/*
 * Holds one group-buy order detail: order number, status, goods and spec, string prices and
 * creation time. A nested record lists the launcher's photo and up to three members in fixed
 * numbered fields, plus the winner and the single price.
 */
package com.zensatec.win.alliance.bean;

public class GroupPTSuccessOrderDetailBean {

    private GroupOrderBean groupOrder;

    public GroupOrderBean getGroupOrder() {
        return groupOrder;
    }

    public static class GroupOrderBean {

        private String orderNo;
        /**
         * Int status whose meanings are not defined in this class.
         */
        private int orderStatus;
        private String goodsName;
        private String standardName;
        private String standardPic;
        /**
         * Prices are strings here, unlike the double prices of other beans, so arithmetic needs
         * parsing first.
         */
        private String standardPrice;
        private String totalPrice;
        private String totalRecyclePrice;
        private String createTime;
        private GroupDetailBean groupDetail;

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getStandardName() {
            return standardName;
        }

        public String getStandardPic() {
            return standardPic;
        }

        public String getStandardPrice() {
            return standardPrice;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getTotalRecyclePrice() {
            return totalRecyclePrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public GroupDetailBean getGroupDetail() {
            return groupDetail;
        }

        public static class GroupDetailBean {

            private String launchUserPhoto;
            /**
             * Members sit in fixed slots 1 to 3 rather than a list, so a fourth member has no
             * field and unfilled slots stay null.
             */
            private String userId1;
            private String userPhoto1;
            private String userId2;
            private String userPhoto2;
            private String userId3;
            private String userPhoto3;
            /**
             * Kept as a string alongside the member slots; this class does not link it to any of
             * them.
             */
            private String winner;
            private String singlePrice;

            public String getLaunchUserPhoto() {
                return launchUserPhoto;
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

            public String getWinner() {
                return winner;
            }

            public String getSinglePrice() {
                return singlePrice;
            }
        }
    }
}
