// Stand-in for DBFlow's Update: "UPDATE table", completed by set(assignments).
package com.raizlabs.android.dbflow.sql.language;

import java.util.Arrays;

public class Update<T> {
    private final Class<T> table;

    Update(Class<T> table) {
        this.table = table;
    }

    /** Each {@code property.eq(value)} becomes {@code column = value}. */
    public Set<T> set(Operator<?>... assignments) {
        return new Set<>(table, Arrays.asList(assignments));
    }
}
