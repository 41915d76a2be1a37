/*
 * One page of consumption-point history: the total page count and that page's entries of nickname,
 * time, sign and amount, all kept as strings.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class ConsumptionPointBean {

    private int pages;
    private List<DataBean> data;

    public int getPages() {
        return pages;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String nickName;
        private String createTime;
        /**
         * A string flag that this class does not interpret.
         */
        private String jiaJian;
        private String consumePoint;

        public String getNickName() {
            return nickName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getJiaJian() {
            return jiaJian;
        }

        public String getConsumePoint() {
            return consumePoint;
        }
    }
}
