/*
 * Maps DownloadRecord objects to the DBFlow DownloadRecord table, which has three text columns and
 * a composite primary key of curUserId and mKey. Because of that key, the same key can hold a
 * separate file path for each user. The insert, update and delete queries use positional '?'
 * parameters, and each bind method fills them in exactly the column order of its query string.
 * exists and getPrimaryConditionClause build the same two-column key match for lookups.
 */
package com.lorbedor.data.model.local.preview;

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

public final class DownloadRecord_Table extends ModelAdapter<DownloadRecord> {
  /**
   * Primary Key
   */
  public static final Property<String> curUserId = new Property<String>(DownloadRecord.class, "curUserId");

  public static final Property<String> mKey = new Property<String>(DownloadRecord.class, "mKey");

  public static final Property<String> mFilePath = new Property<String>(DownloadRecord.class, "mFilePath");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,mKey,mFilePath};

  public DownloadRecord_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DownloadRecord> getModelClass() {
    return DownloadRecord.class;
  }

  @Override
  public final String getTableName() {
    return "`DownloadRecord`";
  }

  @Override
  public final DownloadRecord newInstance() {
    return new DownloadRecord();
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Property getProperty(String name) {
    // A column name may arrive with or without backticks. Quoting it first lets one set of quoted
    // case labels match both forms, and any other name throws IllegalArgumentException.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`curUserId`": {
        return curUserId;
      }

      case "`mKey`": {
        return mKey;
      }

      case "`mFilePath`": {
        return mFilePath;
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
  public final void bindToInsertValues(ContentValues values, DownloadRecord model) {
    // curUserId is not declared on DownloadRecord, so it is inherited from its superclass chain.
    // It is still bound here as the first key column.
    values.put("`curUserId`", model.curUserId);
    values.put("`mKey`", model.mKey);
    values.put("`mFilePath`", model.mFilePath);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DownloadRecord model,
      int start) {
    // start offsets every parameter number. With start 0, curUserId binds to the first '?', mKey
    // to the second and mFilePath to the third of the insert query.
    statement.bindStringOrNull(1 + start, model.curUserId);
    statement.bindStringOrNull(2 + start, model.mKey);
    statement.bindStringOrNull(3 + start, model.mFilePath);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DownloadRecord model) {
    // Positions 1 to 3 fill the SET list and positions 4 and 5 fill the WHERE clause. Both sets
    // come from the same model, so the row is found by the model's current curUserId and mKey. If
    // either field changes before an update, the statement targets a different row.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.mKey);
    statement.bindStringOrNull(3, model.mFilePath);
    statement.bindStringOrNull(4, model.curUserId);
    statement.bindStringOrNull(5, model.mKey);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DownloadRecord model) {
    // Only the two key columns are bound, curUserId then mKey, matching the order of the delete
    // query.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.mKey);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DownloadRecord`(`curUserId`,`mKey`,`mFilePath`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DownloadRecord` SET `curUserId`=?,`mKey`=?,`mFilePath`=? WHERE `curUserId`=? AND `mKey`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DownloadRecord` WHERE `curUserId`=? AND `mKey`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this statement run without error when the table already exists.
    return "CREATE TABLE IF NOT EXISTS `DownloadRecord`(`curUserId` TEXT, `mKey` TEXT, `mFilePath` TEXT, PRIMARY KEY(`curUserId`, `mKey`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DownloadRecord model) {
    // getStringOrDefault yields null when a column is missing or holds NULL.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.mKey = cursor.getStringOrDefault("mKey");
    model.mFilePath = cursor.getStringOrDefault("mFilePath");
  }

  @Override
  public final boolean exists(DownloadRecord model, DatabaseWrapper wrapper) {
    // Counts the rows that match both key columns, and reports data when that count is above zero.
    return SQLite.selectCountOf()
    .from(DownloadRecord.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DownloadRecord model) {
    // The two equality conditions are ANDed, for example curUserId = 'u1' AND mKey = 'k1'.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(mKey.eq(model.mKey));
    return clause;
  }
}
