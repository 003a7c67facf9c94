// Stands in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.language.property.IndexProperty): a
// named index over columns of a table, made on the database before a query uses it.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class IndexProperty<T> {

    private final String indexName;
    private final boolean unique;
    private final Class<T> table;
    private final IProperty[] properties;

    public IndexProperty(String indexName, boolean unique, Class<T> table, IProperty... properties) {
        this.indexName = indexName;
        this.unique = unique;
        this.table = table;
        this.properties = properties;
    }

    public String getIndexName() {
        return QueryBuilder.quoteIfNeeded(indexName);
    }

    public void createIfNotExists(DatabaseWrapper wrapper) {
        StringBuilder sql = new StringBuilder("CREATE ");
        if (unique) {
            sql.append("UNIQUE ");
        }
        sql.append("INDEX IF NOT EXISTS ").append(getIndexName())
                .append(" ON ").append(FlowManager.getTableName(table)).append('(');
        for (int i = 0; i < properties.length; i++) {
            if (i > 0) {
                sql.append(',');
            }
            sql.append(properties[i].getQuery());
        }
        wrapper.execSQL(sql.append(')').toString());
    }
}
