// Stand-in for DBFlow's ModelAdapter: maps one @Table class to its SQLite table by reflection.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The table is named after the class; its columns are the fields marked {@code @Column} or
 * {@code @PrimaryKey}, each named after its field. Every value goes to SQLite as a bound argument.
 */
public class ModelAdapter<T> {
    private final Class<T> table;
    private final String tableName;
    private final List<Field> columns = new ArrayList<>();
    private Field primaryKey;
    private boolean autoincrement;
    private boolean created;

    public ModelAdapter(Class<T> table) {
        this.table = table;
        this.tableName = table.getSimpleName();
        for (Field field : table.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            PrimaryKey pk = field.getAnnotation(PrimaryKey.class);
            if (pk != null) {
                primaryKey = field;
                autoincrement = pk.autoincrement();
            } else if (field.getAnnotation(Column.class) == null) {
                continue;
            }
            field.setAccessible(true);
            columns.add(field);
        }
        if (primaryKey == null) {
            throw new IllegalArgumentException(table.getName() + " has no @PrimaryKey");
        }
    }

    public String getTableName() {
        return tableName;
    }

    /** The database holding this table, which is created on first use. */
    public synchronized SQLiteDatabase getDatabase() {
        SQLiteDatabase db = FlowManager.getWritableDatabaseForTable(table);
        if (!created) {
            // Tables are created here, lazily, the first time each adapter asks for its database.
            // DBFlow instead creates the tables of all its models when the database file is first
            // created.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(tableName).append("` (");
            for (int i = 0; i < columns.size(); i++) {
                Field field = columns.get(i);
                if (i > 0) {
                    sql.append(", ");
                }
                sql.append('`').append(field.getName()).append("` ").append(sqlType(field.getType()));
                if (field == primaryKey && autoincrement) {
                    sql.append(" PRIMARY KEY AUTOINCREMENT");
                }
            }
            if (!autoincrement) {
                sql.append(", PRIMARY KEY(`").append(primaryKey.getName()).append("`)");
            }
            db.execSQL(sql.append(')').toString());
            created = true;
        }
        return db;
    }

    public long insert(T model) {
        ContentValues values = toValues(model, !autoincrement);
        long id = getDatabase().insertOrThrow(tableName, null, values);
        if (autoincrement && id != -1) {
            set(primaryKey, model, primaryKey.getType() == int.class || primaryKey.getType() == Integer.class
                    ? (Object) (int) id : (Object) id);
        }
        return id;
    }

    public boolean update(T model) {
        return getDatabase().update(tableName, toValues(model, false), keyClause(), keyArgs(model)) > 0;
    }

    /** Updates the row with the model's key if there is one, else inserts the model. */
    public boolean save(T model) {
        if (exists(model)) {
            return update(model);
        }
        return insert(model) != -1;
    }

    public boolean delete(T model) {
        return getDatabase().delete(tableName, keyClause(), keyArgs(model)) > 0;
    }

    public boolean exists(T model) {
        Object key = get(primaryKey, model);
        if (key == null || (autoincrement && ((Number) key).longValue() == 0)) {
            return false;
        }
        Cursor cursor = getDatabase().query(tableName, new String[]{"1"}, keyClause(), keyArgs(model), null, null, null, "1");
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /** Reads every row of the cursor into a new model and closes the cursor. */
    public List<T> loadAll(Cursor cursor) {
        List<T> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                T model = table.getDeclaredConstructor().newInstance();
                for (Field field : columns) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    Class<?> type = field.getType();
                    Object value;
                    if (type == String.class) {
                        value = cursor.getString(index);
                    } else if (type == int.class || type == Integer.class) {
                        value = cursor.getInt(index);
                    } else if (type == long.class || type == Long.class) {
                        value = cursor.getLong(index);
                    } else if (type == boolean.class || type == Boolean.class) {
                        value = cursor.getInt(index) != 0;
                    } else if (type == double.class || type == Double.class) {
                        value = cursor.getDouble(index);
                    } else if (type == float.class || type == Float.class) {
                        value = cursor.getFloat(index);
                    } else {
                        // Any field type not handled above, such as a Date, is read back as a byte
                        // array here, and putValue writes it as text. DBFlow instead stores such
                        // types through type converters; for example, a Date is stored as a long.
                        value = cursor.getBlob(index);
                    }
                    set(field, model, value);
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + table.getName(), e);
        } finally {
            cursor.close();
        }
        return list;
    }

    /** Puts a value into ContentValues under its own type. */
    public static void putValue(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Double) {
            values.put(column, (Double) value);
        } else if (value instanceof Float) {
            values.put(column, (Float) value);
        } else if (value instanceof byte[]) {
            values.put(column, (byte[]) value);
        } else {
            values.put(column, value.toString());
        }
    }

    /** The text form in which a value is bound as a selection argument. */
    public static String toArg(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? "1" : "0";
        }
        return String.valueOf(value);
    }

    private ContentValues toValues(T model, boolean withKey) {
        ContentValues values = new ContentValues();
        for (Field field : columns) {
            if (field == primaryKey && !withKey) {
                continue;
            }
            putValue(values, field.getName(), get(field, model));
        }
        return values;
    }

    private String keyClause() {
        return "`" + primaryKey.getName() + "` = ?";
    }

    private String[] keyArgs(T model) {
        return new String[]{toArg(get(primaryKey, model))};
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return "TEXT";
    }

    private static Object get(Field field, Object model) {
        try {
            return field.get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object model, Object value) {
        try {
            field.set(model, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
