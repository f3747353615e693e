/*
 * Holds the count of goods added today inside a nested object. A missing data object leaves
 * getData null.
 */
package com.brinolor.shoppingguide.model.response;

/**
 * 今日上新条数（home/today-new）
 */
public class ResponseTodayTotalUpdateData {

    private int status;
    private TotalData data;

    public int getStatus() {
        return status;
    }

    public TotalData getData() {
        return data;
    }

    public static class TotalData {

        private int total;

        public int getTotal() {
            return total;
        }
    }
}
