// Stands in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.language.Update): UPDATE of a table,
// its SET list made of Property.eq(value) conditions.
package com.raizlabs.android.dbflow.sql.language;

public class Update<T> {

    private final From<T> from;

    Update(Class<T> table) {
        this.from = new From<>(From.Kind.UPDATE, table, null);
    }

    public Update<T> set(SQLOperator... values) {
        from.setValues(values);
        return this;
    }

    public Where<T> where(SQLOperator... conditions) {
        return from.where(conditions);
    }
}
