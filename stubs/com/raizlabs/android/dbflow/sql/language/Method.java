// Stands in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.language.Method): an SQL function over
// columns, used as a selected property.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public class Method extends Property<Number> {

    private Method(String expression) {
        super(null, expression);
    }

    /** SUM over the given columns added together, one total for all matching rows. */
    public static Method sum(IProperty... properties) {
        StringBuilder expression = new StringBuilder("SUM(");
        for (int i = 0; i < properties.length; i++) {
            if (i > 0) {
                expression.append(" + ");
            }
            expression.append(properties[i].getQuery());
        }
        return new Method(expression.append(')').toString());
    }
}
