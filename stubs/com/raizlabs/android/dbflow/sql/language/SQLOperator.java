// Stands in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.language.SQLOperator): one condition
// (or a group of them) of a WHERE, HAVING or SET clause.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    /**
     * Appends this condition's SQL to query, with a "?" for each value, and adds the values to
     * args in the same order, so they are bound as parameters.
     */
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
