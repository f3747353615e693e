/*
 * Saves and reads the list layout mode as an int in the private SharedPreferences file
 * "RecyclerLayoutManager".
 */
package com.brinolor.shoppingguide.config;

import android.content.Context;
import android.content.SharedPreferences;

public class RecyclerLayoutPrefs {

    //记录列表布局的模式
    public static void setLayoutManagerModel(Context context, int layoutModel) {
        SharedPreferences preferences = context.getSharedPreferences("RecyclerLayoutManager", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Any int is stored as given; nothing here limits it to 50001 or 50002.
        editor.putInt("layout_manager_model", layoutModel);
        editor.commit();
    }

    //读取列表布局的模式：50001 列表，50002 宫格
    public static int getLayoutManagerModel(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("RecyclerLayoutManager", context.MODE_PRIVATE);
        // With no stored value the getter returns 50001, so the first display is the list layout
        // rather than the grid.
        return preferences.getInt("layout_manager_model", 50001);
    }
}
