/*
 * Maps an entity class to a table by reflection: every non-static declared field is a column named
 * after the field. Writes copy the fields into ContentValues one by one. Reads build a fresh
 * instance with the no-argument constructor and copy each column back according to the field's
 * type. Subclasses supply the table, the key columns and the conflict rule, and every where clause
 * binds its value as a parameter.
 */
package com.fennedex.android.data.db.table.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/**
 * Reads and writes an entity whose fields (String, int, long, double) are the table's columns.
 * Values always go in as parameters.
 */
abstract class BaseDao<T> {
    private final SQLiteOpenHelper helper;
    private final String table;
    private final Class<T> type;
    private final Field[] columns;

    BaseDao(SQLiteOpenHelper helper, String table, Class<T> type) {
        this.helper = helper;
        this.table = table;
        this.type = type;
        // Static fields are dropped, so constants never become columns; inherited fields aren't
        // included either.
        columns = Arrays.stream(type.getDeclaredFields())
                .filter(f -> !Modifier.isStatic(f.getModifiers())).toArray(Field[]::new);
        // Made accessible once here, so the private entity fields can be read in values and set in
        // read.
        AccessibleObject.setAccessible(columns, true);
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor rawQuery(String sql, String[] args) {
        return helper.getReadableDatabase().rawQuery(sql, args);
    }

    /**
     * Returns only the first matching row. A null value or no match gives null, and
     * try-with-resources closes the cursor on every path.
     */
    T getBy(String column, String value) {
        if (value == null) {
            return null;
        }
        // Passing null for the columns selects all of them, which read needs so
        // getColumnIndexOrThrow can find every field.
        try (Cursor cursor = helper.getReadableDatabase().query(table, null, column + " = ?",
                new String[]{value}, null, null, null)) {
            return cursor.moveToFirst() ? read(cursor) : null;
        }
    }

    void insert(T entity, int conflictAlgorithm) {
        helper.getWritableDatabase().insertWithOnConflict(table, null, values(entity), conflictAlgorithm);
    }

    void update(T entity, String keyColumn, String key) {
        // Writes every column, key included, to each row whose keyColumn equals key.
        helper.getWritableDatabase().update(table, values(entity), keyColumn + " = ?", new String[]{key});
    }

    void deleteBy(String column, String value) {
        if (value != null) {
            helper.getWritableDatabase().delete(table, column + " = ?", new String[]{value});
        }
    }

    /** Sets one column on the rows matching; true when a row changed. */
    boolean updateColumn(String whereColumn, String whereValue, String column, Object value) {
        if (whereValue == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        put(values, column, value);
        // update returns the count of rows changed: a uid shared by two rows gives 2 and true,
        // while no match gives 0 and false.
        return helper.getWritableDatabase().update(table, values, whereColumn + " = ?", new String[]{whereValue}) > 0;
    }

    /**
     * Chooses the ContentValues overload from the runtime type. A null falls to the String branch
     * and is stored as NULL.
     */
    private static void put(ContentValues values, String column, Object value) {
        if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Double) {
            values.put(column, (Double) value);
        } else {
            values.put(column, (String) value);
        }
    }

    private ContentValues values(T entity) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns) {
                // field.get boxes primitives, so an int field arrives as an Integer and takes
                // put's Integer branch.
                put(values, field.getName(), field.get(entity));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private T read(Cursor cursor) {
        try {
            T entity = type.getDeclaredConstructor().newInstance();
            for (Field field : columns) {
                // Throws IllegalArgumentException when the table lacks a column for a field, so
                // the entity and the schema must match.
                int index = cursor.getColumnIndexOrThrow(field.getName());
                Class<?> fieldType = field.getType();
                if (fieldType == int.class) {
                    field.setInt(entity, cursor.getInt(index));
                } else if (fieldType == long.class) {
                    field.setLong(entity, cursor.getLong(index));
                } else if (fieldType == double.class) {
                    field.setDouble(entity, cursor.getDouble(index));
                } else {
                    // Every field type other than int, long and double is read as a String.
                    field.set(entity, cursor.getString(index));
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
