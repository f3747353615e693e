/*
 * Reads and writes the rows of one table by reflection. The constructor takes the table name and
 * column fields from DbHelper, query copies each cursor row into a new row object by column name,
 * and toValues does the reverse for inserts and updates. Every call gets the database from
 * LitePal's Connector. Row classes need an accessible no-argument constructor and only int, long
 * or String fields.
 */
package com.brinolor.shoppingguide.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.tablemanager.Connector;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 一张表的读写：selection / orderBy 为调用方给出的原始SQL片段，空串表示全部
 */

public class DbTable<T> {

    private final Class<T> rowClass;
    private final String table;
    private final List<Field> columns;

    public DbTable(Class<T> rowClass) {
        this.rowClass = rowClass;
        this.table = DbHelper.tableName(rowClass);
        this.columns = DbHelper.columns(rowClass);
    }

    protected SQLiteDatabase getDatabase() {
        return Connector.getDatabase();
    }

    public int count() {
        // An empty selection adds no WHERE clause, so every row is counted.
        return count("");
    }

    /**
     * selectionArgs fill the ? placeholders in the selection, in order.
     */
    public int count(String selection, String... selectionArgs) {
        return (int) DatabaseUtils.queryNumEntries(getDatabase(), table, selection, selectionArgs);
    }

    public ArrayList<T> query(String selection, String orderBy) {
        return query(selection, orderBy, null);
    }

    /**
     * limit goes straight to SQLite; a value like "20,10" skips 20 rows and returns the next 10.
     */
    public ArrayList<T> query(String selection, String orderBy, String limit) {
        ArrayList<T> rows = new ArrayList<>();
        Cursor cursor = getDatabase().query(table, null, selection, null, null, null, orderBy, limit);
        try {
            while (cursor.moveToNext()) {
                T row = rowClass.newInstance();
                for (Field field : columns) {
                    // Each field must have a column of the same name in the table.
                    int index = cursor.getColumnIndex(field.getName());
                    if (field.getType() == int.class) {
                        field.setInt(row, cursor.getInt(index));
                    } else if (field.getType() == long.class) {
                        field.setLong(row, cursor.getLong(index));
                    } else {
                        // Any other field type is set from the column's text, so it must be a
                        // String.
                        field.set(row, cursor.getString(index));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures, such as a class without an accessible no-argument constructor,
            // come out as an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return rows;
    }

    public void insert(T row) {
        // The "id" null-column hack lets a row with no column values still insert, and SQLite
        // generates its id.
        getDatabase().insert(table, "id", toValues(row));
    }

    public void insertAll(List<T> rows) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            for (T row : rows) {
                db.insert(table, "id", toValues(row));
            }
            // The batch is marked successful only after every row; if toValues throws,
            // endTransaction rolls all the rows back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void update(ContentValues values, String selection) {
        getDatabase().update(table, values, selection, null);
    }

    public void delete(String selection) {
        getDatabase().delete(table, selection, null);
    }

    public void deleteAll() {
        delete("");
    }

    private ContentValues toValues(T row) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns) {
                Object value = field.get(row);
                if (value instanceof Integer) {
                    values.put(field.getName(), (Integer) value);
                } else if (value instanceof Long) {
                    values.put(field.getName(), (Long) value);
                } else {
                    // A null field value is stored as NULL.
                    values.put(field.getName(), (String) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }
}
