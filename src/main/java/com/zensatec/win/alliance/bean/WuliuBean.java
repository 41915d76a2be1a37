/*
 * Holds a shipment's number and carrier name with a list of tracking entries, each a time string
 * and a text line. The order of entries is whatever the filling source gives.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class WuliuBean {

    private String expressNo;
    private String expressCompany;
    private List<ExpressInfoBean> expressInfo;

    public String getExpressNo() {
        return expressNo;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public List<ExpressInfoBean> getExpressInfo() {
        return expressInfo;
    }

    public static class ExpressInfoBean {

        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
