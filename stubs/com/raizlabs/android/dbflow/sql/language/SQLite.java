// Stands in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.language.SQLite): where the query
// builders start.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class SQLite {

    /** SELECT of the given columns or expressions; with none, of every column. */
    public static Select select(IProperty... properties) {
        return new Select(properties.length == 0 ? null : properties);
    }

    /** SELECT COUNT(*): the number of matching rows. */
    public static Select selectCountOf() {
        return new Select(null).counting();
    }

    public static <T> Update<T> update(Class<T> table) {
        return new Update<>(table);
    }

    public static <T> From<T> delete(Class<T> table) {
        return new From<>(From.Kind.DELETE, table, null);
    }
}
