/*
 * Holds the status and a nested object with one time value, returned by the server-time call,
 * which takes no parameters.
 */
package com.brinolor.shoppingguide.model.response;

/**
 * 服务器时间
 */
public class ResponseServerTime {

    private int status;
    private TimeData data;

    public int getStatus() {
        return status;
    }

    public TimeData getData() {
        return data;
    }

    public static class TimeData {

        /**
         * Parsed as a double, so a JSON number with a fractional part is accepted without error.
         */
        private double time;

        public double getTime() {
            return time;
        }
    }
}
