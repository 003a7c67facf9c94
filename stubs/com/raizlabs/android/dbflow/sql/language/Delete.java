// Stands in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.language.Delete): deleting the rows
// of a table.
package com.raizlabs.android.dbflow.sql.language;

public class Delete {

    /** Deletes the rows that match all the conditions; with none, every row of the table. */
    public static <T> void table(Class<T> table, SQLOperator... conditions) {
        SQLite.delete(table).where(conditions).execute();
    }
}
