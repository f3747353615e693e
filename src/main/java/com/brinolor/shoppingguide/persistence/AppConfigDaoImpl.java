/*
 * Binds the generic DbTable base to App_Config by passing its Class, giving AppConfigDao its table
 * operations with no code of its own.
 */
package com.brinolor.shoppingguide.persistence;

import com.brinolor.shoppingguide.dao.DbTable;
import com.brinolor.shoppingguide.dao.AppConfigDao;
import com.brinolor.shoppingguide.model.db.App_Config;

/**
 * APP配置（表 app_config）
 */

public class AppConfigDaoImpl extends DbTable<App_Config> implements AppConfigDao {

    public AppConfigDaoImpl() {
        super(App_Config.class);
    }
}
