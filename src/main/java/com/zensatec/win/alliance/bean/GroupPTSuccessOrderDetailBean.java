package com.zensatec.win.alliance.bean;

public class GroupPTSuccessOrderDetailBean {

    private GroupOrderBean groupOrder;

    public GroupOrderBean getGroupOrder() {
        return groupOrder;
    }

    public void setGroupOrder(GroupOrderBean groupOrder) {
        this.groupOrder = groupOrder;
    }

    public static class GroupOrderBean {

        private String orderNo;
        private int orderStatus;
        private String goodsName;
        private String standardName;
        private String standardPic;
        private String standardPrice;
        private String totalPrice;
        private String totalRecyclePrice;
        private String createTime;
        private GroupDetailBean groupDetail;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getStandardName() {
            return standardName;
        }

        public void setStandardName(String standardName) {
            this.standardName = standardName;
        }

        public String getStandardPic() {
            return standardPic;
        }

        public void setStandardPic(String standardPic) {
            this.standardPic = standardPic;
        }

        public String getStandardPrice() {
            return standardPrice;
        }

        public void setStandardPrice(String standardPrice) {
            this.standardPrice = standardPrice;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getTotalRecyclePrice() {
            return totalRecyclePrice;
        }

        public void setTotalRecyclePrice(String totalRecyclePrice) {
            this.totalRecyclePrice = totalRecyclePrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public GroupDetailBean getGroupDetail() {
            return groupDetail;
        }

        public void setGroupDetail(GroupDetailBean groupDetail) {
            this.groupDetail = groupDetail;
        }

        public static class GroupDetailBean {

            private String launchUserPhoto;
            private String userId1;
            private String userPhoto1;
            private String userId2;
            private String userPhoto2;
            private String userId3;
            private String userPhoto3;
            private String winner;
            private String singlePrice;

            public String getLaunchUserPhoto() {
                return launchUserPhoto;
            }

            public void setLaunchUserPhoto(String launchUserPhoto) {
                this.launchUserPhoto = launchUserPhoto;
            }

            public String getUserId1() {
                return userId1;
            }

            public void setUserId1(String userId1) {
                this.userId1 = userId1;
            }

            public String getUserPhoto1() {
                return userPhoto1;
            }

            public void setUserPhoto1(String userPhoto1) {
                this.userPhoto1 = userPhoto1;
            }

            public String getUserId2() {
                return userId2;
            }

            public void setUserId2(String userId2) {
                this.userId2 = userId2;
            }

            public String getUserPhoto2() {
                return userPhoto2;
            }

            public void setUserPhoto2(String userPhoto2) {
                this.userPhoto2 = userPhoto2;
            }

            public String getUserId3() {
                return userId3;
            }

            public void setUserId3(String userId3) {
                this.userId3 = userId3;
            }

            public String getUserPhoto3() {
                return userPhoto3;
            }

            public void setUserPhoto3(String userPhoto3) {
                this.userPhoto3 = userPhoto3;
            }

            public String getWinner() {
                return winner;
            }

            public void setWinner(String winner) {
                this.winner = winner;
            }

            public String getSinglePrice() {
                return singlePrice;
            }

            public void setSinglePrice(String singlePrice) {
                this.singlePrice = singlePrice;
            }
        }
    }
}
