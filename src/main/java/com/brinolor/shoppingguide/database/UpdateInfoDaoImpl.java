/*
 * Gives UpdateInfoDao the reflective count, query, insert, update and delete of DbTable for
 * Update_Info_Bean rows, adding nothing else.
 */
package com.brinolor.shoppingguide.database;

import com.brinolor.shoppingguide.dao.DbTable;
import com.brinolor.shoppingguide.dao.UpdateInfoDao;
import com.brinolor.shoppingguide.model.db.Update_Info_Bean;

/**
 * 版本更新信息（表 update_info_bean）
 */

public class UpdateInfoDaoImpl extends DbTable<Update_Info_Bean> implements UpdateInfoDao {

    public UpdateInfoDaoImpl() {
        super(Update_Info_Bean.class);
    }
}
