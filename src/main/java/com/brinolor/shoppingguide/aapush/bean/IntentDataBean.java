/*
 * Serializable holder of a jump type and a target URL, so it can be passed as an Intent extra;
 * type defaults to 0 and url to null.
 */
package com.brinolor.shoppingguide.aapush.bean;

import java.io.Serializable;

/**
 * 推送/跳转到首页的意图数据（extra "intentBean"）：type 跳转类型，url 跳转目标
 */
public class IntentDataBean implements Serializable {

    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
