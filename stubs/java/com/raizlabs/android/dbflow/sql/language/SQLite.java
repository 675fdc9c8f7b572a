// Stand-in for DBFlow's SQLite: entry point of the select and update query builders.
package com.raizlabs.android.dbflow.sql.language;

public final class SQLite {
    private SQLite() {
    }

    /** All columns of the table named next by {@code from}. */
    public static Select select() {
        return new Select();
    }

    public static <T> Update<T> update(Class<T> table) {
        return new Update<>(table);
    }
}
