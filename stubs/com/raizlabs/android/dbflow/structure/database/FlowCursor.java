// Stands in for DBFlow 4.x (com.raizlabs.android.dbflow.structure.database.FlowCursor): a cursor
// that reads a column by name and gives a default when the column is missing or NULL.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

public class FlowCursor extends CursorWrapper {

    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    private boolean hasValue(int index) {
        return index != -1 && !isNull(index);
    }

    public String getStringOrDefault(String columnName) {
        int index = getColumnIndex(columnName);
        return hasValue(index) ? getString(index) : null;
    }

    public int getIntOrDefault(String columnName) {
        int index = getColumnIndex(columnName);
        return hasValue(index) ? getInt(index) : 0;
    }

    public Integer getIntOrDefault(String columnName, Integer defaultValue) {
        int index = getColumnIndex(columnName);
        return hasValue(index) ? Integer.valueOf(getInt(index)) : defaultValue;
    }

    public long getLongOrDefault(String columnName) {
        int index = getColumnIndex(columnName);
        return hasValue(index) ? getLong(index) : 0L;
    }

    public double getDoubleOrDefault(String columnName) {
        int index = getColumnIndex(columnName);
        return hasValue(index) ? getDouble(index) : 0d;
    }

    /** A boolean column holds 1 for true and 0 for false. */
    public boolean getBoolean(int index) {
        return getInt(index) != 0;
    }
}
