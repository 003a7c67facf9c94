/*
 * A DBFlow ModelAdapter that maps DownloadedInfoFile onto the DownloadedInfoFile table, with
 * columns curUserId, id and content. It is keyed on the curUserId and id pair. curUserId is not
 * declared in DownloadedInfoFile, so the adapter uses the field that class inherits. The adapter
 * holds the insert, update, delete and create SQL, binds model fields to their placeholders by
 * position, loads models from cursors, and builds the key clause that exists checks.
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

public final class DownloadedInfoFile_Table extends ModelAdapter<DownloadedInfoFile> {
  /**
   * Primary Key
   */
  public static final Property<String> curUserId = new Property<>(DownloadedInfoFile.class, "curUserId");

  public static final Property<Integer> id = new Property<>(DownloadedInfoFile.class, "id");

  /**
   * DownloadInfo json
   */
  public static final Property<String> content = new Property<>(DownloadedInfoFile.class, "content");

  /**
   * The array follows the order of the INSERT column list and of the statement bindings.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,id,content};

  public DownloadedInfoFile_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DownloadedInfoFile> getModelClass() {
    return DownloadedInfoFile.class;
  }

  @Override
  public final String getTableName() {
    return "`DownloadedInfoFile`";
  }

  @Override
  public final DownloadedInfoFile newInstance() {
    return new DownloadedInfoFile();
  }

  @Override
  public final Property getProperty(String name) {
    // Bare and backticked names are treated the same, because quoteIfNeeded adds the backticks.
    // For example, "id" and "`id`" both return id. Unknown names throw IllegalArgumentException.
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
  public final void bindToInsertValues(ContentValues values, DownloadedInfoFile model) {
    // The keys keep their backticks so they match the quoted column names that getProperty
    // recognises.
    values.put("`curUserId`", model.curUserId);
    values.put("`id`", model.id);
    values.put("`content`", model.content);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement stmt, DownloadedInfoFile model,
      int start) {
    // Placeholders are offset by start. With start 0 the order is curUserId 1, id 2, content 3, as
    // in getCompiledStatementQuery.
    stmt.bindStringOrNull(1 + start, model.curUserId);
    stmt.bindLong(2 + start, model.id);
    stmt.bindStringOrNull(3 + start, model.content);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement stmt, DownloadedInfoFile model) {
    // Indices 1 to 3 are the SET values and 4 and 5 are the WHERE key. Both take the same model
    // values, so the key of the matched row is rewritten to itself.
    stmt.bindStringOrNull(1, model.curUserId);
    stmt.bindLong(2, model.id);
    stmt.bindStringOrNull(3, model.content);
    stmt.bindStringOrNull(4, model.curUserId);
    stmt.bindLong(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement stmt, DownloadedInfoFile model) {
    // The order matches the delete query, curUserId before id.
    stmt.bindStringOrNull(1, model.curUserId);
    stmt.bindLong(2, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DownloadedInfoFile`(`curUserId`,`id`,`content`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DownloadedInfoFile` SET `curUserId`=?,`id`=?,`content`=? WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DownloadedInfoFile` WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The composite primary key has no conflict clause, so inserting a duplicate curUserId and id
    // pair fails under SQLite's default ABORT behaviour.
    return "CREATE TABLE IF NOT EXISTS `DownloadedInfoFile`(`curUserId` TEXT, `id` INTEGER, `content` TEXT, PRIMARY KEY(`curUserId`, `id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DownloadedInfoFile model) {
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.id = cursor.getIntOrDefault("id");
    model.content = cursor.getStringOrDefault("content");
  }

  @Override
  public final boolean exists(DownloadedInfoFile model, DatabaseWrapper wrapper) {
    // A row exists only when the count of rows matching both key columns is non-zero.
    return SQLite.selectCountOf()
    .from(DownloadedInfoFile.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DownloadedInfoFile model) {
    // Both key columns are ANDed. With the default id of 1, this effectively looks up the row for
    // one curUserId.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(id.eq(model.id));
    return clause;
  }
}
