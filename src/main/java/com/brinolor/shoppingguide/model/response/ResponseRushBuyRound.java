/*
 * Holds the status and the list of rounds. ApiService uses this same type for both the rush-buy
 * rounds and the half-price rounds calls.
 */
package com.brinolor.shoppingguide.model.response;

import com.brinolor.shoppingguide.model.RushBuyRoundBean;
import java.util.List;

/**
 * 咚咚抢场次（ddq/ddq-rounds）
 */
public class ResponseRushBuyRound {

    private int status;
    private List<RushBuyRoundBean> data;

    public int getStatus() {
        return status;
    }

    public List<RushBuyRoundBean> getData() {
        return data;
    }
}
