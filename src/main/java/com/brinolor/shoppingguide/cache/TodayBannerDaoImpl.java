/*
 * Gives TodayBannerDao the reflective count, query, insert, update and delete of DbTable, typed to
 * Today_Banner rows; it adds nothing else.
 */
package com.brinolor.shoppingguide.cache;

import com.brinolor.shoppingguide.dao.DbTable;
import com.brinolor.shoppingguide.dao.TodayBannerDao;
import com.brinolor.shoppingguide.model.db.Today_Banner;

/**
 * 首页轮播缓存（表 today_banner）
 */

public class TodayBannerDaoImpl extends DbTable<Today_Banner> implements TodayBannerDao {

    public TodayBannerDaoImpl() {
        super(Today_Banner.class);
    }
}
