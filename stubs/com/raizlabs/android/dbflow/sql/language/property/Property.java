// Stands in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.language.property.Property): a column
// of a table, from which the conditions of a query are made.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {

    private final Class<?> table;
    private final String query;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.query = QueryBuilder.quoteIfNeeded(columnName);
    }

    public Class<?> getTable() {
        return table;
    }

    @Override
    public String getQuery() {
        return query;
    }

    /** The quoted column name, so a property can be written into SQL text as it is. */
    @Override
    public String toString() {
        return query;
    }

    public Operator eq(T value) {
        return new Operator(query, "=", toDatabaseValue(value));
    }

    public Operator is(T value) {
        return eq(value);
    }

    public Operator notEq(T value) {
        return new Operator(query, "!=", toDatabaseValue(value));
    }

    public Operator isNot(T value) {
        return notEq(value);
    }

    public Operator like(String pattern) {
        return new Operator(query, " LIKE ", pattern);
    }

    public Operator isNotNull() {
        return new Operator(query, " IS NOT NULL");
    }

    /** This column or expression under another name in the result. */
    public Property<T> as(String alias) {
        return new Property<T>(table, query + " AS " + QueryBuilder.quoteIfNeeded(alias));
    }

    /** The value as it is stored in the column; a converted property turns it with its converter. */
    protected Object toDatabaseValue(Object value) {
        return value;
    }
}
