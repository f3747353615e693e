/*
 * Binds the generic DbTable base to Today_Classify by passing its Class, so TodayClassifyDao needs
 * no methods of its own.
 */
package com.brinolor.shoppingguide.persistence;

import com.brinolor.shoppingguide.dao.DbTable;
import com.brinolor.shoppingguide.dao.TodayClassifyDao;
import com.brinolor.shoppingguide.model.db.Today_Classify;

/**
 * 首页分类（表 today_classify）
 */

public class TodayClassifyDaoImpl extends DbTable<Today_Classify> implements TodayClassifyDao {

    public TodayClassifyDaoImpl() {
        super(Today_Classify.class);
    }
}
