package com.zx.amall.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Bank card number checks: the issuing bank from the first six digits (the BIN), and the Luhn
 * check digit.
 */
public class BankCardBin {

    /** A few well-known debit card BINs of the large banks. */
    private static final Map<String, String> BINS = new HashMap<>();

    static {
        BINS.put("622202", "中国工商银行");
        BINS.put("622208", "中国工商银行");
        BINS.put("622848", "中国农业银行");
        BINS.put("622845", "中国农业银行");
        BINS.put("436742", "中国建设银行");
        BINS.put("622700", "中国建设银行");
        BINS.put("601382", "中国银行");
        BINS.put("456351", "中国银行");
        BINS.put("622588", "招商银行");
        BINS.put("622580", "招商银行");
        BINS.put("622260", "交通银行");
        BINS.put("622262", "交通银行");
        BINS.put("622188", "邮储银行");
    }

    private BankCardBin() {
    }

    /** The bank for a card's first six digits, or "" when the BIN is not known. */
    public static String getBankName(String bin) {
        String name = bin == null ? null : BINS.get(bin);
        return name == null ? "" : name;
    }

    /**
     * True for 15 to 19 digits whose last digit is the Luhn check digit of the others.
     */
    public static boolean checkBankCard(String cardNumber) {
        if (cardNumber == null || !cardNumber.matches("\\d{15,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        for (int i = cardNumber.length() - 1; i >= 0; i--) {
            int digit = cardNumber.charAt(i) - '0';
            if (doubleIt) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }
}
