/*
 * Maps MsgReferUserEntity objects to a SQLite table of three text columns keyed by accountId, for
 * DBFlow's ModelAdapter. The static Property fields are typed column references for queries, and
 * getProperty resolves a column name to one of them. Each bind method fills the placeholders of
 * the SQL string returned by the matching query method, so its bind order must stay in step with
 * that string's column list. loadFromCursor maps a row back onto a model, and exists and
 * getPrimaryConditionClause both identify a row by accountId alone.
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

public final class MsgReferUserEntity_Table extends ModelAdapter<MsgReferUserEntity> {


  /**
   * Primary Key
   */
  public static final Property<String> accountId = new Property<String>(MsgReferUserEntity.class, "accountId");

  public static final Property<String> fullName = new Property<String>(MsgReferUserEntity.class, "fullName");

  public static final Property<String> avatar = new Property<String>(MsgReferUserEntity.class, "avatar");

  /**
   * Lists the columns in the same order as the INSERT column list and the creation query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{accountId, fullName, avatar};

  public MsgReferUserEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MsgReferUserEntity> getModelClass() {
    return MsgReferUserEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`MsgReferUserEntity`";
  }

  @Override
  public final MsgReferUserEntity newInstance() {
    return new MsgReferUserEntity();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Property getProperty(String name) {
    // Quoting first lets plain and backtick-quoted names both match, e.g. "fullName" and
    // "`fullName`" both return fullName; any other name throws.
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`accountId`": {
        return accountId;
      }
      case "`fullName`": {
        return fullName;
      }
      case "`avatar`": {
        return avatar;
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
  public final void bindToInsertValues(ContentValues contentValues, MsgReferUserEntity model) {
    contentValues.put("`accountId`", model.accountId);
    contentValues.put("`fullName`", model.fullName);
    contentValues.put("`avatar`", model.avatar);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, MsgReferUserEntity model,
                                          int start) {
    // Positions are offset by start so these values can follow earlier bindings; with start 0 they
    // fill placeholders 1 to 3 of the INSERT query.
    databaseStatement.bindStringOrNull(start + 1, model.accountId);
    databaseStatement.bindStringOrNull(start + 2, model.fullName);
    databaseStatement.bindStringOrNull(start + 3, model.avatar);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
                                          MsgReferUserEntity model) {
    // Placeholders 1 to 3 are the SET values and 4 is the WHERE key. Both take the current
    // accountId, so for accountId "a1" the row with key "a1" is matched and its key is rewritten
    // to the same value.
    databaseStatement.bindStringOrNull(1, model.accountId);
    databaseStatement.bindStringOrNull(2, model.fullName);
    databaseStatement.bindStringOrNull(3, model.avatar);
    databaseStatement.bindStringOrNull(4, model.accountId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
                                          MsgReferUserEntity model) {
    databaseStatement.bindStringOrNull(1, model.accountId);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `MsgReferUserEntity`(`accountId`,`fullName`,`avatar`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `MsgReferUserEntity` SET `accountId`=?,`fullName`=?,`avatar`=? WHERE `accountId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MsgReferUserEntity` WHERE `accountId`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `MsgReferUserEntity`(`accountId` TEXT, `fullName` TEXT, `avatar` TEXT, PRIMARY KEY(`accountId`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor flowCursor, MsgReferUserEntity model) {
    // Columns are looked up by name, not position, so the cursor's column order does not matter.
    model.accountId = flowCursor.getStringOrDefault("accountId");
    model.fullName = flowCursor.getStringOrDefault("fullName");
    model.avatar = flowCursor.getStringOrDefault("avatar");
  }

  @Override
  public final boolean exists(MsgReferUserEntity model, DatabaseWrapper databaseWrapper) {
    // Runs a count query restricted to the model's accountId and reports whether any row came
    // back.
    return SQLite.selectCountOf()
    .from(MsgReferUserEntity.class).where(getPrimaryConditionClause(model)).hasData(databaseWrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MsgReferUserEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(accountId.eq(model.accountId));
    return clause;
  }
}
