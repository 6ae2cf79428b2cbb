package com.am.asha_inapp;

public class ProductInfo {
    public String productName;

    public ProductInfo(String productName) {
        this.productName = productName;
    }
}
