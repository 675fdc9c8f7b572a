/*
 * Holds a status and the list of cards. Each card has an id, bank name, bank image and card
 * number, all as strings. BankCardAdapter reads the last three for each row.
 */
package com.zx.amall.bean;

import java.util.List;

/**
 * Answer of getBankListData: the user's bank cards.
 */
public class BankCardActivityBean {
    private String status;
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One card as read by BankCardAdapter and copied into the picked-card event.
     */
    public static class ListBean {
        private String id;
        private String bankName;
        /**
         * Passed straight to Glide as the row's logo source.
         */
        private String bankImage;
        /**
         * The full number as stored. The adapter shows only its last four characters and treats
         * null as empty.
         */
        private String cardNo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankImage() {
            return bankImage;
        }

        public void setBankImage(String bankImage) {
            this.bankImage = bankImage;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }
    }
}
