/*
 * Holds withdrawal records with id, amount, apply time and an int status. Read-only, so absent
 * values stay null or 0.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class WithdrawRecordsBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private int applyId;
        /**
         * Amount is kept as a String and must be parsed before any arithmetic.
         */
        private String money;
        private String applyTime;
        private int withdrawStatus;

        public int getApplyId() {
            return applyId;
        }

        public String getMoney() {
            return money;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public int getWithdrawStatus() {
            return withdrawStatus;
        }
    }
}
