// Stands in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.language.BaseQueriable): a statement
// that can be run on the database of its table.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQueriable<T> {

    private final Class<T> table;

    BaseQueriable(Class<T> table) {
        this.table = table;
    }

    public Class<T> getTable() {
        return table;
    }

    /** Writes the whole statement, its values into args; wrapper is the database it will run on. */
    abstract String compile(List<Object> args, DatabaseWrapper wrapper);

    /** Whether the statement returns rows (SELECT) rather than changing them. */
    abstract boolean isSelect();

    /** Whether the statement already selects COUNT(*). */
    abstract boolean isCount();

    DatabaseWrapper database() {
        return FlowManager.getModelAdapter(table).getDatabaseDefinition().getWritableDatabase();
    }

    public void execute() {
        execute(database());
    }

    public void execute(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        String sql = compile(args, wrapper);
        if (isSelect()) {
            wrapper.rawQuery(sql, args.toArray()).close();
        } else {
            wrapper.executeUpdateDelete(sql, args.toArray());
        }
    }

    /** The number of rows the query gives (or, for SELECT COUNT(*), the count it selects). */
    public long count() {
        return count(database());
    }

    public long count(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        String sql = compile(args, wrapper);
        if (!isCount()) {
            sql = "SELECT COUNT(*) FROM (" + sql + ")";
        }
        Cursor cursor = wrapper.rawQuery(sql, args.toArray());
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }
}
