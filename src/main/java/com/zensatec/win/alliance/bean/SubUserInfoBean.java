package com.zensatec.win.alliance.bean;

import java.util.List;

public class SubUserInfoBean {

    private UserBean user;
    private List<SubUsersBean> subUsers;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<SubUsersBean> getSubUsers() {
        return subUsers;
    }

    public void setSubUsers(List<SubUsersBean> subUsers) {
        this.subUsers = subUsers;
    }

    public static class UserBean {

        private int subNums;
        private int avalNum;
        private int shareTimes;
        private String thisWeekAchievement;
        private String totalAchievement;

        public int getSubNums() {
            return subNums;
        }

        public void setSubNums(int subNums) {
            this.subNums = subNums;
        }

        public int getAvalNum() {
            return avalNum;
        }

        public void setAvalNum(int avalNum) {
            this.avalNum = avalNum;
        }

        public int getShareTimes() {
            return shareTimes;
        }

        public void setShareTimes(int shareTimes) {
            this.shareTimes = shareTimes;
        }

        public String getThisWeekAchievement() {
            return thisWeekAchievement;
        }

        public void setThisWeekAchievement(String thisWeekAchievement) {
            this.thisWeekAchievement = thisWeekAchievement;
        }

        public String getTotalAchievement() {
            return totalAchievement;
        }

        public void setTotalAchievement(String totalAchievement) {
            this.totalAchievement = totalAchievement;
        }
    }

    public static class SubUsersBean {

        private String nickName;
        private String userPhoto;
        private String registTime;
        private String thisWeekAchievement;
        private String totalAchievement;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public String getRegistTime() {
            return registTime;
        }

        public void setRegistTime(String registTime) {
            this.registTime = registTime;
        }

        public String getThisWeekAchievement() {
            return thisWeekAchievement;
        }

        public void setThisWeekAchievement(String thisWeekAchievement) {
            this.thisWeekAchievement = thisWeekAchievement;
        }

        public String getTotalAchievement() {
            return totalAchievement;
        }

        public void setTotalAchievement(String totalAchievement) {
            this.totalAchievement = totalAchievement;
        }
    }
}
