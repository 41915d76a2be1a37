/*
 * Holds a list of user addresses. Each one splits location into province, city, area and a detail
 * line, and carries an int status. There are no setters, so values come only from outside.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class UserAddressBean {

    private List<UserAddressesBean> userAddresses;

    public List<UserAddressesBean> getUserAddresses() {
        return userAddresses;
    }

    public static class UserAddressesBean {

        /**
         * Defaults to 0 when absent.
         */
        private int addressId;
        private String receiveName;
        private String receivePhone;
        private String province;
        private String city;
        private String area;
        private String address;
        /**
         * An int flag. Its meaning is not interpreted here, and callers compare raw values.
         */
        private int addressStatus;

        public int getAddressId() {
            return addressId;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public String getReceivePhone() {
            return receivePhone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public int getAddressStatus() {
            return addressStatus;
        }
    }
}
