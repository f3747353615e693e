/*
 * Keeps one like row per article id rid: insert updates the existing row instead of adding another
 * one.
 */
package com.brinolor.shoppingguide.data;

import android.content.ContentValues;

import com.brinolor.shoppingguide.dao.DbTable;
import com.brinolor.shoppingguide.dao.XbtjLikeDao;
import com.brinolor.shoppingguide.model.db.Xbtj_Like;

/**
 * 小编推荐点赞记录（表 xbtj_like）：每篇文章一行，点赞与取消都记在这一行
 */

public class LikeRepository extends DbTable<Xbtj_Like> implements XbtjLikeDao {

    public LikeRepository() {
        super(Xbtj_Like.class);
    }

    @Override
    public void insert(Xbtj_Like xbtjLike) {
        String where = "rid=" + xbtjLike.getRid();
        if (count(where) > 0) {
            ContentValues values = new ContentValues();
            // Only is_like changes; the other columns keep the values from the first insert.
            values.put("is_like", xbtjLike.getIs_like());
            update(values, where);
        } else {
            // When no row exists for this rid yet, the full row is added through DbTable.
            super.insert(xbtjLike);
        }
    }
}
