// Stands in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.QueryBuilder): quoting of column and
// table names.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    /**
     * Wraps a plain name in backticks; a name already quoted, or an expression such as "*" or
     * "COUNT(*)", is returned as it is.
     */
    public static String quoteIfNeeded(String name) {
        if (name == null || name.isEmpty() || name.startsWith("`") || name.equals("*")
                || name.contains("(") || name.contains(" ")) {
            return name;
        }
        return "`" + name + "`";
    }
}
