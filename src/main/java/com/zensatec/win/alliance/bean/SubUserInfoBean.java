/*
 * Combines a summary for the current user with a list of the users under them. The two nested
 * types share the two achievement fields, and both keep them as strings. Everything is read-only,
 * so absent parts read as null or 0.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class SubUserInfoBean {

    /**
     * Null when nothing filled it. Check before reading the counts.
     */
    private UserBean user;
    private List<SubUsersBean> subUsers;

    public UserBean getUser() {
        return user;
    }

    public List<SubUsersBean> getSubUsers() {
        return subUsers;
    }

    public static class UserBean {

        private int subNums;
        private int avalNum;
        private int shareTimes;
        /**
         * Achievements are Strings, so sums or comparisons across sub-users need parsing first.
         */
        private String thisWeekAchievement;
        private String totalAchievement;

        public int getSubNums() {
            return subNums;
        }

        public int getAvalNum() {
            return avalNum;
        }

        public int getShareTimes() {
            return shareTimes;
        }

        public String getThisWeekAchievement() {
            return thisWeekAchievement;
        }

        public String getTotalAchievement() {
            return totalAchievement;
        }
    }

    public static class SubUsersBean {

        private String nickName;
        private String userPhoto;
        /**
         * A raw string with no date parsing here.
         */
        private String registTime;
        private String thisWeekAchievement;
        private String totalAchievement;

        public String getNickName() {
            return nickName;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public String getRegistTime() {
            return registTime;
        }

        public String getThisWeekAchievement() {
            return thisWeekAchievement;
        }

        public String getTotalAchievement() {
            return totalAchievement;
        }
    }
}
