// Stand-in for LitePal's Connector (org.litepal.tablemanager), the one class of LitePal the app calls.
// getDatabase() opens the app's one SQLite database through the app's own schema (dao.DbHelper),
// which creates the tables on first open.
package org.litepal.tablemanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.brinolor.shoppingguide.GuideApplication;
import com.brinolor.shoppingguide.dao.DbHelper;

public class Connector {

    private static Context context;
    private static DbHelper helper;

    public static synchronized SQLiteDatabase getDatabase() {
        Context current = GuideApplication.getContext();
        if (helper == null || context != current) {
            context = current;
            helper = new DbHelper(current);
        }
        return helper.getWritableDatabase();
    }
}
