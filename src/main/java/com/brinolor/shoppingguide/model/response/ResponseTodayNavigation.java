/*
 * Holds the status and the home navigation entries, each parsed into a TodayNewNavigationBean, as
 * a read-only list.
 */
package com.brinolor.shoppingguide.model.response;

import com.brinolor.shoppingguide.model.TodayNewNavigationBean;
import java.util.List;

/**
 * 首页导航（home/navigation）
 */
public class ResponseTodayNavigation {

    private int status;
    private List<TodayNewNavigationBean> data;

    public int getStatus() {
        return status;
    }

    public List<TodayNewNavigationBean> getData() {
        return data;
    }
}
