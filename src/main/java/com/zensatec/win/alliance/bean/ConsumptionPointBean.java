package com.zensatec.win.alliance.bean;

import java.util.List;

public class ConsumptionPointBean {

    private int pages;
    private List<DataBean> data;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String nickName;
        private String createTime;
        private String jiaJian;
        private String consumePoint;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getJiaJian() {
            return jiaJian;
        }

        public void setJiaJian(String jiaJian) {
            this.jiaJian = jiaJian;
        }

        public String getConsumePoint() {
            return consumePoint;
        }

        public void setConsumePoint(String consumePoint) {
            this.consumePoint = consumePoint;
        }
    }
}
