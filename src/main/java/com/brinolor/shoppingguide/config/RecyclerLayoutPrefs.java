package com.brinolor.shoppingguide.config;

import android.content.Context;
import android.content.SharedPreferences;

public class RecyclerLayoutPrefs {

    //记录列表布局的模式
    public static void setLayoutManagerModel(Context context, int layoutModel) {
        SharedPreferences preferences = context.getSharedPreferences("RecyclerLayoutManager", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("layout_manager_model", layoutModel);
        editor.commit();
    }
}
