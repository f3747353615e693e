/*
 * Adds to DbTable a query and a delete filtered by ad_type; the insertAll and update of
 * AdPopularizeDao are met by DbTable's own methods.
 */
package com.brinolor.shoppingguide.database;

import com.brinolor.shoppingguide.dao.DbTable;
import com.brinolor.shoppingguide.database.dao.AdPopularizeDao;
import com.brinolor.shoppingguide.model.db.Ad_Popularize_Data;

import java.util.ArrayList;

/**
 * 乐推广广告（表 ad_popularize_data）
 */

public class AdPopularizeDaoImpl extends DbTable<Ad_Popularize_Data> implements AdPopularizeDao {

    public AdPopularizeDaoImpl() {
        super(Ad_Popularize_Data.class);
    }

    @Override
    public ArrayList<Ad_Popularize_Data> queryByAdType(int adType, String orderBy) {
        // adType is an int written into the selection; for example, 3 gives "ad_type=3".
        return query("ad_type=" + adType, orderBy);
    }

    @Override
    public void deleteByAdType(int adType) {
        delete("ad_type=" + adType);
    }
}
