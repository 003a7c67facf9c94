/*
 * A DBFlow adapter that maps the four fields of SessionAtMsgEntity to the columns of one table
 * keyed on id. DBFlow fills the placeholders in the SQL strings below through the bind methods, so
 * each bind index must match that column's position in the matching statement. loadFromCursor
 * reads rows back by column name, and exists and the update and delete statements locate a row
 * through getPrimaryConditionClause on id.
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

public final class SessionAtMsgEntity_Table extends ModelAdapter<SessionAtMsgEntity> {
  /**
   * Identifier
   */
  public static final Property<String> id = new Property<String>(SessionAtMsgEntity.class, "id");

  public static final Property<String> time = new Property<String>(SessionAtMsgEntity.class, "time");

  /**
   * 消息ID
   */
  public static final Property<String> msgid = new Property<String>(SessionAtMsgEntity.class, "msgid");

  /**
   * 消息类型
   */
  public static final Property<Integer> type = new Property<Integer>(SessionAtMsgEntity.class, "type");

  /**
   * Lists the columns in the same order as the INSERT column list.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,time,msgid,type};

  public SessionAtMsgEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SessionAtMsgEntity> getModelClass() {
    return SessionAtMsgEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`SessionAtMsgEntity`";
  }

  @Override
  public final SessionAtMsgEntity newInstance() {
    return new SessionAtMsgEntity();
  }

  /**
   * The name is quoted first, so both "msgid" and "`msgid`" resolve to the same column. Any other
   * name throws IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String name) {
    final String $ = QueryBuilder.quoteIfNeeded(name);
    switch ($) {
      case "`id`": {
        return id;
      }
      case "`time`": {
        return time;
      }
      case "`msgid`": {
        return msgid;
      }
      case "`type`": {
        return type;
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
  public final void bindToInsertValues(ContentValues values, SessionAtMsgEntity model) {
    values.put("`id`", model.id);
    values.put("`time`", model.time);
    values.put("`msgid`", model.msgid);
    values.put("`type`", model.type);
  }

  /**
   * The start offset lets the caller shift the positions. With start 0, positions 1 to 4 fill the
   * four placeholders of getCompiledStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SessionAtMsgEntity model,
      int start) {
    statement.bindStringOrNull(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.time);
    statement.bindStringOrNull(3 + start, model.msgid);
    statement.bindLong(4 + start, model.type);
  }

  /**
   * Positions 1 to 4 fill the SET list, and position 5 fills WHERE id, so the row is found by the
   * model's current id.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SessionAtMsgEntity model) {
    statement.bindStringOrNull(1, model.id);
    statement.bindStringOrNull(2, model.time);
    statement.bindStringOrNull(3, model.msgid);
    statement.bindLong(4, model.type);
    statement.bindStringOrNull(5, model.id);
  }

  /**
   * Binds the only placeholder of getDeleteStatementQuery, the primary key.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SessionAtMsgEntity model) {
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SessionAtMsgEntity`(`id`,`time`,`msgid`,`type`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SessionAtMsgEntity` SET `id`=?,`time`=?,`msgid`=?,`type`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SessionAtMsgEntity` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `SessionAtMsgEntity`(`id` TEXT, `time` TEXT, `msgid` TEXT, `type` INTEGER, PRIMARY KEY(`id`))";
  }

  /**
   * The OrDefault getters fall back to the type's default when a column is NULL.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, SessionAtMsgEntity model) {
    model.id = cursor.getStringOrDefault("id");
    model.time = cursor.getStringOrDefault("time");
    model.msgid = cursor.getStringOrDefault("msgid");
    model.type = cursor.getIntOrDefault("type");
  }

  /**
   * Runs a count query restricted to the model's id, so it returns true only when a row with that
   * key is already stored.
   */
  @Override
  public final boolean exists(SessionAtMsgEntity model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf().from(SessionAtMsgEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * id is the only primary key column, so this clause holds a single equality.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(SessionAtMsgEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}
