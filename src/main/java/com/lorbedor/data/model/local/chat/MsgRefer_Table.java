/*
 * Maps MsgRefer objects to a SQLite table whose user column holds the accountId of a
 * MsgReferUserEntity row rather than the user's own fields. On save, saveForeignKeys stores the
 * referenced user row, and the bind methods then write only its key. On load, loadFromCursor reads
 * that key back and runs a separate query to rebuild the user object. The boolean iswd is kept as
 * INTEGER 1 or 0, and update, delete and exists all identify a row by the id column.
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

public final class MsgRefer_Table extends ModelAdapter<MsgRefer> {


  /**
   * Primary Key
   */
  public static final Property<String> id = new Property<String>(MsgRefer.class, "id");

  public static final Property<String> msgid = new Property<String>(MsgRefer.class, "msgid");

  public static final Property<String> msg = new Property<String>(MsgRefer.class, "msg");

  public static final Property<String> time = new Property<String>(MsgRefer.class, "time");

  public static final Property<Boolean> iswd = new Property<Boolean>(MsgRefer.class, "iswd");

  public static final Property<String> user = new Property<String>(MsgRefer.class, "user");

  /**
   * Same order as the INSERT column list: id, msgid, msg, time, iswd, user.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, msgid, msg, time, iswd, user};

  public MsgRefer_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MsgRefer> getModelClass() {
    return MsgRefer.class;
  }

  @Override
  public final String getTableName() {
    return "`MsgRefer`";
  }

  @Override
  public final MsgRefer newInstance() {
    return new MsgRefer();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Property getProperty(String name) {
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`msgid`": {
        return msgid;
      }
      case "`msg`": {
        return msg;
      }
      case "`time`": {
        return time;
      }
      case "`iswd`": {
        return iswd;
      }
      case "`user`": {
        return user;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void saveForeignKeys(MsgRefer model, DatabaseWrapper wrapper) {
    // Saving the referenced user first means the key written into the user column points at a
    // stored row; a null user is skipped here and later bound as NULL.
    if (model.user != null) {
      model.user.save(wrapper);
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, MsgRefer model) {
    contentValues.put("`id`", model.id);
    contentValues.put("`msgid`", model.msgid);
    contentValues.put("`msg`", model.msg);
    contentValues.put("`time`", model.time);
    // SQLite has no boolean type, so true is stored as 1 and false as 0.
    contentValues.put("`iswd`", model.iswd ? 1 : 0);
    // Only the user's accountId is stored; a null user becomes an explicit NULL column value.
    if (model.user != null) {
      contentValues.put("`user`", model.user.accountId);
    } else {
      contentValues.putNull("`user`");
    }

  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, MsgRefer model,
                                          int start) {
    databaseStatement.bindStringOrNull(start + 1, model.id);
    databaseStatement.bindStringOrNull(start + 2, model.msgid);
    databaseStatement.bindStringOrNull(start + 3, model.msg);
    databaseStatement.bindStringOrNull(start + 4, model.time);
    databaseStatement.bindLong(start + 5, model.iswd ? 1 : 0);
    if (model.user != null) {
      databaseStatement.bindStringOrNull(start + 6, model.user.accountId);
    } else {
      databaseStatement.bindNull(start + 6);
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, MsgRefer model) {
    // Seven placeholders: six SET values, then the WHERE id at position 7, taken from the same
    // model.id, so the row is found by its current id.
    databaseStatement.bindStringOrNull(1, model.id);
    databaseStatement.bindStringOrNull(2, model.msgid);
    databaseStatement.bindStringOrNull(3, model.msg);
    databaseStatement.bindStringOrNull(4, model.time);
    databaseStatement.bindLong(5, model.iswd ? 1 : 0);
    if (model.user != null) {
      databaseStatement.bindStringOrNull(6, model.user.accountId);
    } else {
      databaseStatement.bindNull(6);
    }
    databaseStatement.bindStringOrNull(7, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, MsgRefer model) {
    databaseStatement.bindStringOrNull(1, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `MsgRefer`(`id`,`msgid`,`msg`,`time`,`iswd`,`user`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `MsgRefer` SET `id`=?,`msgid`=?,`msg`=?,`time`=?,`iswd`=?,`user`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MsgRefer` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The referenced table name is resolved through FlowManager rather than written literally. NO
    // ACTION means no cascade: changes to a user row are not propagated to MsgRefer rows.
    return "CREATE TABLE IF NOT EXISTS `MsgRefer`(`id` TEXT, `msgid` TEXT, `msg` TEXT, `time` TEXT, `iswd` INTEGER, `user` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`user`) REFERENCES " + FlowManager.getTableName(MsgReferUserEntity.class) + "(`accountId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor flowCursor, MsgRefer model) {
    model.id = flowCursor.getStringOrDefault("id");
    model.msgid = flowCursor.getStringOrDefault("msgid");
    model.msg = flowCursor.getStringOrDefault("msg");
    model.time = flowCursor.getStringOrDefault("time");
    // A missing column (index -1) and a NULL value both load as false, for example when a query
    // did not select iswd.
    int index_iswd = flowCursor.getColumnIndex("iswd");
    if (index_iswd != -1 && !flowCursor.isNull(index_iswd)) {
      model.iswd = flowCursor.getBoolean(index_iswd);
    } else {
      model.iswd = false;
    }

    // Each loaded row with a non-null user key triggers one more query against MsgReferUserEntity
    // to fetch the full user by accountId; a missing column or a NULL key sets user to null.
    int index_user_MsgReferUserEntity_Table = flowCursor.getColumnIndex("user");
    if (index_user_MsgReferUserEntity_Table != -1 && !flowCursor.isNull(index_user_MsgReferUserEntity_Table)) {
      model.user = SQLite.select()
    .from(MsgReferUserEntity.class)
    .where(MsgReferUserEntity_Table.accountId.eq(flowCursor.getString(index_user_MsgReferUserEntity_Table)))
    .querySingle();
    } else {
      model.user = null;
    }
  }

  @Override
  public final boolean exists(MsgRefer model, DatabaseWrapper databaseWrapper) {
    return SQLite.selectCountOf()
    .from(MsgRefer.class).where(getPrimaryConditionClause(model)).hasData(databaseWrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MsgRefer model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id is used, so two models with the same id refer to the same row whatever their other
    // fields hold.
    clause.and(id.eq(model.id));
    return clause;
  }
}
