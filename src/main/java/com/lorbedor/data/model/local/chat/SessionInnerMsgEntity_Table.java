/*
 * Maps SessionInnerMsgEntity objects to rows of the SessionInnerMsgEntity SQLite table for DBFlow,
 * which drives this adapter through its overridden methods. Static Property fields name each
 * column for query building. The fixed SQL strings list the columns in the same order that the
 * bind methods fill their placeholders, so the two must change together. Writing saves the
 * referenced from, to, msg and msgCard objects first and stores only their id strings. Reading
 * turns each stored id back into an object with one extra select per non-null reference, and the
 * id column is the primary key that update, delete and exists match on.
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

/**
 * This is generated code. Please do not modify
 */
public final class SessionInnerMsgEntity_Table extends ModelAdapter<SessionInnerMsgEntity> {
  /**
   * Primary Key
   **/
  public static final Property<String> id = new Property<String>(SessionInnerMsgEntity.class, "id");

  /**
   * Stored as an INTEGER 1 or 0 by the ternaries in the bind methods, and read back with
   * getBoolean when loading.
   */
  public static final Property<Boolean> iswd = new Property<Boolean>(SessionInnerMsgEntity.class, "iswd");

  /**
   * from, to and msg hold the id string of the referenced object, not the object itself.
   * msgCard_id works the same way, though its model field is named msgCard.
   */
  public static final Property<String> from = new Property<String>(SessionInnerMsgEntity.class, "from");

  public static final Property<String> to = new Property<String>(SessionInnerMsgEntity.class, "to");

  public static final Property<String> msg = new Property<String>(SessionInnerMsgEntity.class, "msg");

  public static final Property<Integer> sendStatus = new Property<Integer>(SessionInnerMsgEntity.class, "sendStatus");

  public static final Property<Integer> type = new Property<Integer>(SessionInnerMsgEntity.class, "type");

  public static final Property<String> msgCard_id = new Property<String>(SessionInnerMsgEntity.class, "msgCard_id");

  public static final Property<String> time = new Property<String>(SessionInnerMsgEntity.class, "time");

  public static final Property<String> wdAdminid = new Property<String>(SessionInnerMsgEntity.class, "wdAdminid");

