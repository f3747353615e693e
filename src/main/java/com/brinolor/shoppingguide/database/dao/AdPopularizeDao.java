/*
 * Declares reads and deletes by ad_type, plus a list insert and a raw-selection update;
 * AdPopularizeDaoImpl gets the last two from DbTable.
 */
package com.brinolor.shoppingguide.database.dao;

import android.content.ContentValues;

import com.brinolor.shoppingguide.model.db.Ad_Popularize_Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 乐推广广告，按广告位置 ad_type 存取
 */

public interface AdPopularizeDao {

    public ArrayList<Ad_Popularize_Data> queryByAdType(int adType, String orderBy) ;

    public void deleteByAdType(int adType) ;

    public void insertAll(List<Ad_Popularize_Data> list) ;

    public void update(ContentValues values, String selection) ;
}
