/*
 * Mutable holder for three app-wide text settings. The same class is also the data payload of
 * ResponseAppConfig, so the response payload and the stored row share one type and need no
 * conversion.
 */
package com.brinolor.shoppingguide.model.db;

/**
 * APP配置（表 app_config）
 */

public class App_Config {
    /**
     * Every field is a String that stays null until set; no format is checked.
     */
    private String app_server;
    private String app_share_download;
    private String app_share_model;

    public String getApp_server() {
        return app_server;
    }

    public void setApp_server(String app_server) {
        this.app_server = app_server;
    }

    public String getApp_share_download() {
        return app_share_download;
    }

    public void setApp_share_download(String app_share_download) {
        this.app_share_download = app_share_download;
    }

    public String getApp_share_model() {
        return app_share_model;
    }

    public void setApp_share_model(String app_share_model) {
        this.app_share_model = app_share_model;
    }
}
