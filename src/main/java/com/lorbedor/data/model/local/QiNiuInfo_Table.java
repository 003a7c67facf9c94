/*
 * Maps QiNiuInfo objects to and from the `QiNiuInfo` SQLite table for DBFlow. It supplies the
 * column properties used to build queries, and it binds model fields into the insert, update and
 * delete statements. It reads cursor rows back into a model and builds the primary-key condition.
 * The key is composite: curUserId, type and serverType together, and exists, update and delete all
 * match on those three columns. mDate is stored as an INTEGER through a DateConverter that the
 * constructor takes from the DatabaseHolder. Every binding method must use the same column order
 * as the SQL strings it fills.
 */
package com.lorbedor.data.model.local;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

public final class QiNiuInfo_Table extends ModelAdapter<QiNiuInfo> {

  public static final Property<String> curUserId = new Property<String>(QiNiuInfo.class, "curUserId");

  public static final Property<Integer> type = new Property<Integer>(QiNiuInfo.class, "type");

  public static final Property<Integer> serverType = new Property<Integer>(QiNiuInfo.class, "serverType");

  public static final Property<String> key = new Property<String>(QiNiuInfo.class, "key");

  public static final Property<String> token = new Property<String>(QiNiuInfo.class, "token");

  public static final Property<String> server = new Property<String>(QiNiuInfo.class, "server");

