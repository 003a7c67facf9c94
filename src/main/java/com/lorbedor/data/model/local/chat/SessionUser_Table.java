/*
 * Maps SessionUser objects to and from the SessionUser SQLite table for DBFlow. The four static
 * Property columns (id, name, logo and status) name the columns in queries, and the adapter
 * supplies the SQL text along with the code that fills each ? placeholder. Placeholder positions
 * follow the column order in ALL_COLUMN_PROPERTIES and in the INSERT and UPDATE strings, so adding
 * or reordering a column means changing all of them together. id is the primary key and is the
 * only column used by update, delete and exists.
 */
package com.lorbedor.data.model.local.chat;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class SessionUser_Table extends ModelAdapter<SessionUser> {
    public static final Property<String> id = new Property<>(SessionUser.class, "id");

    public static final Property<String> name = new Property<>(SessionUser.class, "name");

    public static final Property<String> logo = new Property<>(SessionUser.class, "logo");

    public static final Property<Integer> status = new Property<>(SessionUser.class, "status");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, name, logo, status};

    public SessionUser_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<SessionUser> getModelClass() {
        return SessionUser.class;
    }

    @Override
    public final String getTableName() {
        return "`SessionUser`";
    }

    @Override
    public final SessionUser newInstance() {
        return new SessionUser();
    }

    /**
     * Quotes the name before matching, so both id and `id` resolve to the id property. Any other
     * name throws, including columns that belong to another table.
     */
    @Override
    public final Property getProperty(String columnName) {
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`name`": {
                return name;
            }
            case "`logo`": {
                return logo;
            }
            case "`status`": {
                return status;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, SessionUser model) {
        contentValues.put("`id`", model.id);
        contentValues.put("`name`", model.name);
        contentValues.put("`logo`", model.logo);
        contentValues.put("`status`", model.status);
    }

    /**
     * start is an offset for binding these values after earlier ones in a larger statement. With
     * start 0 the values land at positions 1 to 4, matching the four ? in
     * getCompiledStatementQuery.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, SessionUser model, int start) {
        databaseStatement.bindStringOrNull(start + 1, model.id);
        databaseStatement.bindStringOrNull(start + 2, model.name);
        databaseStatement.bindStringOrNull(start + 3, model.logo);
        // status is an int and is bound through bindLong, which widens it to a long.
        databaseStatement.bindLong(start + 4, model.status);
    }

    /**
     * Positions 1 to 4 fill the SET list and position 5 fills WHERE `id`=?, and both come from
     * model.id. The update therefore rewrites the row whose id matches and leaves its key as it
     * was.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, SessionUser model) {
        databaseStatement.bindStringOrNull(1, model.id);
        databaseStatement.bindStringOrNull(2, model.name);
        databaseStatement.bindStringOrNull(3, model.logo);
        databaseStatement.bindLong(4, model.status);
        databaseStatement.bindStringOrNull(5, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, SessionUser model) {
        // The only placeholder in the DELETE query is the id, so the model's other fields play no
        // part in choosing the row.
        databaseStatement.bindStringOrNull(1, model.id);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `SessionUser`(`id`,`name`,`logo`,`status`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `SessionUser` SET `id`=?,`name`=?,`logo`=?,`status`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `SessionUser` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // The table is created only if it does not exist yet, so running this again leaves an
        // existing table and its rows untouched. id is a TEXT primary key.
        return "CREATE TABLE IF NOT EXISTS `SessionUser`(`id` TEXT, `name` TEXT, `logo` TEXT, `status` INTEGER, PRIMARY KEY(`id`))";
    }

    /**
     * Reads columns by name rather than by index, so the cursor's column order does not matter.
     * The OrDefault getters give a default in place of an error for a column the cursor lacks.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, SessionUser model) {
        model.id = cursor.getStringOrDefault("id");
        model.name = cursor.getStringOrDefault("name");
        model.logo = cursor.getStringOrDefault("logo");
        model.status = cursor.getIntOrDefault("status");
    }

    @Override
    public final boolean exists(SessionUser model, DatabaseWrapper wrapper) {
        // Counts rows that match the id clause and reports whether any were found. A model counts
        // as existing whenever its id is already stored, whatever its other fields hold.
        return SQLite.selectCountOf()
            .from(SessionUser.class)
            .where(getPrimaryConditionClause(model))
            .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(SessionUser model) {
        // The clause holds only id.eq(model.id), matching the table's single-column primary key.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }
}
