/*
 * Maps CurUser.Education objects to the Education table and back. It supplies the column list, SQL
 * text and statement bindings that the DBFlow ModelAdapter base uses for insert, update, delete,
 * load and existence checks. Each column has a typed Property that queries such as
 * CurUser.getEducations build conditions from. The table key is the pair curUserId and autoId, and
 * each bind method must keep the column order of the SQL string it fills.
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

/**
 * This is generated code. Please do not modify
 *
 * This table can implement add, delete, update and query operations.
 */
public final class Education_Table extends ModelAdapter<CurUser.Education> {
  /**
   * Primary Key
   */
  public static final Property<String> curUserId = new Property<>(CurUser.Education.class, "curUserId");

  /**
   * Primary Key
   */
  public static final Property<Integer> autoId = new Property<>(CurUser.Education.class, "autoId");

  public static final Property<String> lesson = new Property<>(CurUser.Education.class, "lesson");

  public static final Property<String> endDate = new Property<>(CurUser.Education.class, "endDate");

  public static final Property<String> schoolName = new Property<>(CurUser.Education.class, "schoolName");

  public static final Property<String> startDate = new Property<>(CurUser.Education.class, "startDate");

  public static final Property<String> education = new Property<>(CurUser.Education.class, "education");

  /**
   * Order matches the INSERT column list and the fields that loadFromCursor reads.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,autoId,lesson,endDate,schoolName,startDate,education};

  public Education_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CurUser.Education> getModelClass() {
    return CurUser.Education.class;
  }

  @Override
  public final String getTableName() {
    return "`Education`";
  }

  @Override
  public final CurUser.Education newInstance() {
    return new CurUser.Education();
  }

  @Override
  public final Property getProperty(String name) {
    // The name is quoted first, so lesson and `lesson` resolve to the same Property; any other
    // name throws IllegalArgumentException.
    final String fieldName = QueryBuilder.quoteIfNeeded(name);
    switch (fieldName) {
      case "`curUserId`":{
        return curUserId;
      }
      case "`autoId`":{
        return autoId;
      }
      case "`lesson`":{
        return lesson;
      }
      case "`endDate`":{
        return endDate;
      }
      case "`schoolName`":{
        return schoolName;
      }
      case "`startDate`":{
        return startDate;
      }
      case "`education`":{
        return education;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Fills ContentValues keyed by quoted column names; autoId goes in as an int and the rest as
   * possibly null strings.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, CurUser.Education model) {
    values.put("`curUserId`", model.curUserId);
    values.put("`autoId`", model.autoId);
    values.put("`lesson`", model.lesson);
    values.put("`endDate`", model.endDate);
    values.put("`schoolName`", model.schoolName);
    values.put("`startDate`", model.startDate);
    values.put("`education`", model.education);
  }

  /**
   * Parameter positions are 1-based and offset by start. With start 0, curUserId binds at 1 and
   * education at 7, matching the seven placeholders of getCompiledStatementQuery in order.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CurUser.Education model, int start) {
    statement.bindStringOrNull(start + 1, model.curUserId);
    statement.bindLong(start + 2, model.autoId);
    statement.bindStringOrNull(start + 3, model.lesson);
    statement.bindStringOrNull(start + 4, model.endDate);
    statement.bindStringOrNull(start + 5, model.schoolName);
    statement.bindStringOrNull(start + 6, model.startDate);
    statement.bindStringOrNull(start + 7, model.education);
  }

  /**
   * Binds nine parameters: positions 1 to 7 fill the SET list of getUpdateStatementQuery and 8 to
   * 9 fill its WHERE key. Both sets use the model's current key, so changing curUserId or autoId
   * and then updating targets a row with the new key, not the old one.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CurUser.Education model) {
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.autoId);
    statement.bindStringOrNull(3, model.lesson);
    statement.bindStringOrNull(4, model.endDate);
    statement.bindStringOrNull(5, model.schoolName);
    statement.bindStringOrNull(6, model.startDate);
    statement.bindStringOrNull(7, model.education);
    statement.bindStringOrNull(8, model.curUserId);
    statement.bindLong(9, model.autoId);
  }

  /**
   * Binds only the two key columns, curUserId then autoId, in the order getDeleteStatementQuery
   * expects.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CurUser.Education model) {
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.autoId);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Education`(`curUserId`,`autoId`,`lesson`,`endDate`,`schoolName`,`startDate`,`education`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Education` SET `curUserId`=?,`autoId`=?,`lesson`=?,`endDate`=?,`schoolName`=?,`startDate`=?,`education`=? WHERE `curUserId`=? AND `autoId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Education` WHERE `curUserId`=? AND `autoId`=?";
  }

  /**
   * The composite primary key lets different users each hold an entry with the same autoId, while
   * one user cannot store two entries with equal autoId.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Education`(`curUserId` TEXT, `autoId` INTEGER, `lesson` TEXT, `endDate` TEXT, `schoolName` TEXT, `startDate` TEXT, `education` TEXT, PRIMARY KEY(`curUserId`, `autoId`))";
  }

  /**
   * Reads columns by name, not position. A null or absent column gives the cursor's default, null
   * for strings and 0 for autoId, instead of throwing.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, CurUser.Education model) {
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.autoId = cursor.getIntOrDefault("autoId");
    model.lesson = cursor.getStringOrDefault("lesson");
    model.endDate = cursor.getStringOrDefault("endDate");
    model.schoolName = cursor.getStringOrDefault("schoolName");
    model.startDate = cursor.getStringOrDefault("startDate");
    model.education = cursor.getStringOrDefault("education");
  }

  /**
   * Runs a count query filtered by this model's key and reports whether any row matches.
   */
  @Override
  public final boolean exists(CurUser.Education model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(CurUser.Education.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Builds curUserId = ? AND autoId = ? from the model's values. exists uses it, and it must stay
   * in step with the WHERE clauses of the update and delete queries.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(CurUser.Education model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(autoId.eq(model.autoId));
    return clause;
  }
}
