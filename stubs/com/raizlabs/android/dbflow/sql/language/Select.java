// Stands in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.language.Select): the column list of
// a SELECT, waiting for its table.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {

    private final IProperty[] properties;
    private boolean count;

    Select(IProperty[] properties) {
        this.properties = properties;
    }

    Select counting() {
        count = true;
        return this;
    }

    public <T> From<T> from(Class<T> table) {
        String columns;
        if (count) {
            columns = "COUNT(*)";
        } else if (properties == null) {
            columns = "*";
        } else {
            StringBuilder list = new StringBuilder();
            for (int i = 0; i < properties.length; i++) {
                if (i > 0) {
                    list.append(',');
                }
                list.append(properties[i].getQuery());
            }
            columns = list.toString();
        }
        return new From<>(count ? From.Kind.COUNT : From.Kind.SELECT, table, columns);
    }
}
