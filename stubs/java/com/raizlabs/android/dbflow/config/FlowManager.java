// Stand-in for DBFlow's FlowManager: opens each @Database on real SQLite and hands out model adapters.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * init must run first (the Application does it). Each database class gets one open helper; each
 * model class one {@link ModelAdapter}, which creates its table on first use.
 */
public final class FlowManager {
    private static Context context;
    private static final Map<Class<?>, SQLiteOpenHelper> helpers = new HashMap<>();
    private static final Map<Class<?>, ModelAdapter<?>> adapters = new HashMap<>();

    private FlowManager() {
    }

    /** Sets the context; databases opened before (by an earlier init) are closed. */
    public static synchronized void init(FlowConfig config) {
        for (SQLiteOpenHelper helper : helpers.values()) {
            helper.close();
        }
        helpers.clear();
        adapters.clear();
        context = config.getContext();
    }

    public static void init(Context context) {
        init(new FlowConfig.Builder(context).build());
    }

    public static synchronized Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init was not called");
        }
        return context;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) adapters.get(table);
        if (adapter == null) {
            adapter = new ModelAdapter<>(table);
            adapters.put(table, adapter);
        }
        return adapter;
    }

    /** The writable database of the class named by the table's {@code @Table(database = ...)}. */
    public static synchronized SQLiteDatabase getWritableDatabaseForTable(Class<?> table) {
        Table t = table.getAnnotation(Table.class);
        if (t == null) {
            throw new IllegalArgumentException(table.getName() + " has no @Table");
        }
        Class<?> databaseClass = t.database();
        SQLiteOpenHelper helper = helpers.get(databaseClass);
        if (helper == null) {
            Database d = databaseClass.getAnnotation(Database.class);
            if (d == null) {
                throw new IllegalArgumentException(databaseClass.getName() + " has no @Database");
            }
            String name = d.name().isEmpty() ? databaseClass.getSimpleName() : d.name();
            helper = new SQLiteOpenHelper(getContext(), name + ".db", null, d.version()) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // Tables are created by their model adapters on first use.
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            helpers.put(databaseClass, helper);
        }
        return helper.getWritableDatabase();
    }
}
