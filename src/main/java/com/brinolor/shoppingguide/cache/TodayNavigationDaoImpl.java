/*
 * Gives TodayNavigationDao the reflective count, query, insert, update and delete of DbTable,
 * typed to Today_Navigation rows; it adds no queries of its own.
 */
package com.brinolor.shoppingguide.cache;

import com.brinolor.shoppingguide.dao.DbTable;
import com.brinolor.shoppingguide.dao.TodayNavigationDao;
import com.brinolor.shoppingguide.model.db.Today_Navigation;

/**
 * 首页导航缓存（表 today_navigation）
 */

public class TodayNavigationDaoImpl extends DbTable<Today_Navigation> implements TodayNavigationDao {

    public TodayNavigationDaoImpl() {
        super(Today_Navigation.class);
    }
}
