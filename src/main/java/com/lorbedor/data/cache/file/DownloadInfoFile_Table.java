/*
 * A DBFlow ModelAdapter that maps DownloadInfoFile onto the DownloadInfoFile table, with columns
 * curUserId, id and content. Together, curUserId and id form the primary key. DownloadInfoFile
 * itself does not declare curUserId, so the adapter reads the field that class inherits. The
 * adapter supplies the SQL text for insert, update, delete and create, binds model values into
 * those statements by position, fills models from cursors, and builds the key clause that exists
 * uses.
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

public final class DownloadInfoFile_Table extends ModelAdapter<DownloadInfoFile> {
  /**
   * Primary Key
   */
  public static final Property<String> curUserId = new Property<>(DownloadInfoFile.class, "curUserId");

  public static final Property<Integer> id = new Property<>(DownloadInfoFile.class, "id");

  /**
   * DownloadInfo json
   */
  public static final Property<String> content = new Property<>(DownloadInfoFile.class, "content");

  /**
   * The array follows the column order used in the insert query and in the bindings below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,id,content};

  public DownloadInfoFile_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DownloadInfoFile> getModelClass() {
    return DownloadInfoFile.class;
  }

  @Override
  public final String getTableName() {
    return "`DownloadInfoFile`";
  }

  @Override
  public final DownloadInfoFile newInstance() {
    return new DownloadInfoFile();
  }

  @Override
  public final Property getProperty(String name) {
    // Names are accepted with or without backticks, because quoteIfNeeded adds them. For example,
    // "content" and "`content`" both return content. Any other name throws.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`id`": {
        return id;
      }
      case "`content`": {
        return content;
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
  public final void bindToInsertValues(ContentValues values, DownloadInfoFile model) {
    values.put("`curUserId`", model.curUserId);
    values.put("`id`", model.id);
    values.put("`content`", model.content);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement stmt, DownloadInfoFile model, int start) {
    // start shifts every index so the same binding can fill a statement whose earlier placeholders
    // are already taken. With start 0, curUserId binds to 1, id to 2 and content to 3, matching
    // the INSERT column list.
    stmt.bindStringOrNull(1 + start, model.curUserId);
    stmt.bindLong(2 + start, model.id);
    stmt.bindStringOrNull(3 + start, model.content);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement stmt, DownloadInfoFile model) {
    // Indices 1 to 3 fill SET and indices 4 and 5 fill WHERE. Both use the model's current key, so
    // the update targets the row with that key and writes the key back unchanged.
    stmt.bindStringOrNull(1, model.curUserId);
    stmt.bindLong(2, model.id);
    stmt.bindStringOrNull(3, model.content);
    stmt.bindStringOrNull(4, model.curUserId);
    stmt.bindLong(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement stmt, DownloadInfoFile model) {
    // The two bindings fill the two WHERE placeholders of the delete query, curUserId first.
    stmt.bindStringOrNull(1, model.curUserId);
    stmt.bindLong(2, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DownloadInfoFile`(`curUserId`,`id`,`content`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DownloadInfoFile` SET `curUserId`=?,`id`=?,`content`=? WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DownloadInfoFile` WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // There is no conflict clause, so a plain insert of an existing curUserId and id pair fails
    // under SQLite's default ABORT behaviour.
    return "CREATE TABLE IF NOT EXISTS `DownloadInfoFile`(`curUserId` TEXT, `id` INTEGER, `content` TEXT, PRIMARY KEY(`curUserId`, `id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DownloadInfoFile model) {
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.id = cursor.getIntOrDefault("id");
    model.content = cursor.getStringOrDefault("content");
  }

  @Override
  public final boolean exists(DownloadInfoFile model, DatabaseWrapper wrapper) {
    // A row exists when the count of rows matching the full composite key is non-zero.
    return SQLite.selectCountOf()
    .from(DownloadInfoFile.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DownloadInfoFile model) {
    // Both key columns are ANDed. Matching on id alone would hit every user's row that has the
    // same id.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(id.eq(model.id));
    return clause;
  }
}
