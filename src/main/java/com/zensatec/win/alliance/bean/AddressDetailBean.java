/*
 * Wraps one address detail under the key address. It has no setters or constructor, so the fields
 * are filled by reflection or stay at their defaults.
 */
package com.zensatec.win.alliance.bean;

public class AddressDetailBean {

    private AddressBean address;

    public AddressBean getAddress() {
        return address;
    }

    /**
     * Shares its name with the top-level AddressBean but adds province, city, area and a status;
     * the import decides which one a caller gets.
     */
    public static class AddressBean {

        private String receiveName;
        private String receivePhone;
        private String province;
        private String city;
        private String area;
        private String address;
        /**
         * Int, so a missing value reads 0.
         */
        private int addressStatus;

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
