// Stands in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.language.property.IProperty): a
// column, or an expression over columns, as it is written in a query.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    /** The SQL text: the quoted column name, or the expression with its alias. */
    String getQuery();
}
