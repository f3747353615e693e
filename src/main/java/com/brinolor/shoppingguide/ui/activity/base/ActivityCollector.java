/*
 * Keeps one shared static list of live activities. Each base activity adds itself near the end of
 * onCreate and removes itself in onDestroy, and finishAll walks the list to close the unfinished
 * ones.
 */
package com.brinolor.shoppingguide.ui.activity.base;

import android.app.Activity;

import com.brinolor.shoppingguide.ui.activity.IndexActivity;
import com.brinolor.shoppingguide.util.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动管理器
 * 每当创建一个活动，就将当前的活动添加到集合中，每当销毁一个活动就将该活动移除集合。
 */

public class ActivityCollector {
    public static List<Activity> activities = new ArrayList<>();

    /**
     * 销毁所有Acitivity
     */
    public static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                Logger.log("ActivityCollector_finishAll---->" + activity);
                // An IndexActivity is logged but kept open; every other activity that is not
                // already finishing is finished.
                if (!(activity instanceof IndexActivity)) {
                    activity.finish();
                }
            }
        }

    }

    /**
     * 将一个活动添加到活动管理器中
     */
    public static void addActivity(Activity activity) {
        activities.add(activity);
        Logger.log("ActivityCollector_addActivity---->" + activity);
    }

    /**
     * 将一个活动从活动管理器中移除
     */
    public static void removeActivity(Activity activity) {
        activities.remove(activity);
        Logger.log("ActivityCollector_removeActivity---->" + activity);
    }
}
