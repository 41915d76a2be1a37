/*
 * Holds a list of withdrawal accounts, each with id, real name, account id, int type and an int
 * default flag. Read-only.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class WithdrawAccountBean {

    private List<AccountListBean> accountList;

    public List<AccountListBean> getAccountList() {
        return accountList;
    }

    public static class AccountListBean {

        private int withdrawId;
        private String realName;
        private String accountId;
        private int type;
        /**
         * An int rather than a boolean, so callers compare its numeric value to find the default
         * entry.
         */
        private int isDefault;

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

        public int getIsDefault() {
            return isDefault;
        }
    }
}
