/*
 * Holds the buy-link reply for a rush item. Gson fills the private fields by reflection, and
 * callers read the status and the nested url only through getters.
 */
package com.brinolor.shoppingguide.model.response;

/**
 * 秒杀商品的购买地址（ddq/miu）
 */
public class ResponseEveryRushIntentData {

    private int status;
    private IntentData data;

    public int getStatus() {
        return status;
    }

    public IntentData getData() {
        return data;
    }

    /**
     * The nested object carrying the url. It is null when the JSON reply has no data object.
     */
    public static class IntentData {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
