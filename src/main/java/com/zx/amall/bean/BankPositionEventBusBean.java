/*
 * Plain holder of the chosen card's image, name and number. Setters store what they get without
 * checks and getters hand it back unchanged, so any field never set reads null.
 */
package com.zx.amall.bean;

/**
 * Event posted under "bankPositionEventBusBean" when a card is chosen for a withdrawal.
 */
public class BankPositionEventBusBean {
    private String bankImage;
    private String bankName;
    private String bankNumber;

    public String getBankImage() {
        return bankImage;
    }

    public void setBankImage(String bankImage) {
        this.bankImage = bankImage;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }
}