  /**
   * The getter does not hold the converter itself; it looks up the registered adapter instance
   * through FlowManager and borrows its converter. The getter therefore works only once this
   * adapter has been constructed and registered.
   */
  public static final TypeConvertedProperty<Long, Date> mDate = new TypeConvertedProperty<Long, Date>(QiNiuInfo.class, "mDate", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        QiNiuInfo_Table adapter = (QiNiuInfo_Table) FlowManager.getInstanceAdapter(modelClass);
        return adapter.global_typeConverterDateConverter;
      }
    });

  public static final Property<Long> mExpiresAtTime = new Property<Long>(QiNiuInfo.class, "mExpiresAtTime");

  /**
   * The order here matches the column order in the insert and update SQL, so new columns must be
   * added in the same position everywhere.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId, type, serverType, key, token, server, mDate, mExpiresAtTime};

  private final DateConverter global_typeConverterDateConverter;

  public QiNiuInfo_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast requires the converter registered for Date to be a DateConverter; any other type
    // throws ClassCastException when the adapter is built.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<QiNiuInfo> getModelClass() {
    return QiNiuInfo.class;
  }

  @Override
  public final String getTableName() {
    return "`QiNiuInfo`";
  }

  @Override
  public final QiNiuInfo newInstance() {
    return new QiNiuInfo();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both "type" and "`type`" reach the same case label.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`curUserId`":
        return curUserId;
      case "`type`":
        return type;
      case "`serverType`":
        return serverType;
      case "`key`":
        return key;
      case "`token`":
        return token;
      case "`server`":
        return server;
      case "`mDate`":
        return mDate;
      case "`mExpiresAtTime`":
        return mExpiresAtTime;
      default:
        // An unknown column name throws here rather than returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, QiNiuInfo model) {

    values.put("`curUserId`", model.curUserId);

    values.put("`type`", model.type);

    values.put("`serverType`", model.serverType);

    values.put("`key`", model.key);

    values.put("`token`", model.token);

    values.put("`server`", model.server);

    // A null Date is stored as SQL NULL; otherwise the converter's Long value is stored.
    values.put("`mDate`", model.mDate != null ? global_typeConverterDateConverter.getDBValue(model.mDate) : null);

    values.put("`mExpiresAtTime`", model.mExpiresAtTime);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, QiNiuInfo model, int start) {
    // The eight positions follow the column list of getCompiledStatementQuery. start shifts them
    // so a caller can place these bindings after others in the same statement.
    statement.bindStringOrNull(1 + start, model.curUserId);
    statement.bindLong(2 + start, model.type);
    statement.bindLong(3 + start, model.serverType);
    statement.bindStringOrNull(4 + start, model.key);
    statement.bindStringOrNull(5 + start, model.token);
    statement.bindStringOrNull(6 + start, model.server);
    statement.bindNumberOrNull(7 + start, model.mDate != null ? global_typeConverterDateConverter.getDBValue(model.mDate) : null);
    statement.bindLong(8 + start, model.mExpiresAtTime);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, QiNiuInfo model) {
    // Indexes 1–8 fill the SET list and 9–11 fill the WHERE key. Because both come from the same
    // model, an update only reaches the row whose key already equals the model's current key;
    // changing a key field and updating finds no row.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.type);
    statement.bindLong(3, model.serverType);
    statement.bindStringOrNull(4, model.key);
    statement.bindStringOrNull(5, model.token);
    statement.bindStringOrNull(6, model.server);
    statement.bindNumberOrNull(7, model.mDate != null ? global_typeConverterDateConverter.getDBValue(model.mDate) : null);
    statement.bindLong(8, model.mExpiresAtTime);
    statement.bindStringOrNull(9, model.curUserId);
    statement.bindLong(10, model.type);
    statement.bindLong(11, model.serverType);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, QiNiuInfo model) {
    // Only the three key columns are bound, in the order of the WHERE clause in
    // getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.type);
    statement.bindLong(3, model.serverType);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `QiNiuInfo`(`curUserId`,`type`,`serverType`,`key`,`token`,`server`,`mDate`,`mExpiresAtTime`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `QiNiuInfo` SET `curUserId`=?,`type`=?,`serverType`=?,`key`=?,`token`=?,`server`=?,`mDate`=?,`mExpiresAtTime`=? WHERE `curUserId`=? AND `type`=? AND `serverType`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `QiNiuInfo` WHERE `curUserId`=? AND `type`=? AND `serverType`=?";
  }

  @Override
  public final String getCreationQuery() {
    // With the composite primary key, a second row for the same curUserId, type and serverType
    // conflicts with the first.
    return "CREATE TABLE IF NOT EXISTS `QiNiuInfo`(`curUserId` TEXT, `type` INTEGER, `serverType` INTEGER, `key` TEXT, `token` TEXT, `server` TEXT, `mDate` INTEGER, `mExpiresAtTime` INTEGER, PRIMARY KEY(`curUserId`, `type`, `serverType`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, QiNiuInfo model) {

    // The OrDefault getters fall back to a default when the column is absent from the cursor or
    // NULL, so partial projections still load.
    model.curUserId = cursor.getStringOrDefault("curUserId");

    model.type = cursor.getIntOrDefault("type");

    model.serverType = cursor.getIntOrDefault("serverType");

    model.key = cursor.getStringOrDefault("key");

    model.token = cursor.getStringOrDefault("token");

    model.server = cursor.getStringOrDefault("server");

    // mDate is read by hand so that a missing column or NULL goes to getModelValue(null), letting
    // the converter decide the null value instead of a cursor getter reading 0.
    int index_mDate = cursor.getColumnIndex("mDate");
    if (index_mDate != -1 && !cursor.isNull(index_mDate)) {
      model.mDate = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_mDate));
    } else {
      model.mDate = global_typeConverterDateConverter.getModelValue(null);
    }

    model.mExpiresAtTime = cursor.getLongOrDefault("mExpiresAtTime");
  }

  @Override
  public final boolean exists(QiNiuInfo model, DatabaseWrapper wrapper) {
    // Counts the rows matching the key clause; hasData returns true when the query finds a match.
    return SQLite.selectCountOf()
    .from(QiNiuInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(QiNiuInfo model) {
    // The clause is built from the same three fields that getDeleteStatementQuery and the update
    // WHERE use, so exists checks the same row those statements touch.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(type.eq(model.type));
    clause.and(serverType.eq(model.serverType));
    return clause;
  }
}
