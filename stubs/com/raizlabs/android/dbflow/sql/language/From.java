// Stands in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.language.From): the table a SELECT,
// DELETE or UPDATE works on, before its WHERE clause.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IndexProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

public class From<T> {

    enum Kind { SELECT, COUNT, DELETE, UPDATE }

    private final Kind kind;
    private final Class<T> table;
    private final String columns;
    private SQLOperator[] values;
    private IndexProperty<T> index;

    From(Kind kind, Class<T> table, String columns) {
        this.kind = kind;
        this.table = table;
        this.columns = columns;
    }

    void setValues(SQLOperator[] values) {
        this.values = values;
    }

    Kind getKind() {
        return kind;
    }

    Class<T> getTable() {
        return table;
    }

    /** Makes the query use the given index; the index is made first if the database lacks it. */
    public From<T> indexedBy(IndexProperty<T> index) {
        this.index = index;
        return this;
    }

    /** The conditions, joined with AND; with none, every row. */
    public Where<T> where(SQLOperator... conditions) {
        Where<T> where = new Where<>(this);
        if (conditions != null) {
            for (SQLOperator condition : conditions) {
                where.and(condition);
            }
        }
        return where;
    }

    public Where<T> groupBy(IProperty... properties) {
        return where().groupBy(properties);
    }

    /** Writes the statement up to its WHERE clause. */
    void appendStatement(StringBuilder sql, List<Object> args, DatabaseWrapper wrapper) {
        String tableName = FlowManager.getTableName(table);
        switch (kind) {
            case DELETE:
                sql.append("DELETE FROM ").append(tableName);
                break;
            case UPDATE:
                sql.append("UPDATE ").append(tableName).append(" SET ");
                boolean first = true;
                for (SQLOperator value : values) {
                    if (value == null) {
                        continue;
                    }
                    if (!first) {
                        sql.append(',');
                    }
                    value.appendConditionToQuery(sql, args);
                    first = false;
                }
                break;
            default:
                sql.append("SELECT ").append(columns).append(" FROM ").append(tableName);
                if (index != null) {
                    index.createIfNotExists(wrapper);
                    sql.append(" INDEXED BY ").append(index.getIndexName());
                }
                break;
        }
    }
}
