/*
 * Holds the list of express companies, each pairing a numeric id with a name.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class KuaidiBean {

    private List<ExpressCompaniesBean> expressCompanies;

    public List<ExpressCompaniesBean> getExpressCompanies() {
        return expressCompanies;
    }

    public static class ExpressCompaniesBean {

        /**
         * Int, so an entry without an id reads 0.
         */
        private int expressCompanyId;
        private String companyName;

        public int getExpressCompanyId() {
            return expressCompanyId;
        }

        public String getCompanyName() {
            return companyName;
        }
    }
}
