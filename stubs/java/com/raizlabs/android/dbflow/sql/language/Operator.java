// Stand-in for DBFlow's Operator: "column = value", with the value bound as an argument.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.List;

public class Operator<T> {
    private final String columnName;
    private final T value;

    public Operator(String columnName, T value) {
        this.columnName = columnName;
        this.value = value;
    }

    public String columnName() {
        return columnName;
    }

    public T value() {
        return value;
    }

    /** Joins conditions with AND into a selection whose values are added to {@code args}. */
    static String selection(List<Operator<?>> conditions, List<String> args) {
        if (conditions.isEmpty()) {
            return null;
        }
        StringBuilder sql = new StringBuilder();
        for (Operator<?> condition : conditions) {
            if (sql.length() > 0) {
                sql.append(" AND ");
            }
            sql.append('`').append(condition.columnName).append('`');
            if (condition.value == null) {
                sql.append(" IS NULL");
            } else {
                sql.append(" = ?");
                args.add(ModelAdapter.toArg(condition.value));
            }
        }
        return sql.toString();
    }
}
