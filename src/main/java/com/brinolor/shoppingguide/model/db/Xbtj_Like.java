/*
 * Mutable like-state row whose rid and is_like match the XbtjBean fields of the same names and
 * types; both default to 0.
 */
package com.brinolor.shoppingguide.model.db;

/**
 * 小编推荐文章的点赞记录（表 xbtj_like），每篇文章(rid)一行
 */

public class Xbtj_Like {
    private int rid;
    private int is_like;

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }
}
