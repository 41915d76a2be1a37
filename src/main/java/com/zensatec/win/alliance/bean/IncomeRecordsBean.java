package com.zensatec.win.alliance.bean;

import java.util.List;

public class IncomeRecordsBean {

    private List<Billsbean> bills;

    public List<Billsbean> getBills() {
        return bills;
    }

    public void setBills(List<Billsbean> bills) {
        this.bills = bills;
    }

    public static class Billsbean {

        private String billTime;
        private String money;

        public String getBillTime() {
            return billTime;
        }

        public void setBillTime(String billTime) {
            this.billTime = billTime;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
