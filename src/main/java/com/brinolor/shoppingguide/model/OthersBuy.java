/*
 * Holds an item's id, image and a long time_limit, each with a getter only.
 */
package com.brinolor.shoppingguide.model;

/**
 * 别人在买
 */
public class OthersBuy {

    private String id;
    private String image;
    private long time_limit;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public long getTime_limit() {
        return time_limit;
    }
}
