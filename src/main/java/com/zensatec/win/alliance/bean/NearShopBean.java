/*
 * Holds a list of nearby shop entries with identity, display and location data. There are no
 * setters or constructors, so each field keeps its Java default (null, 0 or 0.0) unless something
 * fills it reflectively.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class NearShopBean {

    /**
     * Null when nothing filled it, so callers must check before iterating.
     */
    private List<ShopsBean> shops;

    public List<ShopsBean> getShops() {
        return shops;
    }

    public static class ShopsBean {

        private int shopId;
        private String shopName;
        private String shopPhoto;
        private String address;
        /**
         * Stored apart from the coordinates below and never computed from them here.
         */
        private double distance;
        private int sellingNum;
        private double latitude;
        private double longitude;

        public int getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopPhoto() {
            return shopPhoto;
        }

        public String getAddress() {
            return address;
        }

        public double getDistance() {
            return distance;
        }

        public int getSellingNum() {
            return sellingNum;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
