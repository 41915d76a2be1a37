/*
 * One page of consumption-point transfers: the page count plus entries giving a type, both login
 * names, a time and an amount, all as strings.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class Consumption_intoAndout_Bean {

    private int pages;
    private List<DataBean> data;

    public int getPages() {
        return pages;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A string here, unlike GroupTicketBean's int type; no values are interpreted in this
         * class.
         */
        private String type;
        private String loginName;
        private String transferLoginName;
        private String createTime;
        private String consumePoint;

        public String getType() {
            return type;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getTransferLoginName() {
            return transferLoginName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getConsumePoint() {
            return consumePoint;
        }
    }
}
