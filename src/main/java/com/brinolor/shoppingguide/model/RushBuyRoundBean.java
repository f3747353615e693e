/*
 * Read-only description of one rush-buy round, made of text labels and int flags. It is
 * Serializable, and every field is a String or an int, so the whole object goes through Java
 * serialization with no extra handling.
 */
package com.brinolor.shoppingguide.model;

import java.io.Serializable;

/**
 * 咚咚抢场次
 */
public class RushBuyRoundBean implements Serializable {

    private String round;
    private String round_show;
    /**
     * over, round_type and is_current default to 0 when they are never filled.
     */
    private int over;
    private int round_type;
    private int is_current;

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }

    public int getOver() {
        return over;
    }

    public int getRound_type() {
        return round_type;
    }

    public int getIs_current() {
        return is_current;
    }
}
