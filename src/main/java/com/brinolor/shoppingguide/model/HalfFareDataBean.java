/*
 * Wraps a list of HalfFareGoodsBean entries with values shared by the whole group: countTime and
 * server_time as longs, current as an int, and start_time and title as Strings.
 */
package com.brinolor.shoppingguide.model;

import java.util.List;

public class HalfFareDataBean {
    private long countTime;
    private int current;
    /**
     * Null until setList runs; getList returns the same List instance that was set, so changes
     * through either side are visible to both.
     */
    private List<HalfFareGoodsBean> list;
    private long server_time;
    /**
     * A String while server_time is a long, so one must be converted before the two are compared.
     */
    private String start_time;
    private String title;

    public long getCountTime() {
        return countTime;
    }

    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public List<HalfFareGoodsBean> getList() {
        return list;
    }

    public void setList(List<HalfFareGoodsBean> list) {
        this.list = list;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
