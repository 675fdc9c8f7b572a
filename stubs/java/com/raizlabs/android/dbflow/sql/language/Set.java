// Stand-in for DBFlow's Set: the assignments of an update, completed by where(conditions).
package com.raizlabs.android.dbflow.sql.language;

import java.util.Arrays;
import java.util.List;

public class Set<T> {
    private final Class<T> table;
    private final List<Operator<?>> assignments;

    Set(Class<T> table, List<Operator<?>> assignments) {
        this.table = table;
        this.assignments = assignments;
    }

    public Where<T> where(Operator<?>... conditions) {
        return new Where<>(table, assignments, Arrays.asList(conditions));
    }
}
