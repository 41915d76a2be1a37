/*
 * Holds income bill records, each a bill time and an amount as strings, with no page count, unlike
 * the paged beans.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class IncomeRecordsBean {

    private List<Billsbean> bills;

    public List<Billsbean> getBills() {
        return bills;
    }

    public static class Billsbean {

        private String billTime;
        private String money;

        public String getBillTime() {
            return billTime;
        }

        public String getMoney() {
            return money;
        }
    }
}
