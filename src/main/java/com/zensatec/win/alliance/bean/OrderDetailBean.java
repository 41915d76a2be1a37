package com.zensatec.win.alliance.bean;

public class OrderDetailBean {

    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public static class OrderBean {

        private int orderId;
        private int shopId;
        private String shopName;
        private String goodsName;
        private String standardName;
        private String standardPic;
        private double standardPrice;
        private int jifen;
        private int totalNum;
        private double totalPrice;
        private String orderNo;
        private String createTime;
        private String payTime;
        private String sendTime;
        private String dealTime;
        private String closeTime;
        private int refundStatus;
        private String isSeckil;
        private int waitPayRemainTime;
        private int waitReceiveRemainTime;
        private int waitCommentRemainTime;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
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

        public double getStandardPrice() {
            return standardPrice;
        }

        public void setStandardPrice(double standardPrice) {
            this.standardPrice = standardPrice;
        }

        public int getJifen() {
            return jifen;
        }

        public void setJifen(int jifen) {
            this.jifen = jifen;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getDealTime() {
            return dealTime;
        }

        public void setDealTime(String dealTime) {
            this.dealTime = dealTime;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public String getIsSeckil() {
            return isSeckil;
        }

        public void setIsSeckil(String isSeckil) {
            this.isSeckil = isSeckil;
        }

        public int getWaitPayRemainTime() {
            return waitPayRemainTime;
        }

        public void setWaitPayRemainTime(int waitPayRemainTime) {
            this.waitPayRemainTime = waitPayRemainTime;
        }

        public int getWaitReceiveRemainTime() {
            return waitReceiveRemainTime;
        }

        public void setWaitReceiveRemainTime(int waitReceiveRemainTime) {
            this.waitReceiveRemainTime = waitReceiveRemainTime;
        }

        public int getWaitCommentRemainTime() {
            return waitCommentRemainTime;
        }

        public void setWaitCommentRemainTime(int waitCommentRemainTime) {
            this.waitCommentRemainTime = waitCommentRemainTime;
        }
    }
}
