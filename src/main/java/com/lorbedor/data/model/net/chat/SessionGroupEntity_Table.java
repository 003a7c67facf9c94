/*
 * Maps SessionGroupEntity to the SQLite table SessionGroupEntity for DBFlow. The static Property
 * fields name its four columns, and the bind methods copy model fields into insert, update and
 * delete statements. loadFromCursor copies a row back, while exists and getPrimaryConditionClause
 * find a row by id. Only id and the three flags are columns, so name and memberCount are not
 * stored, and a loaded model keeps whatever values the instance already had for them. Column order
 * in ALL_COLUMN_PROPERTIES, the SQL strings and the bind indexes must agree.
 */
package com.lorbedor.data.model.net.chat;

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

public final class SessionGroupEntity_Table extends ModelAdapter<SessionGroupEntity> {
  /**
   * Primary Key
   */
  public static final Property<String> id = new Property<String>((Class<?>) SessionGroupEntity.class, "id");

  public static final Property<Boolean> isForbiddenSpeak = new Property<Boolean>((Class<?>)SessionGroupEntity.class, "isForbiddenSpeak");

  public static final Property<Boolean> isForbiddenInvite = new Property<Boolean>((Class<?>)SessionGroupEntity.class, "isForbiddenInvite");

  public static final Property<Boolean> isPost = new Property<Boolean>((Class<?>)SessionGroupEntity.class, "isPost");

  /**
   * Lists the columns in the same order as the INSERT column list and bind positions 1 to 4.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,isForbiddenSpeak,isForbiddenInvite,isPost};

  public SessionGroupEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SessionGroupEntity> getModelClass() {
    return SessionGroupEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`SessionGroupEntity`";
  }

  @Override
  public final SessionGroupEntity newInstance() {
    return new SessionGroupEntity();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either id or `id`, and both reach the same case. Any name
    // that is not one of the four columns throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`isForbiddenSpeak`": {
        return isForbiddenSpeak;
      }
      case "`isForbiddenInvite`": {
        return isForbiddenInvite;
      }
      case "`isPost`": {
        return isPost;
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
  public final void bindToInsertValues(ContentValues values, SessionGroupEntity model) {
    // Booleans are stored as 1 or 0, matching the INTEGER column types in getCreationQuery.
    values.put("`id`", model.id);
    values.put("`isForbiddenSpeak`", model.isForbiddenSpeak ? 1 : 0);
    values.put("`isForbiddenInvite`", model.isForbiddenInvite ? 1 : 0);
    values.put("`isPost`", model.isPost ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SessionGroupEntity model, int start) {
    // Positions are offset by start, so the same binding can fill placeholders that begin later in
    // a statement. With start 0 the four values land on the four placeholders of
    // getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.id);
    statement.bindLong(2 + start, model.isForbiddenSpeak ? 1 : 0);
    statement.bindLong(3 + start, model.isForbiddenInvite ? 1 : 0);
    statement.bindLong(4 + start, model.isPost ? 1 : 0);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SessionGroupEntity model) {
    statement.bindStringOrNull(1, model.id);
    statement.bindLong(2, model.isForbiddenSpeak ? 1 : 0);
    statement.bindLong(3, model.isForbiddenInvite ? 1 : 0);
    statement.bindLong(4, model.isPost ? 1 : 0);
    // Position 5 is the WHERE placeholder of getUpdateStatementQuery, so the row is matched by the
    // model's current id. Positions 1 to 4 rewrite every column, id included, with the model's
    // values.
    statement.bindStringOrNull(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SessionGroupEntity model) {
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SessionGroupEntity`(`id`,`isForbiddenSpeak`,`isForbiddenInvite`,`isPost`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SessionGroupEntity` SET `id`=?,`isForbiddenSpeak`=?,`isForbiddenInvite`=?,`isPost`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SessionGroupEntity` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `SessionGroupEntity`(`id` TEXT, `isForbiddenSpeak` INTEGER, `isForbiddenInvite` INTEGER, `isPost` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SessionGroupEntity model) {
    model.id = cursor.getStringOrDefault("id");
    // Each flag falls back to false when the cursor lacks the column (index -1) or holds NULL, so
    // a query that selects only some columns still yields a usable model.
    int index_isForbiddenSpeak= cursor.getColumnIndex("isForbiddenSpeak");
    if(index_isForbiddenSpeak != -1 && !cursor.isNull(index_isForbiddenSpeak)) {
      model.isForbiddenSpeak = cursor.getBoolean(index_isForbiddenSpeak);
    } else {
      model.isForbiddenSpeak = false;
    }
    int index_isForbiddenInvite= cursor.getColumnIndex("isForbiddenInvite");
    if(index_isForbiddenInvite != -1 && !cursor.isNull(index_isForbiddenInvite)) {
      model.isForbiddenInvite = cursor.getBoolean(index_isForbiddenInvite);
    } else {
      model.isForbiddenInvite = false;
    }
    int index_isPost= cursor.getColumnIndex("isPost");
    if(index_isPost != -1 && !cursor.isNull(index_isPost)) {
      model.isPost = cursor.getBoolean(index_isPost);
    } else {
      model.isPost = false;
    }
  }

  @Override
  public final boolean exists(SessionGroupEntity model, DatabaseWrapper wrapper) {
    // Counts rows matching the id clause from getPrimaryConditionClause, so the answer depends
    // only on whether a row with this model's id is present.
    return SQLite.selectCountOf()
    .from(SessionGroupEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SessionGroupEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    // id is the only key column, so one equality picks out the row. The update and delete
    // statements match on the same id.
    clause.and(id.eq(model.id));
    return clause;
  }
}
