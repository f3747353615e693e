/*
 * Binds the generic DbTable base to Start_Page by passing its Class, so StartPageDao needs no code
 * of its own.
 */
package com.brinolor.shoppingguide.persistence;

import com.brinolor.shoppingguide.dao.DbTable;
import com.brinolor.shoppingguide.dao.StartPageDao;
import com.brinolor.shoppingguide.model.db.Start_Page;

/**
 * 开屏页图片（表 start_page）
 */

public class StartPageDaoImpl extends DbTable<Start_Page> implements StartPageDao {

    public StartPageDaoImpl() {
        super(Start_Page.class);
    }
}
