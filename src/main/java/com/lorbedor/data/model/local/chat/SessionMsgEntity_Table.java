/*
 * Maps SessionMsgEntity objects to and from rows of the SessionMsgEntity SQLite table through
 * DBFlow's ModelAdapter contract. The static Property fields name each column for queries, and
 * getProperty resolves a raw or backtick-quoted column name to one of them. Writes go through the
 * bind methods, which fill placeholders in the same column order as the INSERT, UPDATE and DELETE
 * strings. loadFromCursor reads a row back and fetches each related object with its own single-row
 * query. A row is identified by the pair curUserId and autoId, which getPrimaryConditionClause,
 * exists and the update and delete WHERE clauses all use.
 */
package com.lorbedor.data.model.local.chat;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IndexProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Built with the DatabaseDefinition that owns the table; every method here works on one
 * SessionMsgEntity at a time and keeps no state of its own.
 */
public final class SessionMsgEntity_Table extends ModelAdapter<SessionMsgEntity> {

  /**
   * Primary Key
   */
  public final static Property<String> curUserId = new Property<String>(SessionMsgEntity.class, "curUserId");

  /**
   * Primary Key
   */
  public final static Property<String> autoId = new Property<String>(SessionMsgEntity.class, "autoId");

  /**
   * Indexed through index_sessionId below.
   */
  public final static Property<String> sessionId = new Property<String>(SessionMsgEntity.class, "sessionId");

  public final static Property<Integer> sessionType = new Property<Integer>(SessionMsgEntity.class, "sessionType");

  public final static Property<String> id = new Property<String>(SessionMsgEntity.class, "id");

  /**
   * Stores the id of a SessionUser, not the object held in model.from. Because from and to are SQL
   * keywords, every statement here wraps column names in backticks.
   */
  public final static Property<String> from = new Property<String>(SessionMsgEntity.class, "from");

  public final static Property<String> to = new Property<String>(SessionMsgEntity.class, "to");

  public final static Property<Integer> type = new Property<Integer>(SessionMsgEntity.class, "type");

  /**
   * Boolean in the model, stored as INTEGER 1 or 0.
   */
  public final static Property<Boolean> iswd = new Property<Boolean>(SessionMsgEntity.class, "iswd");

  public final static Property<Integer> sysType = new Property<Integer>(SessionMsgEntity.class, "sysType");

  /**
   * Column name differs from the model field: it holds the id of model.msg, a MsgEntity.
   */
  public final static Property<String> msg_id = new Property<String>(SessionMsgEntity.class, "msg_id");

  /**
   * Holds the id of model.msgCard, a MsgCard.
   */
  public final static Property<String> card = new Property<String>(SessionMsgEntity.class, "card");

  /**
   * Holds the id of model.refer, a MsgRefer.
   */
  public final static Property<String> refer = new Property<String>(SessionMsgEntity.class, "refer");

  public final static Property<Integer> status = new Property<Integer>(SessionMsgEntity.class, "status");

  public final static Property<String> time = new Property<String>(SessionMsgEntity.class, "time");

  public final static Property<Integer> sendStatus = new Property<Integer>(SessionMsgEntity.class, "sendStatus");

  public final static Property<String> errorMsg = new Property<String>(SessionMsgEntity.class, "errorMsg");

  public final static Property<String> atUserIds = new Property<String>(SessionMsgEntity.class, "atUserIds");

  /**
   * Holds the id of model.msgLocation, a MsgLocation.
   */
  public final static Property<String> location = new Property<String>(SessionMsgEntity.class, "location");

  public final static Property<String> wdAdminid = new Property<String>(SessionMsgEntity.class, "wdAdminid");

