/*
 * Holds the status and the list of start-page entries, each parsed into a StartPageBean.
 */
package com.brinolor.shoppingguide.model.response;

import com.brinolor.shoppingguide.model.StartPageBean;
import java.util.List;

/**
 * 开屏页（home/start-page）
 */
public class ResponseStartPage {

    private int status;
    private List<StartPageBean> data;

    public int getStatus() {
        return status;
    }

    public List<StartPageBean> getData() {
        return data;
    }
}
