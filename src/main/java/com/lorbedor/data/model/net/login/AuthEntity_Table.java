/*
 * Maps AuthEntity objects to the `AuthEntity` SQLite table for DBFlow, keyed by the pair curUserId
 * and id. DBFlow builds queries from the Property constants. It fills the insert, update and
 * delete statements, whose SQL comes from the matching query getters, through the bind methods. It
 * fills a model from a query row through loadFromCursor. Each bind method's parameter positions
 * must line up with the column order in its SQL string, which is also the order of
 * ALL_COLUMN_PROPERTIES.
 */
package com.lorbedor.data.model.net.login;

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

/**
 * This is generated code. Please do not modify
 */
public final class AuthEntity_Table extends ModelAdapter<AuthEntity> {
  /**
   * Primary Key Container Adapter for: {@code Key}
   */
  public static final Property<String> curUserId = new Property<String>(AuthEntity.class, "curUserId");

  /**
   * Second half of the composite primary key; together with curUserId it identifies one row.
   */
  public static final Property<Integer> id = new Property<Integer>(AuthEntity.class, "id");

  /**
   * Secondary Field Container Adapters
   */
  public static final Property<String> access_token = new Property<String>(AuthEntity.class, "access_token");

  public static final Property<String> expires_in = new Property<String>(AuthEntity.class, "expires_in");

  public static final Property<String> refresh_token = new Property<String>(AuthEntity.class, "refresh_token");

  public static final Property<String> sessionID = new Property<String>(AuthEntity.class, "sessionID");

  /**
   * Order matches the column order in the CREATE TABLE and INSERT statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,id,access_token,expires_in,refresh_token,sessionID};

  public AuthEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AuthEntity> getModelClass() {
    return AuthEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`AuthEntity`";
  }

  @Override
  public final AuthEntity newInstance() {
    return new AuthEntity();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks to a bare name, so "id" and "`id`" both resolve here. Any other
    // name, including a column of another table, throws IllegalArgumentException.
    switch (QueryBuilder.quoteIfNeeded(name)) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`id`": {
        return id;
      }
      case "`access_token`": {
        return access_token;
      }
      case "`expires_in`": {
        return expires_in;
      }
      case "`refresh_token`": {
        return refresh_token;
      }
      case "`sessionID`": {
        return sessionID;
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
  public final void bindToInsertValues(ContentValues values, AuthEntity model) {
    // Keys carry the same backtick quoting as the SQL column names.
    values.put("`curUserId`", model.curUserId);
    values.put("`id`", model.id);
    values.put("`access_token`", model.access_token);
    values.put("`expires_in`", model.expires_in);
    values.put("`refresh_token`", model.refresh_token);
    values.put("`sessionID`", model.sessionID);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AuthEntity model, int start) {
    statement.bindStringOrNull(start + 1, model.curUserId);
    statement.bindLong(start + 2, model.id);
    statement.bindStringOrNull(start + 3, model.access_token);
    statement.bindStringOrNull(start + 4, model.expires_in);
    statement.bindStringOrNull(start + 5, model.refresh_token);
    statement.bindStringOrNull(start + 6, model.sessionID);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, AuthEntity model) {
    // Positions 1 to 6 feed the SET list and 7 and 8 feed the WHERE key. Both come from the same
    // model, so the update finds the row by the key values the model already holds and writes
    // those same key values back.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.id);
    statement.bindStringOrNull(3, model.access_token);
    statement.bindStringOrNull(4, model.expires_in);
    statement.bindStringOrNull(5, model.refresh_token);
    statement.bindStringOrNull(6, model.sessionID);
    statement.bindStringOrNull(7, model.curUserId);
    statement.bindLong(8, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, AuthEntity model) {
    // Only the two key columns are bound, matching the WHERE clause of getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `AuthEntity`(`curUserId`,`id`,`access_token`,`expires_in`,`refresh_token`,`sessionID`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `AuthEntity` SET `curUserId`=?,`id`=?,`access_token`=?,`expires_in`=?,`refresh_token`=?,`sessionID`=? WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AuthEntity` WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The composite PRIMARY KEY makes a second row with the same curUserId and id a conflict; IF
    // NOT EXISTS leaves an existing table untouched.
    return "CREATE TABLE IF NOT EXISTS `AuthEntity`(`curUserId` TEXT, `id` INTEGER, `access_token` TEXT, `expires_in` TEXT, `refresh_token` TEXT, `sessionID` TEXT, PRIMARY KEY(`curUserId`, `id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AuthEntity model) {
    // The OrDefault readers fall back to a default (null for strings, 0 for id) when the column is
    // missing from the cursor or holds NULL.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.id = cursor.getIntOrDefault("id");
    model.access_token = cursor.getStringOrDefault("access_token");
    model.expires_in = cursor.getStringOrDefault("expires_in");
    model.refresh_token = cursor.getStringOrDefault("refresh_token");
    model.sessionID = cursor.getStringOrDefault("sessionID");
  }

  @Override
  public final boolean exists(AuthEntity model, DatabaseWrapper wrapper) {
    // Counts rows matching the primary-key clause and reports whether any were found.
    return SQLite.selectCountOf()
    .from(AuthEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AuthEntity model) {
    // ANDs both key comparisons, so a row matches only when curUserId and id both equal the
    // model's values.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(id.eq(model.id));
    return clause;
  }
}
