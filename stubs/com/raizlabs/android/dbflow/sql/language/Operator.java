// Stands in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.language.Operator): a comparison of a
// column with a value, made by the Property methods (eq, notEq, like...).
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator implements SQLOperator {

    private final String column;
    private final String operation;
    private final boolean hasValue;
    private final Object value;

    /** A comparison that takes a value, which is bound as a parameter. */
    public Operator(String column, String operation, Object value) {
        this.column = column;
        this.operation = operation;
        this.hasValue = true;
        this.value = value;
    }

    /** A test without a value, such as IS NOT NULL. */
    public Operator(String column, String operation) {
        this.column = column;
        this.operation = operation;
        this.hasValue = false;
        this.value = null;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(column).append(operation);
        if (hasValue) {
            // A null value is bound as NULL too, so "= ?" matches no row, as in SQL.
            query.append('?');
            args.add(value);
        }
    }
}
