/*
 * Maps Session objects to and from the SQLite table `Session` for DBFlow. It lists the eighteen
 * columns as Property constants, builds the insert, update, delete and create statements, binds
 * model fields into them and fills models from cursors. Update, delete and the existence check all
 * match on the pair curUserId and id. The columns msg_id, atMsg_id and group_id hold only the id
 * of a referenced row. saveForeignKeys stores those rows before the session row, and
 * loadFromCursor runs one extra query per non-NULL reference to load them back.
 */
package com.lorbedor.data.model.local.chat;

import android.content.ContentValues;

import com.lorbedor.data.model.net.chat.SessionGroupEntity;
import com.lorbedor.data.model.net.chat.SessionGroupEntity_Table;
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
 * DBFlow adapter for the Session table, one row per session of each user, keyed by curUserId and
 * id. The latest message and the @ message are stored in their own tables and referenced by id.
 */
public final class Session_Table extends ModelAdapter<Session> {
  /**
   * The two key columns form the primary key together, so the same id can be stored once for each
   * curUserId value.
   */
  public static final Property<String> curUserId = new Property<String>(Session.class, "curUserId");

  public static final Property<String> id = new Property<String>(Session.class, "id");

  public static final Property<String> draft = new Property<String>(Session.class, "draft");

  public static final Property<Integer> count = new Property<Integer>(Session.class, "count");

  public static final Property<String> avatar = new Property<String>(Session.class, "avatar");

  public static final Property<Integer> type = new Property<Integer>(Session.class, "type");

  /**
   * The boolean columns ispost and ispush are stored as INTEGER 1 or 0 and read back with
   * cursor.getBoolean.
   */
  public static final Property<Boolean> ispost = new Property<Boolean>(Session.class, "ispost");

  public static final Property<String> name = new Property<String>(Session.class, "name");

  public static final Property<Boolean> ispush = new Property<Boolean>(Session.class, "ispush");

  public static final Property<String> at_idlist_string = new Property<String>(Session.class, "at_idlist_string");

  /**
   * msg_id, atMsg_id and group_id hold only the id of the referenced message or group row. The
   * objects themselves live in the msg, atMsg and group fields of Session.
   */
  public static final Property<String> msg_id = new Property<String>(Session.class, "msg_id");

  public static final Property<String> createTime = new Property<String>(Session.class, "createTime");

  public static final Property<String> atMsg_id = new Property<String>(Session.class, "atMsg_id");

  public static final Property<Integer> weakNum = new Property<Integer>(Session.class, "weakNum");

  public static final Property<String> synchronizeTime = new Property<String>(Session.class, "synchronizeTime");

  public static final Property<Integer> synchronizeStatus = new Property<Integer>(Session.class, "synchronizeStatus");

  public static final Property<String> group_id = new Property<String>(Session.class, "group_id");

  /** The pin time, stored through SessionStickyTopTimeConverter; NULL when not pinned. */
  public static final Property<String> topInfo = new Property<String>(Session.class, "topInfo");

  /**
   * One shared converter instance serves every bind and load method. Each call site checks for
   * null first, so the converter never receives null.
   */
  private static final SessionStickyTopTimeConverter TOP_INFO_CONVERTER = new SessionStickyTopTimeConverter();

