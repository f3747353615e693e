/*
 * Creates the local SQLite schema from the row classes in TABLES. Each class becomes one table
 * whose columns come from its instance fields, with int and long stored as INTEGER and everything
 * else as TEXT. tableName and columns are shared with DbTable, which uses the same name and field
 * list to read and write rows, so the schema and the row mapping stay in step. The schema is built
 * once in onCreate at version 1.
 */
package com.brinolor.shoppingguide.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brinolor.shoppingguide.model.db.Ad_Popularize_Data;
import com.brinolor.shoppingguide.model.db.App_Config;
import com.brinolor.shoppingguide.model.db.Fb_Category;
import com.brinolor.shoppingguide.model.db.Filter_Goods_Property;
import com.brinolor.shoppingguide.model.db.Filter_Goods_Source;
import com.brinolor.shoppingguide.model.db.Filter_Price_Rang;
import com.brinolor.shoppingguide.model.db.Foot_Goods_Local;
import com.brinolor.shoppingguide.model.db.Goods_List_Order_By;
import com.brinolor.shoppingguide.model.db.Goods_Search_History;
import com.brinolor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brinolor.shoppingguide.model.db.Start_Page;
import com.brinolor.shoppingguide.model.db.Today_Banner;
import com.brinolor.shoppingguide.model.db.Today_Classify;
import com.brinolor.shoppingguide.model.db.Today_Goods_Hot;
import com.brinolor.shoppingguide.model.db.Today_Goods_News;
import com.brinolor.shoppingguide.model.db.Today_Navigation;
import com.brinolor.shoppingguide.model.db.Update_Info_Bean;
import com.brinolor.shoppingguide.model.db.Xbtj_Like;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 本地数据库：model.db 的每个类一张表，表名为类名小写，列名为字段名，id 为自增主键
 */

public class DbHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "shopping_guide.db";

    /**
     * A class added here gets its table only in a new database file, because onCreate runs once
     * per file and onUpgrade does nothing.
     */
    private static final Class<?>[] TABLES = {
            Start_Page.class, App_Config.class, Today_Classify.class, Today_Banner.class,
            Today_Navigation.class, Today_Goods_Hot.class, Today_Goods_News.class,
            Update_Info_Bean.class, Ad_Popularize_Data.class, Foot_Goods_Local.class,
            Goods_Search_History.class, Goods_Search_Hot_New.class, Goods_List_Order_By.class,
            Filter_Goods_Property.class, Filter_Goods_Source.class, Filter_Price_Rang.class,
            Fb_Category.class, Xbtj_Like.class};

    public DbHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Class<?> table : TABLES) {
            // For example, a class Sample_Row with String name and long time gives "CREATE TABLE
            // sample_row (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, time INTEGER)".
            StringBuilder sql = new StringBuilder("CREATE TABLE " + tableName(table)
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(table)) {
                Class<?> type = field.getType();
                // Only primitive int and long count as numbers here; boxed Integer and Long fields
                // fall to TEXT.
                boolean number = type == int.class || type == long.class;
                sql.append(", ").append(field.getName()).append(number ? " INTEGER" : " TEXT");
            }
            db.execSQL(sql.append(")").toString());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static String tableName(Class<?> table) {
        // Locale.US keeps the lowercasing the same under every device locale; for example,
        // Today_Banner becomes today_banner.
        return table.getSimpleName().toLowerCase(Locale.US);
    }

    /**
     * 行类的列：除 id 与静态字段外的全部字段
     */
    public static List<Field> columns(Class<?> table) {
        List<Field> fields = new ArrayList<>();
        // getDeclaredFields has no fixed order and skips inherited fields, so column order may
        // vary; rows are matched by column name, not by position.
        for (Field field : table.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()
                    && !field.getName().equals("id")) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
