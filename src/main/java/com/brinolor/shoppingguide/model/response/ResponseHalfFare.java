/*
 * Holds the status and the list of daily rush rounds, one HalfFareDataBean per round, as parsed by
 * Gson.
 */
package com.brinolor.shoppingguide.model.response;

import com.brinolor.shoppingguide.model.HalfFareDataBean;
import java.util.List;

/**
 * 每日秒杀场次（ddq/every）
 */
public class ResponseHalfFare {

    private int status;
    private List<HalfFareDataBean> data;

    public int getStatus() {
        return status;
    }

    public List<HalfFareDataBean> getData() {
        return data;
    }
}
