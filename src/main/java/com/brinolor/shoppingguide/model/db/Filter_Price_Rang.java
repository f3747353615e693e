package com.brinolor.shoppingguide.model.db;

/**
 * 筛选：价格区间（表 filter_price_rang）
 */

public class Filter_Price_Rang {
}
