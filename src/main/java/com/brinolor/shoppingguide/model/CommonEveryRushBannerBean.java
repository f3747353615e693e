/*
 * Holds three strings, limit, speed and worth, that CommonData and CommonAppSearch reference as
 * price_half. Numeric use needs parsing by the caller.
 */
package com.brinolor.shoppingguide.model;

public class CommonEveryRushBannerBean {
    private String limit;
    private String speed;
    private String worth;

    public String getLimit() {
        return limit;
    }

    public String getSpeed() {
        return speed;
    }

    public String getWorth() {
        return worth;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setWorth(String worth) {
        this.worth = worth;
    }
}
