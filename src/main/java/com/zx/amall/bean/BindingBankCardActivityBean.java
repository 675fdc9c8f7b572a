/*
 * Keeps status and message exactly as set, with nothing parsed or checked, so a caller must
 * compare status itself and handle null when it was never filled.
 */
package com.zx.amall.bean;

/**
 * Answer of bindingBankCard, deleteUserCard and toWithdraw: status and message.
 */
public class BindingBankCardActivityBean {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
