/*
 * Serializable tab model whose title falls back to the round display text when no explicit title
 * is set, and whose subtitle is chosen from the over flag.
 */
package com.brinolor.shoppingguide.ui.widget.tablayout;

import java.io.Serializable;

/**
 * CustomTabLayout 的一个 tab：标题；咚咚抢的场次 tab 由场次信息得出标题和状态
 */
public class TabItem implements Serializable {

    private String title;
    private String roundShow;   // 场次显示时间，如 "10:00"
    private int over;           // 1 已开抢
    private int roundType;

    public String getTitle() {
        // An explicit title always wins; with neither field set, the result is null.
        return title != null ? title : roundShow;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 场次状态文字
     */
    public String getSubtitle() {
        return over == 1 ? "已开抢" : "即将开抢";
    }

    public void setRoundShow(String roundShow) {
        this.roundShow = roundShow;
    }

    public void setOver(int over) {
        this.over = over;
    }

    public void setRoundType(int roundType) {
        this.roundType = roundType;
    }
}
