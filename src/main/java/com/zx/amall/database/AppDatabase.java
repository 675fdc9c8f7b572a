package com.zx.amall.database;

import com.raizlabs.android.dbflow.annotation.Database;

/**
 * The app's local database; it holds the login account history.
 */
@Database(name = AppDatabase.NAME, version = AppDatabase.VERSION)
public class AppDatabase {
    public static final String NAME = "AppDatabase";
    public static final int VERSION = 1;
}
