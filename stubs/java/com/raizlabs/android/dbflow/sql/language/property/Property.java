// Stand-in for DBFlow's Property: a typed column of a table, as the generated X_Table classes hold.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * For example {@code new Property<String>(LoginUserModle.class, "account")}; the column name is
 * the model's field name.
 */
public class Property<T> {
    private final Class<?> table;
    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = columnName;
    }

    public Class<?> getTable() {
        return table;
    }

    public String getColumnName() {
        return columnName;
    }

    /** {@code column = value}, both as a condition and as an assignment in an update's set. */
    public Operator<T> eq(T value) {
        return new Operator<>(columnName, value);
    }
}
