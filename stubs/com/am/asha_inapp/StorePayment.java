/*
 * Stand-in for the store's payment service, which is not rebuilt here: it takes no money and
 * answers unpaid. Only a test's own call to setPaid makes it answer paid.
 */
package com.am.asha_inapp;

public class StorePayment {
    private static boolean paid = false;

    public static void setPaid(boolean testPaid) {
        paid = testPaid;
    }

    public static boolean buy(String productName) {
        System.out.println("Payment stand-in: " + productName + (paid ? " paid" : " not paid"));
        return paid;
    }
}
