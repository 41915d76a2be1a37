/*
 * Holds a list of ad entries, each with a picture, an int type code, a goods id and a link. Values
 * are read only through getters, and there are no setters.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class LunboBean {

    private List<AdsBean> ads;

    public List<AdsBean> getAds() {
        return ads;
    }

    public static class AdsBean {

        private String adPic;
        private int adType;
        private int goodsId;
        private String linkUrl;

        public String getAdPic() {
            return adPic;
        }

        public int getAdType() {
            return adType;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
