/*
 * Maps AccountAppsEntity to the `AccountAppsEntity` SQLite table as a DBFlow ModelAdapter. It
 * declares the three columns, binds model fields to the insert, update and delete statements,
 * reads rows back from cursors and builds the primary-key clause. The primary key is the pair
 * curUserId and id, and both the WHERE parts and the exists check use that pair. The binding
 * indexes must match the placeholder order in the query strings returned by the matching getters.
 */
package com.lorbedor.data.model.local.app;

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

public final class AccountAppsEntity_Table extends ModelAdapter<AccountAppsEntity> {
  /**
   * These column properties are used to build queries. The same objects are returned by
   * getProperty and listed in ALL_COLUMN_PROPERTIES.
   */
  public static final Property<String> curUserId = new Property<String>(AccountAppsEntity.class, "curUserId");

  public static final Property<Integer> id = new Property<Integer>(AccountAppsEntity.class, "id");

  public static final Property<String> json = new Property<String>(AccountAppsEntity.class, "json");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,id,json};

  public AccountAppsEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AccountAppsEntity> getModelClass() {
    return AccountAppsEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`AccountAppsEntity`";
  }

  @Override
  public final AccountAppsEntity newInstance() {
    return new AccountAppsEntity();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so "id" and "`id`" both reach the same case.
    switch (QueryBuilder.quoteIfNeeded(name)) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`id`": {
        return id;
      }
      case "`json`": {
        return json;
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
  public final void bindToInsertValues(ContentValues values, AccountAppsEntity model) {
    // The ContentValues keys are the backtick-quoted column names used in the creation query.
    values.put("`curUserId`", model.curUserId);
    values.put("`id`", model.id);
    values.put("`json`", model.json);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AccountAppsEntity model,
      int start) {
    // The positions are offset by start so that a caller can place these values after parameters
    // it has already bound. With start 0, they fill placeholders 1 to 3 of the insert query.
    statement.bindStringOrNull(1 + start, model.curUserId);
    statement.bindLong(2 + start, model.id);
    statement.bindStringOrNull(3 + start, model.json);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, AccountAppsEntity model) {
    // Placeholders 1 to 3 are the SET values and 4 to 5 are the WHERE key, following
    // getUpdateStatementQuery. The key is bound from the model's current fields, so the update
    // only reaches a row stored under that current curUserId and id.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.id);
    statement.bindStringOrNull(3, model.json);
    statement.bindStringOrNull(4, model.curUserId);
    statement.bindLong(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, AccountAppsEntity model) {
    // Binds the two key placeholders of getDeleteStatementQuery in order, curUserId first and then
    // id.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `AccountAppsEntity`(`curUserId`,`id`,`json`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `AccountAppsEntity` SET `curUserId`=?,`id`=?,`json`=? WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AccountAppsEntity` WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // With a composite key, two rows may share an id when their curUserId values differ, for
    // example ("a",1) and ("b",1).
    return "CREATE TABLE IF NOT EXISTS `AccountAppsEntity`(`curUserId` TEXT, `id` INTEGER, `json` TEXT, PRIMARY KEY(`curUserId`, `id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AccountAppsEntity model) {
    // The OrDefault getters fall back to defaults for missing or null columns, so a null id reads
    // as 0 instead of failing.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.id = cursor.getIntOrDefault("id");
    model.json = cursor.getStringOrDefault("json");
  }

  @Override
  public final boolean exists(AccountAppsEntity model, DatabaseWrapper wrapper) {
    // Counts the rows that match the key clause, and hasData reports whether at least one matched.
    return SQLite.selectCountOf()
    .from(AccountAppsEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AccountAppsEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The two conditions are joined with AND, matching the two-column WHERE in the update and
    // delete queries.
    clause.and(curUserId.eq(model.curUserId));
    clause.and(id.eq(model.id));
    return clause;
  }
}
