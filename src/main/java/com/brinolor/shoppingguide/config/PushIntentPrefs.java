/*
 * Saves and reads the classify string used for push navigation in the private SharedPreferences
 * file "PushIntentHelper".
 */
package com.brinolor.shoppingguide.config;

import android.content.Context;
import android.content.SharedPreferences;

public class PushIntentPrefs {

    //记录推送跳转的分类
    public static String getPushIntentClassify(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("PushIntentHelper", context.MODE_PRIVATE);
        // Unlike the other string getters in these classes, this one returns null, not "", when
        // nothing is stored, so callers must check for null.
        return preferences.getString("push_intent_classify", null);
    }

    public static void setPushIntentClassify(Context context, String status) {
        SharedPreferences preferences = context.getSharedPreferences("PushIntentHelper", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("push_intent_classify", status);
        editor.commit();
    }
}
