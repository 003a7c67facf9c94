/*
 * Lets DBFlow store UploadedInfoFile rows in the UploadedInfoFile table, whose columns curUserId,
 * id and content match the model's fields and whose primary key is the pair curUserId and id. The
 * statement paths work by position: getCompiledStatementQuery, getUpdateStatementQuery and
 * getDeleteStatementQuery give SQL with ? placeholders, and the matching bind method fills them in
 * the same order. loadFromCursor reads the columns back by name. Changing a column means editing
 * the Property constants, all three statement strings, the creation query and every bind method.
 */
package com.lorbedor.data.cache.file;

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

public final class UploadedInfoFile_Table extends ModelAdapter<UploadedInfoFile> {
  public static final Property<String> curUserId = new Property<String>(UploadedInfoFile.class, "curUserId");

  public static final Property<Integer> id = new Property<Integer>(UploadedInfoFile.class, "id");

  public static final Property<String> content = new Property<String>(UploadedInfoFile.class, "content");

  /**
   * The column order here matches the INSERT column list.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,id,content};

  public UploadedInfoFile_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UploadedInfoFile> getModelClass() {
    return UploadedInfoFile.class;
  }

  @Override
  public final String getTableName() {
    return "`UploadedInfoFile`";
  }

  @Override
  public final UploadedInfoFile newInstance() {
    return new UploadedInfoFile();
  }

  @Override
  public final Property getProperty(String columnName) {
    // A bare name such as content is quoted to `content` before the match, and a name from another
    // table throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`id`": {
        return id;
      }
      case "`content`": {
        return content;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, UploadedInfoFile model) {
    // The ContentValues keys are the backticked column names, so this path matches columns by name
    // rather than by position.
    values.put("`curUserId`", model.curUserId);
    values.put("`id`", model.id);
    values.put("`content`", model.content);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UploadedInfoFile model,
      int start) {
    statement.bindStringOrNull(start + 1, model.curUserId);
    statement.bindLong(start + 2, model.id);
    statement.bindStringOrNull(start + 3, model.content);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UploadedInfoFile model) {
    statement.bindStringOrNull( 1, model.curUserId);
    statement.bindLong( 2, model.id);
    statement.bindStringOrNull( 3, model.content);
    // The WHERE part reuses the model's own curUserId and id, so an update can only rewrite the
    // row that already holds this key.
    statement.bindStringOrNull(4, model.curUserId);
    statement.bindLong(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UploadedInfoFile model) {
    // Only the two key values are bound, which matches the two placeholders of the DELETE.
    statement.bindStringOrNull( 1, model.curUserId);
    statement.bindLong(2, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UploadedInfoFile`(`curUserId`,`id`,`content`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UploadedInfoFile` SET `curUserId`=?,`id`=?,`content`=? WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UploadedInfoFile` WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS keeps repeated creation from failing once the table is present.
    return "CREATE TABLE IF NOT EXISTS `UploadedInfoFile`(`curUserId` TEXT, `id` INTEGER, `content` TEXT, PRIMARY KEY(`curUserId`, `id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UploadedInfoFile model) {
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.id = cursor.getIntOrDefault("id");
    // A null id column reads back as 0 through getIntOrDefault.
    model.content = cursor.getStringOrDefault("content");
  }

  @Override
  public final boolean exists(UploadedInfoFile model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(UploadedInfoFile.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UploadedInfoFile model) {
    // Both key columns are joined with AND, and exists uses this clause to count matching rows.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(id.eq(model.id));
    return clause;
  }
}
