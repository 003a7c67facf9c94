/*
 * Maps CountryCode objects to the DBFlow CountryCode table, whose composite primary key is
 * curUserId plus the random id rather than the code. As a result, the same code and names can be
 * stored more than once under different ids. Each bind method fills the '?' parameters of its
 * matching query string in that query's column order. exists and getPrimaryConditionClause match
 * rows on curUserId and id only.
 */
package com.lorbedor.data.model.local.register;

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

public final class CountryCode_Table extends ModelAdapter<CountryCode> {
  /**
   * Primary Key
   */
  public static final Property<String> curUserId = new Property<String>(CountryCode.class, "curUserId");

  public static final Property<Integer> code = new Property<Integer>(CountryCode.class, "code");

  public static final Property<String> zh = new Property<String>(CountryCode.class, "zh");

  public static final Property<String> en = new Property<String>(CountryCode.class, "en");

  /**
   * Primary Key
   */
  public static final Property<String> id = new Property<String>(CountryCode.class, "id");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,code,zh,en,id};

  public CountryCode_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CountryCode> getModelClass() {
    return CountryCode.class;
  }

  @Override
  public final String getTableName() {
    return "`CountryCode`";
  }

  @Override
  public final CountryCode newInstance() {
    return new CountryCode();
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Property getProperty(String name) {
    // Names are quoted before matching, so both code and `code` find the code property, and any
    // unknown name throws.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`curUserId`": {
        return curUserId;
      }

      case "`code`": {
        return code;
      }

      case "`zh`": {
        return zh;
      }

      case "`en`": {
        return en;
      }

      case "`id`": {
        return id;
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
  public final void bindToInsertValues(ContentValues values, CountryCode model) {
    values.put("`curUserId`", model.curUserId);
    // The int code goes into the INTEGER column. Every other column is text.
    values.put("`code`", model.code);
    values.put("`zh`", model.zh);
    values.put("`en`", model.en);
    values.put("`id`", model.id);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CountryCode model,
      int start) {
    statement.bindStringOrNull(1 + start, model.curUserId);
    // bindLong widens the int code. With start 0, the code fills the second '?' of the insert
    // query.
    statement.bindLong(2 + start, model.code);
    statement.bindStringOrNull(3 + start, model.zh);
    statement.bindStringOrNull(4 + start, model.en);
    statement.bindStringOrNull(5 + start, model.id);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CountryCode model) {
    // Positions 1 to 5 fill the SET list and positions 6 and 7 fill the WHERE clause. The row is
    // located by the model's current curUserId and id, not by its code.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.code);
    statement.bindStringOrNull(3, model.zh);
    statement.bindStringOrNull(4, model.en);
    statement.bindStringOrNull(5, model.id);
    statement.bindStringOrNull(6, model.curUserId);
    statement.bindStringOrNull(7, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CountryCode model) {
    // Binds curUserId then id, the order used by the delete query.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CountryCode`(`curUserId`,`code`,`zh`,`en`,`id`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CountryCode` SET `curUserId`=?,`code`=?,`zh`=?,`en`=?,`id`=? WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CountryCode` WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // code is typed INTEGER and every other column is TEXT. The primary key pairs curUserId with
    // id.
    return "CREATE TABLE IF NOT EXISTS `CountryCode`(`curUserId` TEXT, `code` INTEGER, `zh` TEXT, `en` TEXT, `id` TEXT, PRIMARY KEY(`curUserId`, `id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CountryCode model) {
    model.curUserId = cursor.getStringOrDefault("curUserId");
    // getIntOrDefault gives 0 when the code column is missing or NULL.
    model.code = cursor.getIntOrDefault("code");
    model.zh = cursor.getStringOrDefault("zh");
    model.en = cursor.getStringOrDefault("en");
    model.id = cursor.getStringOrDefault("id");
  }

  @Override
  public final boolean exists(CountryCode model, DatabaseWrapper wrapper) {
    // Reports a match when at least one row has this model's curUserId and id.
    return SQLite.selectCountOf()
    .from(CountryCode.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CountryCode model) {
    // Builds curUserId = ? AND id = ? from the model, the same key that the update and delete
    // queries use.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(id.eq(model.id));
    return clause;
  }
}
