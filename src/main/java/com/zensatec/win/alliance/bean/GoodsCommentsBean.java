/*
 * One page of goods comments: the page count plus entries with commenter nickname and photo, time,
 * text and a list of picture strings.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class GoodsCommentsBean {

    private int pages;
    private List<DataBean> data;

    public int getPages() {
        return pages;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String nickName;
        private String userPhoto;
        private String commentTime;
        private String goodsComment;
        /**
         * Zero or more picture strings per comment, kept separate from the user photo.
         */
        private List<String> commentPic;

        public String getNickName() {
            return nickName;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public String getGoodsComment() {
            return goodsComment;
        }

        public List<String> getCommentPic() {
            return commentPic;
        }
    }
}
