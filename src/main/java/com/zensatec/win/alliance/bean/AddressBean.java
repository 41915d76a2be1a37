/*
 * Plain data holder for one saved shipping address, with a getter and a setter per field.
 */
package com.zensatec.win.alliance.bean;

public class AddressBean {

    /**
     * Identifies the address; an unset id reads 0.
     */
    private int addressId;
    private String receiveName;
    private String receivePhone;
    private String address;

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
