/*
 * Maps Group objects to and from the SQLite table `Group` through the ModelAdapter interface. It
 * supplies the column properties for typed queries, the SQL text for create, insert, update and
 * delete, binders that fill statement placeholders from model fields, and a cursor reader that
 * fills a model back. The composite key curUserId plus groupId drives update, delete, the
 * existence check and the primary condition clause, so one groupId can be stored once per
 * curUserId. In every binder, the binding order must match the column order in the matching SQL
 * string and in ALL_COLUMN_PROPERTIES.
 */
package com.lorbedor.data.model.local;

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

public final class Group_Table extends ModelAdapter<Group> {
  /**
   * First half of the composite primary key; together with groupId it identifies one row.
   */
  public static final Property<String> curUserId = new Property<String>(Group.class, "curUserId");

  public static final Property<String> groupId = new Property<String>(Group.class, "groupId");

  public static final Property<String> groupName = new Property<String>(Group.class, "groupName");

  public static final Property<String> enGroupName = new Property<String>(Group.class, "enGroupName");

  public static final Property<String> avatar = new Property<String>(Group.class, "avatar");

  public static final Property<String> about = new Property<String>(Group.class, "about");

  public static final Property<String> companyId = new Property<String>(Group.class, "companyId");

  public static final Property<Integer> status = new Property<Integer>(Group.class, "status");

  public static final Property<String> initial = new Property<String>(Group.class, "initial");

  /**
   * Same column order as the insert SQL and bindToInsertStatement; getAllColumnProperties hands
   * out this shared array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,groupId,groupName,enGroupName,avatar,about,companyId,status,initial};

  public Group_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Group> getModelClass() {
    return Group.class;
  }

  @Override
  public final String getTableName() {
    // The name is backtick-quoted because GROUP is an SQL keyword and would not parse bare.
    return "`Group`";
  }

  @Override
  public final Group newInstance() {
    return new Group();
  }

  @Override
  public final Property getProperty(String name) {
    // Normalizing to the quoted form lets callers pass either a bare or a quoted name; for example
    // "status" becomes "`status`" and returns the status property.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`groupId`": {
        return groupId;
      }
      case "`groupName`": {
        return groupName;
      }
      case "`enGroupName`": {
        return enGroupName;
      }
      case "`avatar`": {
        return avatar;
      }
      case "`about`": {
        return about;
      }
      case "`companyId`": {
        return companyId;
      }
      case "`status`": {
        return status;
      }
      case "`initial`": {
        return initial;
      }
      default: {
        // Reached for any name outside these nine columns, including a column that belongs to
        // another table.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Group model) {
    // Keys carry the same backtick quoting as the SQL strings so they name the same columns.
    values.put("`curUserId`", model.curUserId);
    values.put("`groupId`", model.groupId);
    values.put("`groupName`", model.groupName);
    values.put("`enGroupName`", model.enGroupName);
    values.put("`avatar`", model.avatar);
    values.put("`about`", model.about);
    values.put("`companyId`", model.companyId);
    values.put("`status`", model.status);
    values.put("`initial`", model.initial);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Group model, int start) {
    // start shifts every placeholder so this row can follow earlier parameters; with start 0,
    // curUserId binds to ?1 and initial to ?9, matching the nine placeholders of
    // getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.curUserId);
    statement.bindStringOrNull(2 + start, model.groupId);
    statement.bindStringOrNull(3 + start, model.groupName);
    statement.bindStringOrNull(4 + start, model.enGroupName);
    statement.bindStringOrNull(5 + start, model.avatar);
    statement.bindStringOrNull(6 + start, model.about);
    statement.bindStringOrNull(7 + start, model.companyId);
    // status is the only numeric column and is widened to a long for binding.
    statement.bindLong(8 + start, model.status);
    statement.bindStringOrNull(9 + start, model.initial);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Group model) {
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.groupId);
    statement.bindStringOrNull(3, model.groupName);
    statement.bindStringOrNull(4, model.enGroupName);
    statement.bindStringOrNull(5, model.avatar);
    statement.bindStringOrNull(6, model.about);
    statement.bindStringOrNull(7, model.companyId);
    statement.bindLong(8, model.status);
    statement.bindStringOrNull(9, model.initial);
    // Placeholders 10 and 11 fill the WHERE clause from the same key fields just written in SET,
    // so an update finds the row by the model's current key and cannot move a row to a different
    // key.
    statement.bindStringOrNull(10, model.curUserId);
    statement.bindStringOrNull(11, model.groupId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Group model) {
    // Binds the two key values in the order of the WHERE clause of getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.groupId);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Group`(`curUserId`,`groupId`,`groupName`,`enGroupName`,`avatar`,`about`,`companyId`,`status`,`initial`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Group` SET `curUserId`=?,`groupId`=?,`groupName`=?,`enGroupName`=?,`avatar`=?,`about`=?,`companyId`=?,`status`=?,`initial`=? WHERE `curUserId`=? AND `groupId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Group` WHERE `curUserId`=? AND `groupId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run on every open without error; the composite primary key rejects a
    // second row with the same curUserId and groupId pair.
    return "CREATE TABLE IF NOT EXISTS `Group`(`curUserId` TEXT, `groupId` TEXT, `groupName` TEXT, `enGroupName` TEXT, `avatar` TEXT, `about` TEXT, `companyId` TEXT, `status` INTEGER, `initial` TEXT, PRIMARY KEY(`curUserId`, `groupId`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Group model) {
    // Each column is looked up by name, so the cursor's column order does not have to match the
    // table's.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.groupId = cursor.getStringOrDefault("groupId");
    model.groupName = cursor.getStringOrDefault("groupName");
    model.enGroupName = cursor.getStringOrDefault("enGroupName");
    model.avatar = cursor.getStringOrDefault("avatar");
    model.about = cursor.getStringOrDefault("about");
    model.companyId = cursor.getStringOrDefault("companyId");
    model.status = cursor.getIntOrDefault("status");
    model.initial = cursor.getStringOrDefault("initial");
  }

  @Override
  public final boolean exists(Group model, DatabaseWrapper wrapper) {
    // Runs a count query limited to the model's key clause, so only the key fields decide whether
    // the row exists.
    return SQLite.selectCountOf()
    .from(Group.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Group model) {
    // Builds curUserId = ? AND groupId = ?, e.g. curUserId "u1" and groupId "g7" match at most one
    // row because of the primary key.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(groupId.eq(model.groupId));
    return clause;
  }
}