  /**
   * The order matches the column order of the insert, update and create statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,id,draft,count,avatar,type,ispost,name,ispush,at_idlist_string,msg_id,createTime,atMsg_id,weakNum,synchronizeTime,synchronizeStatus,group_id,topInfo};

  public Session_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Session> getModelClass() {
    return Session.class;
  }

  @Override
  public final String getTableName() {
    return "`Session`";
  }

  @Override
  public final Session newInstance() {
    return new Session();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both "count" and "`count`" match the quoted
    // cases below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`id`": {
        return id;
      }
      case "`draft`": {
        return draft;
      }
      case "`count`": {
        return count;
      }
      case "`avatar`": {
        return avatar;
      }
      case "`type`": {
        return type;
      }
      case "`ispost`": {
        return ispost;
      }
      case "`name`": {
        return name;
      }
      case "`ispush`": {
        return ispush;
      }
      case "`at_idlist_string`": {
        return at_idlist_string;
      }
      case "`msg_id`": {
        return msg_id;
      }
      case "`createTime`": {
        return createTime;
      }
      case "`atMsg_id`": {
        return atMsg_id;
      }
      case "`weakNum`": {
        return weakNum;
      }
      case "`synchronizeTime`": {
        return synchronizeTime;
      }
      case "`synchronizeStatus`": {
        return synchronizeStatus;
      }
      case "`group_id`": {
        return group_id;
      }
      case "`topInfo`": {
        return topInfo;
      }
      default:
        // Any other name, including a column of another table, fails here instead of returning
        // null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * The referenced message rows are saved first, so the ids in msg_id and atMsg_id point at
   * stored rows.
   */
  @Override
  public final void saveForeignKeys(Session model, DatabaseWrapper wrapper) {
    // A null reference saves nothing, and the bind methods then leave the matching id column NULL.
    if (model.msg != null) {
      model.msg.save(wrapper);
    }
    if (model.atMsg != null) {
      model.atMsg.save(wrapper);
    }
    // The group row is saved the same way, before the session row that refers to it through
    // group_id.
    if (model.group != null) {
      model.group.save(wrapper);
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Session model) {
    values.put("`curUserId`", model.curUserId);
    values.put("`id`", model.id);
    values.put("`draft`", model.draft);
    values.put("`count`", model.count);
    values.put("`avatar`", model.avatar);
    values.put("`type`", model.type);
    // Booleans go in as 1 or 0 because the column type is INTEGER.
    values.put("`ispost`", model.ispost ? 1 : 0);
    values.put("`name`", model.name);
    values.put("`ispush`", model.ispush ? 1 : 0);
    values.put("`at_idlist_string`", model.at_idlist_string);
    // Only the referenced message's id is stored. A null msg stores NULL, which loadFromCursor
    // turns back into a null msg.
    if (model.msg != null) {
      values.put("`msg_id`", model.msg.id);
    } else {
      values.putNull("`msg_id`");
    }
    values.put("`createTime`", model.createTime);
    if (model.atMsg != null) {
      values.put("`atMsg_id`", model.atMsg.id);
    } else {
      values.putNull("`atMsg_id`");
    }
    values.put("`weakNum`", model.weakNum);
    values.put("`synchronizeTime`", model.synchronizeTime);
    values.put("`synchronizeStatus`", model.synchronizeStatus);
    if (model.group != null) {
      values.put("`group_id`", model.group.id);
    } else {
      values.putNull("`group_id`");
    }
    // ContentValues.put with a null String stores SQL NULL, which loadFromCursor reads back as a
    // null topInfo.
    values.put("`topInfo`", model.topInfo != null ? TOP_INFO_CONVERTER.getDBValue(model.topInfo) : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Session model, int start) {
    // Positions run from 1 to 18 plus start, in the column order of getCompiledStatementQuery.
    // With start 0, count binds at 4 and topInfo at 18.
    statement.bindStringOrNull(1 + start, model.curUserId);
    statement.bindStringOrNull(2 + start, model.id);
    statement.bindStringOrNull(3 + start, model.draft);
    statement.bindLong(4 + start, model.count);
    statement.bindStringOrNull(5 + start, model.avatar);
    statement.bindLong(6 + start, model.type);
    statement.bindLong(7 + start, model.ispost ? 1 : 0);
    statement.bindStringOrNull(8 + start, model.name);
    statement.bindLong(9 + start, model.ispush ? 1 : 0);
    statement.bindStringOrNull(10 + start, model.at_idlist_string);
    if (model.msg != null) {
      statement.bindStringOrNull(11 + start, model.msg.id);
    } else {
      statement.bindNull(11 + start);
    }
    statement.bindStringOrNull(12 + start, model.createTime);
    if (model.atMsg != null) {
      statement.bindStringOrNull(13 + start, model.atMsg.id);
    } else {
      statement.bindNull(13 + start);
    }
    statement.bindLong(14 + start, model.weakNum);
    statement.bindStringOrNull(15 + start, model.synchronizeTime);
    statement.bindLong(16 + start, model.synchronizeStatus);
    if (model.group != null) {
      statement.bindStringOrNull(17 + start, model.group.id);
    } else {
      statement.bindNull(17 + start);
    }
    statement.bindStringOrNull(18 + start, model.topInfo != null ? TOP_INFO_CONVERTER.getDBValue(model.topInfo) : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Session model) {
    // Positions 1 to 18 fill the SET list in column order, repeating the insert binding without an
    // offset.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.id);
    statement.bindStringOrNull(3, model.draft);
    statement.bindLong(4, model.count);
    statement.bindStringOrNull(5, model.avatar);
    statement.bindLong(6, model.type);
    statement.bindLong(7, model.ispost ? 1 : 0);
    statement.bindStringOrNull(8, model.name);
    statement.bindLong(9, model.ispush ? 1 : 0);
    statement.bindStringOrNull(10, model.at_idlist_string);
    if (model.msg != null) {
      statement.bindStringOrNull(11, model.msg.id);
    } else {
      statement.bindNull(11);
    }
    statement.bindStringOrNull(12, model.createTime);
    if (model.atMsg != null) {
      statement.bindStringOrNull(13, model.atMsg.id);
    } else {
      statement.bindNull(13);
    }
    statement.bindLong(14, model.weakNum);
    statement.bindStringOrNull(15, model.synchronizeTime);
    statement.bindLong(16, model.synchronizeStatus);
    if (model.group != null) {
      statement.bindStringOrNull(17, model.group.id);
    } else {
      statement.bindNull(17);
    }
    statement.bindStringOrNull(18, model.topInfo != null ? TOP_INFO_CONVERTER.getDBValue(model.topInfo) : null);
    // Positions 19 and 20 fill the WHERE clause from the same model, so the update targets the row
    // whose key equals the model's current curUserId and id. For example, a model with curUserId
    // "u1" and id "s9" updates only that row.
    statement.bindStringOrNull(19, model.curUserId);
    statement.bindStringOrNull(20, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Session model) {
    // Binds the two placeholders of getDeleteStatementQuery in the order curUserId, id.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Eighteen placeholders, one per column, filled by bindToInsertStatement.
    return "INSERT INTO `Session`(`curUserId`,`id`,`draft`,`count`,`avatar`,`type`,`ispost`,`name`,`ispush`,`at_idlist_string`,`msg_id`,`createTime`,`atMsg_id`,`weakNum`,`synchronizeTime`,`synchronizeStatus`,`group_id`,`topInfo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Session` SET `curUserId`=?,`id`=?,`draft`=?,`count`=?,`avatar`=?,`type`=?,`ispost`=?,`name`=?,`ispush`=?,`at_idlist_string`=?,`msg_id`=?,`createTime`=?,`atMsg_id`=?,`weakNum`=?,`synchronizeTime`=?,`synchronizeStatus`=?,`group_id`=?,`topInfo`=? WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Session` WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The composite primary key rejects a second row with the same curUserId and id. The three
    // foreign keys name the tables of SessionInnerMsgEntity, SessionAtMsgEntity and
    // SessionGroupEntity as FlowManager resolves them. NO ACTION means that deleting or changing a
    // referenced row does not cascade to session rows.
    return "CREATE TABLE IF NOT EXISTS `Session`(`curUserId` TEXT, `id` TEXT, `draft` TEXT, `count` INTEGER, `avatar` TEXT, `type` INTEGER, `ispost` INTEGER, `name` TEXT, `ispush` INTEGER, `at_idlist_string` TEXT, `msg_id` TEXT, `createTime` TEXT, `atMsg_id` TEXT, `weakNum` INTEGER, `synchronizeTime` TEXT, `synchronizeStatus` INTEGER, `group_id` TEXT, `topInfo` TEXT, PRIMARY KEY(`curUserId`, `id`), FOREIGN KEY(`msg_id`) REFERENCES " + FlowManager.getTableName(SessionInnerMsgEntity.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`atMsg_id`) REFERENCES " + FlowManager.getTableName(SessionAtMsgEntity.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`group_id`) REFERENCES " + FlowManager.getTableName(SessionGroupEntity.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Session model) {
    // getStringOrDefault and getIntOrDefault give null or 0 when a column is missing from the
    // cursor or holds NULL, so a partial projection loads without errors.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.id = cursor.getStringOrDefault("id");
    model.draft = cursor.getStringOrDefault("draft");
    model.count = cursor.getIntOrDefault("count");
    model.avatar = cursor.getStringOrDefault("avatar");
    model.type = cursor.getIntOrDefault("type");
    // Booleans need the explicit index check: a missing or NULL column leaves the flag false
    // instead of calling getBoolean on it.
    int index_ispost = cursor.getColumnIndex("ispost");
    if (index_ispost != -1 && !cursor.isNull(index_ispost)) {
      model.ispost = cursor.getBoolean(index_ispost);
    } else {
      model.ispost = false;
    }
    model.name = cursor.getStringOrDefault("name");
    int index_ispush = cursor.getColumnIndex("ispush");
    if (index_ispush != -1 && !cursor.isNull(index_ispush)) {
      model.ispush = cursor.getBoolean(index_ispush);
    } else {
      model.ispush = false;
    }
    model.at_idlist_string = cursor.getStringOrDefault("at_idlist_string");
    int index_msg_id = cursor.getColumnIndex("msg_id");
    // A non-NULL msg_id starts a separate query on the SessionInnerMsgEntity table. If no row has
    // that id, querySingle gives null, so msg can be null even when msg_id is set.
    if (index_msg_id != -1 && !cursor.isNull(index_msg_id)) {
      model.msg = SQLite.select()
          .from(SessionInnerMsgEntity.class)
          .where()
          .and(SessionInnerMsgEntity_Table.id.eq(cursor.getString(index_msg_id)))
          .querySingle();
    } else {
      model.msg = null;
    }
    model.createTime = cursor.getStringOrDefault("createTime");
    int index_atMsg_id = cursor.getColumnIndex("atMsg_id");
    // The same lookup for the @ message, in the SessionAtMsgEntity table.
    if (index_atMsg_id != -1 && !cursor.isNull(index_atMsg_id)) {
      model.atMsg = SQLite.select()
          .from(SessionAtMsgEntity.class)
          .where()
          .and(SessionAtMsgEntity_Table.id.eq(cursor.getString(index_atMsg_id)))
          .querySingle();
    } else {
      model.atMsg = null;
    }
    model.weakNum = cursor.getIntOrDefault("weakNum");
    model.synchronizeTime = cursor.getStringOrDefault("synchronizeTime");
    model.synchronizeStatus = cursor.getIntOrDefault("synchronizeStatus");
    int index_group_id = cursor.getColumnIndex("group_id");
    // The same lookup for the group row, so loading one session can run up to three extra queries.
    if (index_group_id != -1 && !cursor.isNull(index_group_id)) {
      model.group = SQLite.select()
          .from(SessionGroupEntity.class)
          .where()
          .and(SessionGroupEntity_Table.id.eq(cursor.getString(index_group_id)))
          .querySingle();
    } else {
      model.group = null;
    }
    int index_topInfo = cursor.getColumnIndex("topInfo");
    // A missing or NULL topInfo column gives null. Otherwise the stored string goes back through
    // the converter.
    model.topInfo = index_topInfo != -1 && !cursor.isNull(index_topInfo) ? TOP_INFO_CONVERTER.getModelValue(cursor.getString(index_topInfo)) : null;
  }

  @Override
  public final boolean exists(Session model, DatabaseWrapper wrapper) {
    // Counts the rows that match the primary key clause. The result is true when at least one row
    // has the model's curUserId and id.
    return SQLite.selectCountOf()
        .from(Session.class)
        .where(getPrimaryConditionClause(model))
        .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Session model) {
    // Both key parts are joined with AND, which matches at most one row because of the composite
    // primary key.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(id.eq(model.id));
    return clause;
  }
}
