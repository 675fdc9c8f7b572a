// Stand-in for DBFlow's From: the table of a select, completed by where(conditions).
package com.raizlabs.android.dbflow.sql.language;

import java.util.Arrays;

public class From<T> {
    private final Class<T> table;

    From(Class<T> table) {
        this.table = table;
    }

    public Where<T> where(Operator<?>... conditions) {
        return new Where<>(table, null, Arrays.asList(conditions));
    }
}
