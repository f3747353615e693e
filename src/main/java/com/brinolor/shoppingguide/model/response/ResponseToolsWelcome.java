/*
 * Holds the welcome popup reply: a status and a nested object with an image string and a server
 * timestamp.
 */
package com.brinolor.shoppingguide.model.response;

/**
 * 欢迎弹层（home/get-hello）
 */
public class ResponseToolsWelcome {

    private int status;
    private Welcome data;

    public int getStatus() {
        return status;
    }

    public Welcome getData() {
        return data;
    }

    public static class Welcome {

        private String img;
        /**
         * A long, matched to the JSON key server_time by its snake-case name.
         */
        private long server_time;

        public String getImg() {
            return img;
        }

        public long getServer_time() {
            return server_time;
        }
    }
}
