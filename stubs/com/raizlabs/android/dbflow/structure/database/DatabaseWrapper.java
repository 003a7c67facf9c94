// Stands in for DBFlow 4.x (com.raizlabs.android.dbflow.structure.database.DatabaseWrapper): the
// open SQLite database that statements run on.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteStatement;

/**
 * DBFlow declares DatabaseWrapper as an interface that its own database classes implement; here it
 * is a concrete class wrapping the SQLiteDatabase given to its constructor.
 */
public class DatabaseWrapper {

    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public DatabaseStatement compileStatement(String sql) {
        return new DatabaseStatement(database.compileStatement(sql));
    }

    /** Runs a query whose "?" take args in order, each bound with its own type. */
    public FlowCursor rawQuery(String sql, final Object[] args) {
        // DBFlow's rawQuery takes a String array and binds it as text; this one takes objects and
        // binds each by its type through bindAll.
        Cursor cursor = database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                                    SQLiteQuery query) {
                bindAll(query, args);
                return new SQLiteCursor(driver, editTable, query);
            }
        }, sql, null, null);
        return new FlowCursor(cursor);
    }

    /** Runs an UPDATE or DELETE whose "?" take args in order; gives the number of rows changed. */
    public int executeUpdateDelete(String sql, Object[] args) {
        SQLiteStatement statement = database.compileStatement(sql);
        try {
            bindAll(statement, args);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    private static void bindAll(SQLiteProgram program, Object[] args) {
        if (args == null) {
            return;
        }
        for (int i = 0; i < args.length; i++) {
            Object value = args[i];
            int index = i + 1;
            if (value == null) {
                program.bindNull(index);
            } else if (value instanceof Boolean) {
                // Booleans are stored as 1 and 0.
                program.bindLong(index, (Boolean) value ? 1 : 0);
            } else if (value instanceof Double || value instanceof Float) {
                program.bindDouble(index, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                program.bindLong(index, ((Number) value).longValue());
            } else if (value instanceof byte[]) {
                program.bindBlob(index, (byte[]) value);
            } else {
                program.bindString(index, value.toString());
            }
        }
    }
}
