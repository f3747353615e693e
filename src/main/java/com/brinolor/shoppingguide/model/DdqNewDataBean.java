/*
 * Wraps one round of listing data: a round label, a started flag, an untyped banner list and a
 * list of DdqNewListBean goods. The lists are stored and returned by reference.
 */
package com.brinolor.shoppingguide.model;

import java.util.List;

public class DdqNewDataBean {

    private String current_round;
    /**
     * The wildcard type means banner elements come back as Object and need casts.
     */
    private List<?> banner;
    private List<DdqNewListBean> list;
    /**
     * is_started reads 0 until set.
     */
    private int is_started;

    public int getIs_started() {
        return is_started;
    }

    public void setIs_started(int is_started) {
        this.is_started = is_started;
    }

    public String getCurrent_round() {
        return current_round;
    }

    public void setCurrent_round(String current_round) {
        this.current_round = current_round;
    }

    public List<?> getBanner() {
        return banner;
    }

    public void setBanner(List<?> banner) {
        this.banner = banner;
    }

    /**
     * Returns the stored list itself, so edits through it change this bean.
     */
    public List<DdqNewListBean> getList() {
        return list;
    }

    public void setList(List<DdqNewListBean> list) {
        this.list = list;
    }


}
