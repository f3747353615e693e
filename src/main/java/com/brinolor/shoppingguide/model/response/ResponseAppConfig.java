/*
 * Response envelope whose payload is the same App_Config class used for the stored row. Missing
 * fields read as 0 or null.
 */
package com.brinolor.shoppingguide.model.response;

import com.brinolor.shoppingguide.model.db.App_Config;

/**
 * APP配置（center/initial-config）
 */
public class ResponseAppConfig {

    private int status;
    private App_Config data;

    public int getStatus() {
        return status;
    }

    public App_Config getData() {
        return data;
    }
}
