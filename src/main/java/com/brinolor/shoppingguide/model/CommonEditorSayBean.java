/*
 * Carries one url string, read through its only getter.
 */
package com.brinolor.shoppingguide.model;

/**
 * 小编说
 */
public class CommonEditorSayBean {

    private String url;//小编说页面地址

    public String getUrl() {
        return url;
    }
}
