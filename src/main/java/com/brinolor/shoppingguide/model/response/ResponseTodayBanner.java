/*
 * Holds the status and the home banner entries, each parsed into a TodayNewBannerBean.
 */
package com.brinolor.shoppingguide.model.response;

import com.brinolor.shoppingguide.model.TodayNewBannerBean;
import java.util.List;

/**
 * 首页轮播（home/new-banner）
 */
public class ResponseTodayBanner {

    private int status;
    private List<TodayNewBannerBean> data;

    public int getStatus() {
        return status;
    }

    public List<TodayNewBannerBean> getData() {
        return data;
    }
}
