// Stands in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.language.OperatorGroup): conditions
// joined by AND / OR, in parentheses when nested in another condition.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup implements SQLOperator {

    private final boolean grouping;
    private final List<SQLOperator> operators = new ArrayList<>();
    private final List<String> separators = new ArrayList<>();

    protected OperatorGroup(boolean grouping) {
        this.grouping = grouping;
    }

    /** A group that is put in parentheses when it is part of a larger condition. */
    public static OperatorGroup clause() {
        return new OperatorGroup(true);
    }

    /** A group that is written without parentheses, as the top of a WHERE clause. */
    public static OperatorGroup nonGroupingClause() {
        return new OperatorGroup(false);
    }

    /** Joins the condition with AND; a null condition is left out. */
    public OperatorGroup and(SQLOperator operator) {
        return add(" AND ", operator);
    }

    /** Joins the condition with OR; a null condition is left out. */
    public OperatorGroup or(SQLOperator operator) {
        return add(" OR ", operator);
    }

    public OperatorGroup andAll(SQLOperator... operators) {
        if (operators != null) {
            for (SQLOperator operator : operators) {
                and(operator);
            }
        }
        return this;
    }

    private OperatorGroup add(String separator, SQLOperator operator) {
        if (operator != null && !(operator instanceof OperatorGroup && ((OperatorGroup) operator).isEmpty())) {
            operators.add(operator);
            separators.add(separator);
        }
        return this;
    }

    public boolean isEmpty() {
        return operators.isEmpty();
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        boolean parentheses = grouping && operators.size() > 1;
        if (parentheses) {
            query.append('(');
        }
        for (int i = 0; i < operators.size(); i++) {
            if (i > 0) {
                query.append(separators.get(i));
            }
            operators.get(i).appendConditionToQuery(query, args);
        }
        if (parentheses) {
            query.append(')');
        }
    }
}