  /**
   * Order matches the column lists in the INSERT and UPDATE strings and the bind positions 1 to
   * 20, so all of them must change together.
   */
  @SuppressWarnings("unchecked")
  public final static IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,autoId,sessionId,sessionType,id,from,to,type,iswd,sysType,msg_id,card,refer,status,time,sendStatus,errorMsg,atUserIds,location,wdAdminid};

  /**
   * Non-unique index named sessionId on the sessionId column; the false argument marks it as not
   * unique.
   */
  public final static IndexProperty<SessionMsgEntity> index_sessionId = new IndexProperty<>("sessionId",false,SessionMsgEntity.class, sessionId);

  /**
   * Non-unique index on time, matching the sessionId index above.
   */
  public final static IndexProperty<SessionMsgEntity> index_time = new IndexProperty<>("time",false,SessionMsgEntity.class, time);

  public SessionMsgEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SessionMsgEntity> getModelClass() {
    return SessionMsgEntity.class;
  }

  @Override
  public final String getTableName() {
    // Returned already quoted, so callers can splice it straight into SQL.
    return "`SessionMsgEntity`";
  }

  @Override
  public final SessionMsgEntity newInstance(){
    return new SessionMsgEntity();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks only when they are missing, so "time" and "`time`" both reach
    // case "`time`". Any name not in the table falls through to the exception in the default
    // branch.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`curUserId`":{
          return curUserId;
          }
      case "`autoId`":{
          return autoId;
          }
      case "`sessionId`":{
          return sessionId;
          }
      case "`sessionType`":{
          return sessionType;
          }
      case "`id`":{
          return id;
          }
      case "`from`":{
          return from;
          }
      case "`to`":{
          return to;
          }
      case "`type`":{
          return type;
          }
      case "`iswd`":{
          return iswd;
          }
      case "`sysType`":{
          return sysType;
          }
      case "`msg_id`":{
          return msg_id;
          }
      case "`card`":{
          return card;
          }
      case "`refer`":{
          return refer;
          }
      case "`status`":{
          return status;
          }
      case "`time`":{
          return time;
          }
      case "`sendStatus`":{
          return sendStatus;
          }
      case "`errorMsg`":{
          return errorMsg;
          }
      case "`atUserIds`":{
          return atUserIds;
          }
      case "`location`":{
          return location;
          }
      case "`wdAdminid`":{
          return wdAdminid;
          }
      default:
          throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }

  @Override
  public final void saveForeignKeys(SessionMsgEntity model,DatabaseWrapper wrapper){
    // Each related object that is present is saved on the same wrapper, so the id that the bind
    // methods write into this row refers to a stored row. Null relations are skipped, and their
    // columns are bound as NULL.
    if(model.from!=null){
      model.from.save(wrapper);
    }
    if(model.to!=null){
      model.to.save(wrapper);
    }
    if(model.msg!=null){
      model.msg.save(wrapper);
    }
    if(model.msgCard!=null){
      model.msgCard.save(wrapper);
    }
    if(model.refer!=null){
      model.refer.save(wrapper);
    }
    if(model.msgLocation!=null){
      model.msgLocation.save(wrapper);
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, SessionMsgEntity model) {
    // Keys are the quoted column names. Related objects contribute only their id, and a missing
    // relation becomes SQL NULL rather than being left out.
    values.put("`curUserId`",model.curUserId);
    values.put("`autoId`",model.autoId);
    values.put("`sessionId`",model.sessionId);
    values.put("`sessionType`",model.sessionType);
    values.put("`id`",model.id);
    if(model.from!=null){
      values.put("`from`",model.from.id);
    }else{
      values.putNull("`from`");
    }
    if(model.to!=null){
      values.put("`to`",model.to.id);
    }else{
      values.putNull("`to`");
    }
    values.put("`type`",model.type);
    // true becomes 1 and false becomes 0, matching the INTEGER column type.
    values.put("`iswd`",model.iswd? 1:0);
    values.put("`sysType`",model.sysType);
    if(model.msg!=null){
      values.put("`msg_id`",model.msg.id);
    }else{
      values.putNull("`msg_id`");
    }
    if(model.msgCard!=null){
      values.put("`card`",model.msgCard.id);
    }else{
      values.putNull("`card`");
    }
    if(model.refer!=null){
      values.put("`refer`",model.refer.id);
    }else{
      values.putNull("`refer`");
    }
    values.put("`status`",model.status);
    values.put("`time`",model.time);
    values.put("`sendStatus`",model.sendStatus);
    values.put("`errorMsg`",model.errorMsg);
    values.put("`atUserIds`",model.atUserIds);
    if(model.msgLocation!=null){
      values.put("`location`",model.msgLocation.id);
    }else{
      values.putNull("`location`");
    }
    values.put("`wdAdminid`",model.wdAdminid);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SessionMsgEntity model, int start) {
    // Positions are 1-based and shifted by start. With start 0, curUserId goes to 1 and wdAdminid
    // to 20; with start 5 they go to 6 and 25. The order must match getCompiledStatementQuery.
    statement.bindStringOrNull(1+start,model.curUserId);
    statement.bindStringOrNull(2+start,model.autoId);
    statement.bindStringOrNull(3+start,model.sessionId);
    statement.bindLong(4+start,model.sessionType);
    statement.bindStringOrNull(5+start,model.id);
    if(model.from!=null){
      statement.bindStringOrNull(6+start, model.from.id);
    }else{
      statement.bindNull(6+start);
    }
    if(model.to!=null){
      statement.bindStringOrNull(7+start, model.to.id);
    }else{
      statement.bindNull(7+start);
    }
    statement.bindLong(8+start,model.type);
    statement.bindLong(9+start,model.iswd? 1:0);
    statement.bindLong(10+start,model.sysType);
    if(model.msg!=null){
      statement.bindStringOrNull(11+start, model.msg.id);
    }else{
      statement.bindNull(11+start);
    }
    if(model.msgCard!=null){
      statement.bindStringOrNull(12+start, model.msgCard.id);
    }else{
      statement.bindNull(12+start);
    }
    if(model.refer!=null){
      statement.bindStringOrNull(13+start, model.refer.id);
    }else{
      statement.bindNull(13+start);
    }
    statement.bindLong(14+start,model.status);
    statement.bindStringOrNull(15+start,model.time);
    statement.bindLong(16+start,model.sendStatus);
    statement.bindStringOrNull(17+start,model.errorMsg);
    statement.bindStringOrNull(18+start,model.atUserIds);
    if(model.msgLocation!=null){
      statement.bindStringOrNull(19+start, model.msgLocation.id);
    }else{
      statement.bindNull(19+start);
    }
    statement.bindStringOrNull(20+start,model.wdAdminid);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SessionMsgEntity model) {
    // Positions 1 to 20 fill the SET list in the same order as the insert binding with start 0.
    statement.bindStringOrNull(1,model.curUserId);
    statement.bindStringOrNull(2,model.autoId);
    statement.bindStringOrNull(3,model.sessionId);
    statement.bindLong(4,model.sessionType);
    statement.bindStringOrNull(5,model.id);
    if(model.from!=null){
      statement.bindStringOrNull(6, model.from.id);
    }else{
      statement.bindNull(6);
    }
    if(model.to!=null){
      statement.bindStringOrNull(7, model.to.id);
    }else{
      statement.bindNull(7);
    }
    statement.bindLong(8,model.type);
    statement.bindLong(9,model.iswd? 1:0);
    statement.bindLong(10,model.sysType);
    if(model.msg!=null){
      statement.bindStringOrNull(11, model.msg.id);
    }else{
      statement.bindNull(11);
    }
    if(model.msgCard!=null){
      statement.bindStringOrNull(12, model.msgCard.id);
    }else{
      statement.bindNull(12);
    }
    if(model.refer!=null){
      statement.bindStringOrNull(13, model.refer.id);
    }else{
      statement.bindNull(13);
    }
    statement.bindLong(14,model.status);
    statement.bindStringOrNull(15,model.time);
    statement.bindLong(16,model.sendStatus);
    statement.bindStringOrNull(17,model.errorMsg);
    statement.bindStringOrNull(18,model.atUserIds);
    if(model.msgLocation!=null){
      statement.bindStringOrNull(19, model.msgLocation.id);
    }else{
      statement.bindNull(19);
    }
    statement.bindStringOrNull(20,model.wdAdminid);
    // Positions 21 and 22 fill the WHERE clause from the model's current key fields. If curUserId
    // or autoId was changed on the object, the update targets the row with the new key, not the
    // row that was first loaded.
    statement.bindStringOrNull(21, model.curUserId);
    statement.bindStringOrNull(22, model.autoId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SessionMsgEntity model) {
    // Only the two key columns are bound, in the same order as the WHERE clause of
    // getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.autoId);
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Twenty columns and twenty placeholders, filled by bindToInsertStatement.
    return "INSERT INTO `SessionMsgEntity`(`curUserId`,`autoId`,`sessionId`,`sessionType`,`id`,`from`,`to`,`type`,`iswd`,`sysType`,`msg_id`,`card`,`refer`,`status`,`time`,`sendStatus`,`errorMsg`,`atUserIds`,`location`,`wdAdminid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SessionMsgEntity` SET `curUserId`=?,`autoId`=?,`sessionId`=?,`sessionType`=?,`id`=?,`from`=?,`to`=?,`type`=?,`iswd`=?,`sysType`=?,`msg_id`=?,`card`=?,`refer`=?,`status`=?,`time`=?,`sendStatus`=?,`errorMsg`=?,`atUserIds`=?,`location`=?,`wdAdminid`=? WHERE `curUserId`=? AND `autoId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SessionMsgEntity` WHERE `curUserId`=? AND `autoId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The primary key is the pair (curUserId, autoId), and no column is declared NOT NULL. Each
    // foreign key references the id column of the related table, whose name is looked up through
    // FlowManager when this string is built. NO ACTION means changes to a referenced row are not
    // carried into this table.
    return "CREATE TABLE IF NOT EXISTS `SessionMsgEntity`(`curUserId` TEXT, `autoId` TEXT, `sessionId` TEXT, `sessionType` INTEGER, `id` TEXT, `from` TEXT, `to` TEXT, `type` INTEGER, `iswd` INTEGER, `sysType` INTEGER, `msg_id` TEXT, `card` TEXT, `refer` TEXT, `status` INTEGER, `time` TEXT, `sendStatus` INTEGER, `errorMsg` TEXT, `atUserIds` TEXT, `location` TEXT, `wdAdminid` TEXT, PRIMARY KEY(`curUserId`, `autoId`), FOREIGN KEY(`from`) REFERENCES " + FlowManager.getTableName(SessionUser.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`to`) REFERENCES " + FlowManager.getTableName(SessionUser.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`msg_id`) REFERENCES " + FlowManager.getTableName(MsgEntity.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`card`) REFERENCES " + FlowManager.getTableName(MsgCard.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`refer`) REFERENCES " + FlowManager.getTableName(MsgRefer.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`location`) REFERENCES " + FlowManager.getTableName(MsgLocation.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SessionMsgEntity model) {
    // The OrDefault readers fall back to a default when the column is missing or NULL: null for
    // strings and 0 for ints.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.autoId = cursor.getStringOrDefault("autoId");
    model.sessionId = cursor.getStringOrDefault("sessionId");
    model.sessionType = cursor.getIntOrDefault("sessionType");
    model.id = cursor.getStringOrDefault("id");
    // Each relation follows the same pattern. A missing column (index -1) or a NULL value leaves
    // the field null; otherwise one extra query loads the related row by id. A row with all six
    // relations set therefore costs six more queries, and querySingle yields null when the
    // referenced row no longer exists.
    int index_from = cursor.getColumnIndex("from");
    if(index_from != -1 && !cursor.isNull(index_from)) {
      model.from = SQLite.select()
    .from(SessionUser.class)
    .where()
      .and(SessionUser_Table.id.eq(cursor.getString(index_from)))
      .querySingle();
    } else {
      model.from = null;
    }

    int index_to = cursor.getColumnIndex("to");
    if(index_to != -1 && !cursor.isNull(index_to)) {
      model.to = SQLite.select()
    .from(SessionUser.class)
    .where()
      .and(SessionUser_Table.id.eq(cursor.getString(index_to)))
      .querySingle();
    } else {
      model.to = null;
    }

    model.type = cursor.getIntOrDefault("type");
    // A missing or NULL iswd reads as false; a stored 1 reads as true.
    int index_iswd = cursor.getColumnIndex("iswd");
    if(index_iswd != -1 && !cursor.isNull(index_iswd)) {
      model.iswd = cursor.getBoolean(index_iswd);
    } else {
      model.iswd = false;
    }

    model.sysType = cursor.getIntOrDefault("sysType");
    // The cursor column is msg_id, but the result goes into model.msg.
    int index_msg = cursor.getColumnIndex("msg_id");
    if(index_msg != -1 && !cursor.isNull(index_msg)) {
      model.msg = SQLite.select()
    .from(MsgEntity.class)
    .where()
      .and(MsgEntity_Table.id.eq(cursor.getString(index_msg)))
      .querySingle();
    } else {
      model.msg = null;
    }

    // The card column fills model.msgCard.
    int index_msgCard = cursor.getColumnIndex("card");
    if(index_msgCard != -1 && !cursor.isNull(index_msgCard)) {
      model.msgCard = SQLite.select()
    .from(MsgCard.class)
    .where()
      .and(MsgCard_Table.id.eq(cursor.getString(index_msgCard)))
      .querySingle();
    } else {
      model.msgCard = null;
    }

    int index_refer = cursor.getColumnIndex("refer");
    if(index_refer != -1 && !cursor.isNull(index_refer)) {
      model.refer = SQLite.select()
    .from(MsgRefer.class)
    .where()
      .and(MsgRefer_Table.id.eq(cursor.getString(index_refer)))
      .querySingle();
    } else {
      model.refer = null;
    }

    model.status = cursor.getIntOrDefault("status");
    model.time = cursor.getStringOrDefault("time");
    model.sendStatus = cursor.getIntOrDefault("sendStatus");
    model.errorMsg = cursor.getStringOrDefault("errorMsg");
    model.atUserIds = cursor.getStringOrDefault("atUserIds");
    // The location column fills model.msgLocation.
    int index_msgLocation = cursor.getColumnIndex("location");
    if(index_msgLocation != -1 && !cursor.isNull(index_msgLocation)) {
      model.msgLocation = SQLite.select()
    .from(MsgLocation.class)
    .where()
      .and(MsgLocation_Table.id.eq(cursor.getString(index_msgLocation)))
      .querySingle();
    } else {
      model.msgLocation = null;
    }

    model.wdAdminid = cursor.getStringOrDefault("wdAdminid");
  }

  @Override
  public final boolean exists(SessionMsgEntity model, DatabaseWrapper wrapper) {
    // Counts rows that match the model's key pair, so this is true when a row with the same
    // curUserId and autoId is already stored.
    return SQLite.selectCountOf().from(SessionMsgEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SessionMsgEntity model) {
    // Both key equalities are joined with AND; a row matches only when both curUserId and autoId
    // are equal.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(autoId.eq(model.autoId));
    return clause;
  }
}
