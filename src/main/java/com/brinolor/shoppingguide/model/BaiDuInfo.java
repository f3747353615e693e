/*
 * Holds two string keys, appkey and counter_appkey, with plain accessors; both stay null until
 * their setters run.
 */
package com.brinolor.shoppingguide.model;

public class BaiDuInfo {
    private String appkey;
    private String counter_appkey;

    public String getAppkey() {
        return appkey;
    }

    public String getCounter_appkey() {
        return counter_appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setCounter_appkey(String counter_appkey) {
        this.counter_appkey = counter_appkey;
    }
}
