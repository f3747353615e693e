/*
 * Reads the int theme value for the ddq layout from the private SharedPreferences file
 * "ViewThemesHelper", returning 0 when none is stored.
 */
package com.brinolor.shoppingguide.config;

import android.content.Context;
import android.content.SharedPreferences;

public class ViewThemesPrefs {

    //获取当前ddq布局的主题
    public static int getLayoutDdqThemes(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("ViewThemesHelper", context.MODE_PRIVATE);
        return preferences.getInt("layout_ddq_themes", 0);
    }

}
