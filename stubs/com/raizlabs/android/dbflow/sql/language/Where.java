// Stands in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.language.Where): the WHERE, GROUP BY,
// HAVING, ORDER BY, LIMIT and OFFSET of a statement, and the running of it.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Where<T> extends BaseQueriable<T> {

    private final From<T> from;
    private final OperatorGroup conditions = OperatorGroup.nonGroupingClause();
    private final List<String> groupBy = new ArrayList<>();
    private final OperatorGroup having = OperatorGroup.nonGroupingClause();
    private final List<String> orderBy = new ArrayList<>();
    private int limit = -1;
    private int offset = -1;

    Where(From<T> from) {
        super(from.getTable());
        this.from = from;
    }

    /** Adds a condition with AND; a null condition is left out. */
    public Where<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public Where<T> groupBy(IProperty... properties) {
        for (IProperty property : properties) {
            groupBy.add(property.getQuery());
        }
        return this;
    }

    public Where<T> having(SQLOperator... conditions) {
        having.andAll(conditions);
        return this;
    }

    /** Adds a sort key after those given before. */
    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public Where<T> limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Where<T> offset(int offset) {
        this.offset = offset;
        return this;
    }

    @Override
    String compile(List<Object> args, DatabaseWrapper wrapper) {
        StringBuilder sql = new StringBuilder();
        from.appendStatement(sql, args, wrapper);
        if (!conditions.isEmpty()) {
            sql.append(" WHERE ");
            conditions.appendConditionToQuery(sql, args);
        }
        if (!groupBy.isEmpty()) {
            sql.append(" GROUP BY ").append(String.join(",", groupBy));
        }
        if (!having.isEmpty()) {
            sql.append(" HAVING ");
            having.appendConditionToQuery(sql, args);
        }
        if (!orderBy.isEmpty()) {
            sql.append(" ORDER BY ").append(String.join(",", orderBy));
        }
        if (limit >= 0 || offset >= 0) {
            // SQLite takes OFFSET only after a LIMIT; -1 is no limit.
            sql.append(" LIMIT ?");
            args.add((long) limit);
            if (offset >= 0) {
                sql.append(" OFFSET ?");
                args.add((long) offset);
            }
        }
        return sql.toString();
    }

    @Override
    boolean isSelect() {
        return from.getKind() == From.Kind.SELECT || from.getKind() == From.Kind.COUNT;
    }

    @Override
    boolean isCount() {
        return from.getKind() == From.Kind.COUNT;
    }

    private FlowCursor query(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        String sql = compile(args, wrapper);
        return wrapper.rawQuery(sql, args.toArray());
    }

    /** Every matching row, loaded into a new model each through the table's adapter. */
    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(getTable());
        List<T> list = new ArrayList<>();
        FlowCursor cursor = query(adapter.getDatabaseDefinition().getWritableDatabase());
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** The first matching row, or null when none matches. */
    public T querySingle() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(getTable());
        FlowCursor cursor = query(adapter.getDatabaseDefinition().getWritableDatabase());
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            return model;
        } finally {
            cursor.close();
        }
    }

    /**
     * The first result row put into a new instance of resultClass: each column goes into the
     * field of the same name, if the class has one. Null when no row or no such field.
     */
    public <Q> Q queryCustomSingle(Class<Q> resultClass) {
        // Fields are filled by name through reflection, and null comes back when no column matched
        // a field. DBFlow instead loads the row through the generated adapter of a @QueryModel
        // class, and returns that instance whenever a row exists.
        FlowCursor cursor = query(database());
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            Q result = resultClass.getDeclaredConstructor().newInstance();
            boolean mapped = false;
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                Field field = findField(resultClass, cursor.getColumnName(i));
                if (field != null && !cursor.isNull(i)) {
                    field.setAccessible(true);
                    field.set(result, columnValue(cursor, i, field.getType()));
                    mapped = true;
                }
            }
            return mapped ? result : null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot fill " + resultClass.getName(), e);
        } finally {
            cursor.close();
        }
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    private static Object columnValue(FlowCursor cursor, int index, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        }
        return cursor.getString(index);
    }
}