  /**
   * The order here matches the column list of the insert query and the placeholder numbers used in
   * bindToInsertStatement.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, iswd, from, to, msg, sendStatus, type, msgCard_id, time, wdAdminid};

  public SessionInnerMsgEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SessionInnerMsgEntity> getModelClass() {
    return SessionInnerMsgEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`SessionInnerMsgEntity`";
  }

  @Override
  public final SessionInnerMsgEntity newInstance() {
    return new SessionInnerMsgEntity();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so "from" and "`from`" reach the same case
    // below. Any other name, including a column of another table, reaches the default and throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`iswd`": {
        return iswd;
      }
      case "`from`": {
        return from;
      }
      case "`to`": {
        return to;
      }
      case "`msg`": {
        return msg;
      }
      case "`sendStatus`": {
        return sendStatus;
      }
      case "`type`": {
        return type;
      }
      case "`msgCard_id`": {
        return msgCard_id;
      }
      case "`time`": {
        return time;
      }
      case "`wdAdminid`": {
        return wdAdminid;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Each non-null referenced object is saved through the same wrapper before this row is written,
   * so the id stored in the foreign-key column refers to a stored row. Null references are skipped
   * here and become NULL columns when binding.
   */
  @Override
  public final void saveForeignKeys(SessionInnerMsgEntity model, DatabaseWrapper wrapper) {
    if (model.from != null) {
      model.from.save(wrapper);
    }

    if (model.to != null) {
      model.to.save(wrapper);
    }

    if (model.msg != null) {
      model.msg.save(wrapper);
    }

    if (model.msgCard != null) {
      model.msgCard.save(wrapper);
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, SessionInnerMsgEntity model) {
    values.put("`id`", model.id);
    // The boolean becomes 1 or 0 because the column is declared INTEGER.
    values.put("`iswd`", model.iswd ? 1 : 0);
    // Only the id of the referenced object is stored. A missing object is written as an explicit
    // NULL rather than left out, so every column key is still present in values.
    if (model.from != null) {
      values.put("`from`", model.from.id);
    } else {
      values.putNull("`from`");
    }
    if (model.to != null) {
      values.put("`to`", model.to.id);
    } else {
      values.putNull("`to`");
    }
    if (model.msg != null) {
      values.put("`msg`", model.msg.id);
    } else {
      values.putNull("`msg`");
    }
    values.put("`sendStatus`", model.sendStatus);
    values.put("`type`", model.type);
    if (model.msgCard != null) {
      values.put("`msgCard_id`", model.msgCard.id);
    } else {
      values.putNull("`msgCard_id`");
    }
    values.put("`time`", model.time);
    values.put("`wdAdminid`", model.wdAdminid);
  }

  /**
   * Placeholders are offset by start: with start 0, id binds to 1 and wdAdminid to 10, matching
   * the ten columns of getCompiledStatementQuery in order.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SessionInnerMsgEntity model, int start) {
    statement.bindStringOrNull(start + 1, model.id);
    statement.bindLong(start + 2, model.iswd ? 1 : 0);
    if (model.from != null) {
      statement.bindStringOrNull(start + 3, model.from.id);
    } else {
      statement.bindNull(start + 3);
    }
    if (model.to != null) {
      statement.bindStringOrNull(start + 4, model.to.id);
    } else {
      statement.bindNull(start + 4);
    }
    if (model.msg != null) {
      statement.bindStringOrNull(start + 5, model.msg.id);
    } else {
      statement.bindNull(start + 5);
    }
    statement.bindLong(start + 6, model.sendStatus);
    statement.bindLong(start + 7, model.type);
    if (model.msgCard != null) {
      statement.bindStringOrNull(start + 8, model.msgCard.id);
    } else {
      statement.bindNull(start + 8);
    }
    statement.bindStringOrNull(start + 9, model.time);
    statement.bindStringOrNull(start + 10, model.wdAdminid);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SessionInnerMsgEntity model) {
    // Positions 1 to 10 fill the SET list of getUpdateStatementQuery. id is part of that list too,
    // so the key column is rewritten with its own value.
    statement.bindStringOrNull(1, model.id);
    statement.bindLong(2, model.iswd ? 1 : 0);
    if (model.from != null) {
      statement.bindStringOrNull(3, model.from.id);
    } else {
      statement.bindNull(3);
    }
    if (model.to != null) {
      statement.bindStringOrNull(4, model.to.id);
    } else {
      statement.bindNull(4);
    }
    if (model.msg != null) {
      statement.bindStringOrNull(5, model.msg.id);
    } else {
      statement.bindNull(5);
    }
    statement.bindLong(6, model.sendStatus);
    statement.bindLong(7, model.type);
    if (model.msgCard != null) {
      statement.bindStringOrNull(8, model.msgCard.id);
    } else {
      statement.bindNull(8);
    }
    statement.bindStringOrNull(9, model.time);
    statement.bindStringOrNull(10, model.wdAdminid);
    // Position 11 is the WHERE `id`=? placeholder. If model.id is null, the comparison with NULL
    // is never true in SQL, so no row is updated.
    statement.bindStringOrNull(11, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SessionInnerMsgEntity model) {
    // Rows are deleted by their id alone, and none of the referenced rows are touched.
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SessionInnerMsgEntity`(`id`,`iswd`,`from`,`to`,`msg`,`sendStatus`,`type`,`msgCard_id`,`time`,`wdAdminid`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SessionInnerMsgEntity` SET `id`=?,`iswd`=?,`from`=?,`to`=?,`msg`=?,`sendStatus`=?,`type`=?,`msgCard_id`=?,`time`=?,`wdAdminid`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SessionInnerMsgEntity` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The referenced table names are looked up through FlowManager each time this method is
    // called, so SessionUser, MsgEntity and MsgCard must be known to DBFlow. NO ACTION means
    // changes to the referenced rows are not cascaded into this table.
    return "CREATE TABLE IF NOT EXISTS `SessionInnerMsgEntity`(`id` TEXT, `iswd` INTEGER, `from` TEXT, `to` TEXT, `msg` TEXT, `sendStatus` INTEGER, `type` INTEGER, `msgCard_id` TEXT, `time` TEXT, `wdAdminid` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`from`) REFERENCES " + FlowManager.getTableName(SessionUser.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`to`) REFERENCES " + FlowManager.getTableName(SessionUser.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`msg`) REFERENCES " + FlowManager.getTableName(MsgEntity.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`msgCard_id`) REFERENCES " + FlowManager.getTableName(MsgCard.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SessionInnerMsgEntity model) {
    // getStringOrDefault yields null when the column is absent from the cursor or holds NULL, so a
    // partial projection does not throw.
    model.id = cursor.getStringOrDefault("id");
    int index_iswd = cursor.getColumnIndex("iswd");
    // A missing or NULL iswd column loads as false.
    if (index_iswd != -1 && !cursor.isNull(index_iswd)) {
      model.iswd = cursor.getBoolean(index_iswd);
    } else {
      model.iswd = false;
    }
    int index_from_SessionUser_Table = cursor.getColumnIndex("from");
    // Each non-null reference runs its own select by id. When no row has that id, querySingle
    // returns null, so a stored id can still load as a null field.
    if (index_from_SessionUser_Table != -1 && !cursor.isNull(index_from_SessionUser_Table)) {
      model.from = (SessionUser) SQLite.select()
          .from(SessionUser.class)
          .where()
          .and(SessionUser_Table.id.eq(cursor.getString(index_from_SessionUser_Table)))
          .querySingle();
    } else {
      model.from = null;
    }
    int index_to_SessionUser_Table = cursor.getColumnIndex("to");
    if (index_to_SessionUser_Table != -1 && !cursor.isNull(index_to_SessionUser_Table)) {
      model.to = (SessionUser) SQLite.select()
          .from(SessionUser.class)
          .where()
          .and(SessionUser_Table.id.eq(cursor.getString(index_to_SessionUser_Table)))
          .querySingle();
    } else {
      model.to = null;
    }
    int index_msg_MsgEntity_Table = cursor.getColumnIndex("msg");
    if (index_msg_MsgEntity_Table != -1 && !cursor.isNull(index_msg_MsgEntity_Table)) {
      model.msg = (MsgEntity) SQLite.select()
          .from(MsgEntity.class)
          .where()
          .and(MsgEntity_Table.id.eq(cursor.getString(index_msg_MsgEntity_Table)))
          .querySingle();
    } else {
      model.msg = null;
    }
    // A missing or NULL integer column loads as 0 through getIntOrDefault.
    model.sendStatus = cursor.getIntOrDefault("sendStatus");
    model.type = cursor.getIntOrDefault("type");
    int index_msgCard_id_MsgCard_Table = cursor.getColumnIndex("msgCard_id");
    if (index_msgCard_id_MsgCard_Table != -1 && !cursor.isNull(index_msgCard_id_MsgCard_Table)) {
      model.msgCard = (MsgCard) SQLite.select()
          .from(MsgCard.class)
          .where()
          .and(MsgCard_Table.id.eq(cursor.getString(index_msgCard_id_MsgCard_Table)))
          .querySingle();
    } else {
      model.msgCard = null;
    }
    model.time = cursor.getStringOrDefault("time");
    model.wdAdminid = cursor.getStringOrDefault("wdAdminid");
  }

  @Override
  public final boolean exists(SessionInnerMsgEntity model, DatabaseWrapper wrapper) {
    // Counts the rows that match the primary-key clause, and hasData reports whether that count is
    // above zero.
    return SQLite.selectCountOf()
        .from(SessionInnerMsgEntity.class)
        .where(getPrimaryConditionClause(model))
        .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SessionInnerMsgEntity model) {
    // The clause tests id = model.id and nothing else.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}
