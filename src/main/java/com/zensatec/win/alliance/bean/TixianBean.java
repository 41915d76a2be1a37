/*
 * Wraps one info record with an account id, a real name, an int type, a withdraw id and an
 * available balance as a double. Read-only, so an absent record reads as null.
 */
package com.zensatec.win.alliance.bean;

public class TixianBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private int withdrawId;
        private String realName;
        private String accountId;
        private int type;
        /**
         * A double, so round it for display. It defaults to 0.0 when absent.
         */
        private double availableBalance;

        public int getWithdrawId() {
            return withdrawId;
        }

        public String getRealName() {
            return realName;
        }

        public String getAccountId() {
            return accountId;
        }

        public int getType() {
            return type;
        }

        public double getAvailableBalance() {
            return availableBalance;
        }
    }
}
