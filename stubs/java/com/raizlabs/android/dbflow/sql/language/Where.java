// Stand-in for DBFlow's Where: runs a select (queryList/querySingle) or an update (execute) on SQLite.
package com.raizlabs.android.dbflow.sql.language;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {
    private final Class<T> table;
    /** The assignments of an update; null for a select. */
    private final List<Operator<?>> assignments;
    private final List<Operator<?>> conditions;

    Where(Class<T> table, List<Operator<?>> assignments, List<Operator<?>> conditions) {
        this.table = table;
        this.assignments = assignments;
        this.conditions = conditions;
    }

    /** Every matching row, in table order; an empty list when none matches. */
    public List<T> queryList() {
        return query(null);
    }

    /** The first matching row, or null. */
    public T querySingle() {
        List<T> list = query("1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** Runs the update on every matching row; a select has nothing to run. */
    public void execute() {
        if (assignments == null) {
            return;
        }
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        ContentValues values = new ContentValues();
        for (Operator<?> assignment : assignments) {
            ModelAdapter.putValue(values, assignment.columnName(), assignment.value());
        }
        List<String> args = new ArrayList<>();
        String selection = Operator.selection(conditions, args);
        adapter.getDatabase().update(adapter.getTableName(), values, selection, args.toArray(new String[0]));
    }

    private List<T> query(String limit) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<String> args = new ArrayList<>();
        String selection = Operator.selection(conditions, args);
        return adapter.loadAll(adapter.getDatabase().query(adapter.getTableName(), null, selection,
                args.toArray(new String[0]), null, null, null, limit));
    }
}
