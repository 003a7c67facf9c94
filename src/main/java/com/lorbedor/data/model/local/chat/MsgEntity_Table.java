/*
 * Maps MsgEntity objects to and from the `MsgEntity` table for the DBFlow ORM. Each method that
 * writes a row (the ContentValues fill, the insert and update bindings) lists the four columns in
 * the same order as ALL_COLUMN_PROPERTIES and the SQL strings below. The `files` column holds only
 * the `_id` of a MsgFileEntity, so saveForeignKeys stores that row separately. loadFromCursor
 * rebuilds the attachment with one extra query for each message row. Row identity for update,
 * delete and exists rests on `id` alone.
 */
package com.lorbedor.data.model.local.chat;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class MsgEntity_Table extends ModelAdapter<MsgEntity> {

    public static final Property<String> id = new Property<String>(MsgEntity.class, "id");
    public static final Property<String> con = new Property<String>(MsgEntity.class, "con");
    public static final Property<String> files = new Property<String>(MsgEntity.class, "files");

    public static final Property<Integer> source = new Property<Integer>(MsgEntity.class, "source");

    /**
     * Order here is the column order used by the insert query and by binding positions 1 to 4.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[] {id, con, files, source};

    public MsgEntity_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<MsgEntity> getModelClass() {
        return MsgEntity.class;
    }

    @Override
    public final String getTableName() {
        return "`MsgEntity`";
    }

    @Override
    public final MsgEntity newInstance() {
        return new MsgEntity();
    }

    @Override
    public final Property getProperty(String columnName) {
        // Cases are backtick-quoted, so quoting first lets a bare name such as "id" match as well
        // as "`id`"; any other name throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`con`": {
                return con;
            }
            case "`files`": {
                return files;
            }
            case "`source`": {
                return source;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void saveForeignKeys(MsgEntity model, DatabaseWrapper wrapper) {
        // The attachment row is saved before this row so that `files` can hold its `_id`; when
        // fileEntity is null nothing is saved and `files` becomes NULL.
        if(model.fileEntity != null)
            model.fileEntity.save(wrapper);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, MsgEntity model) {
        values.put("`id`", model.id);
        values.put("`con`", model.con);
        // Only the attachment's `_id` is stored; its content lives in its own table.
        if(model.fileEntity != null)
            values.put("`files`", model.fileEntity._id);
        else
            values.putNull("`files`");

        values.put("`source`", model.source);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement,
                                            MsgEntity model, int start) {
        // start shifts the positions, so with start 0 id binds to ?1 and source to ?4; with start
        // 2 they bind to ?3 and ?6.
        statement.bindStringOrNull(1 + start, model.id);
        statement.bindStringOrNull(2 + start, model.con);
        if(model.fileEntity != null)
            statement.bindStringOrNull(3 + start, model.fileEntity._id);
        else
            statement.bindNull(3 + start);

        // source is an int bound as a long, matching the INTEGER column.
        statement.bindLong(4 + start, model.source);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement,
                                            MsgEntity model) {
        statement.bindStringOrNull(1, model.id);
        statement.bindStringOrNull(2, model.con);
        if(model.fileEntity != null)
            statement.bindStringOrNull(3, model.fileEntity._id);
        else
            statement.bindNull(3);

        statement.bindLong(4, model.source);
        // The fifth placeholder is the WHERE `id`=? of the update query, so the row is matched by
        // the same id that is written into it.
        statement.bindStringOrNull(5, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement,
                                            MsgEntity model) {
        statement.bindStringOrNull(1, model.id);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `MsgEntity`(`id`,`con`,`files`,`source`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `MsgEntity` SET `id`=?,`con`=?,`files`=?,`source`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `MsgEntity` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // The attachment table name is looked up at run time; `files` is declared as a foreign key
        // to that table's `_id`, and `id` is the primary key.
        return "CREATE TABLE IF NOT EXISTS `MsgEntity`(`id` TEXT, `con` TEXT, `files` TEXT, `source` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`files`) REFERENCES " + FlowManager.getTableName(MsgFileEntity.class) + "(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, MsgEntity model) {
        model.id = cursor.getStringOrDefault("id");
        model.con = cursor.getStringOrDefault("con");
        int index_files = cursor.getColumnIndex("files");
        // When the column is absent (index -1) or NULL the attachment is null; otherwise a
        // separate select by `_id` loads it, and querySingle yields null if no such row exists.
        if(index_files != -1 && !cursor.isNull(index_files)) {
            model.fileEntity = SQLite.select().from(MsgFileEntity.class).where()
            .and(MsgFileEntity_Table._id.eq(cursor.getString(index_files)))
            .querySingle();
        } else
            model.fileEntity = null;

        model.source = cursor.getIntOrDefault("source");
    }

    @Override
    public final boolean exists(MsgEntity model, DatabaseWrapper wrapper) {
        // Counts rows whose id equals the model's id, using the clause below.
        return SQLite.selectCountOf()
        .from(MsgEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final  OperatorGroup getPrimaryConditionClause(MsgEntity model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The primary key is id only, so a model with a null id builds a clause on a null value.
        clause.and(id.eq(model.id));
        return clause;
    }
}
