/*
 * Holds the home notice reply: a status and a nested object with the notice text and its id.
 */
package com.brinolor.shoppingguide.model.response;

/**
 * 首页通知（home/get-notice）
 */
public class ResponseToolsNotice {

    private int status;
    private Notice data;

    public int getStatus() {
        return status;
    }

    public Notice getData() {
        return data;
    }

    public static class Notice {

        private String notice;
        /**
         * A long, so ids larger than the int range still parse. It is 0 when the JSON omits it.
         */
        private long notice_id;

        public String getNotice() {
            return notice;
        }

        public long getNotice_id() {
            return notice_id;
        }
    }
}
