/*
 * Maps CurUser.Job objects to and from the SQLite table `Job` through the ModelAdapter interface.
 * It supplies the column properties, the create, insert, update and delete SQL, binders that fill
 * statement placeholders from model fields, and a cursor reader that rebuilds a model. Rows are
 * keyed by curUserId plus the integer autoId, and that pair is used by update, delete, the
 * existence check and the primary condition clause. In each binder, the positions must follow the
 * column order of the matching SQL string.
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

public final class Job_Table extends ModelAdapter<CurUser.Job> {
  public static final Property<String> curUserId = new Property<String>(CurUser.Job.class, "curUserId");

  /**
   * Second half of the composite primary key and the only integer column in the table.
   */
  public static final Property<Integer> autoId = new Property<Integer>(CurUser.Job.class, "autoId");

  public static final Property<String> des = new Property<String>(CurUser.Job.class, "des");

  public static final Property<String> endDate = new Property<String>(CurUser.Job.class, "endDate");

  public static final Property<String> companyName = new Property<String>(CurUser.Job.class, "companyName");

  public static final Property<String> startDate = new Property<String>(CurUser.Job.class, "startDate");

  public static final Property<String> job = new Property<String>(CurUser.Job.class, "job");

  /**
   * Same order as the insert SQL and bindToInsertStatement; getAllColumnProperties returns this
   * shared array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,autoId,des,endDate,companyName,startDate,job};

  public Job_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CurUser.Job> getModelClass() {
    return CurUser.Job.class;
  }

  @Override
  public final String getTableName() {
    return "`Job`";
  }

  @Override
  public final CurUser.Job newInstance() {
    return new CurUser.Job();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets a bare name such as "des" and a quoted "`des`" reach the same case.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`autoId`": {
        return autoId;
      }
      case "`des`": {
        return des;
      }
      case "`endDate`": {
        return endDate;
      }
      case "`companyName`": {
        return companyName;
      }
      case "`startDate`": {
        return startDate;
      }
      case "`job`": {
        return job;
      }
      default: {
        // Thrown for any name that is not one of the seven Job columns.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CurUser.Job model) {
    values.put("`curUserId`", model.curUserId);
    values.put("`autoId`", model.autoId);
    values.put("`des`", model.des);
    values.put("`endDate`", model.endDate);
    values.put("`companyName`", model.companyName);
    values.put("`startDate`", model.startDate);
    values.put("`job`", model.job);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CurUser.Job model, int start) {
    // start offsets all seven placeholders; with start 0, curUserId binds to ?1 and job to ?7.
    statement.bindStringOrNull(1 + start, model.curUserId);
    // autoId is bound as a long since it is stored in an INTEGER column.
    statement.bindLong(2 + start, model.autoId);
    statement.bindStringOrNull(3 + start, model.des);
    statement.bindStringOrNull(4 + start, model.endDate);
    statement.bindStringOrNull(5 + start, model.companyName);
    statement.bindStringOrNull(6 + start, model.startDate);
    statement.bindStringOrNull(7 + start, model.job);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CurUser.Job model) {
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.autoId);
    statement.bindStringOrNull(3, model.des);
    statement.bindStringOrNull(4, model.endDate);
    statement.bindStringOrNull(5, model.companyName);
    statement.bindStringOrNull(6, model.startDate);
    statement.bindStringOrNull(7, model.job);
    // Placeholders 8 and 9 fill the WHERE clause with the same key values that SET writes, so the
    // row is found by the model's current curUserId and autoId.
    statement.bindStringOrNull(8, model.curUserId);
    statement.bindLong(9, model.autoId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CurUser.Job model) {
    // Binds the key in the order of the WHERE clause of getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.autoId);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Job`(`curUserId`,`autoId`,`des`,`endDate`,`companyName`,`startDate`,`job`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Job` SET `curUserId`=?,`autoId`=?,`des`=?,`endDate`=?,`companyName`=?,`startDate`=?,`job`=? WHERE `curUserId`=? AND `autoId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Job` WHERE `curUserId`=? AND `autoId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The primary key on curUserId and autoId lets each user hold many jobs as long as their
    // autoId values differ; a repeated pair is rejected.
    return "CREATE TABLE IF NOT EXISTS `Job`(`curUserId` TEXT, `autoId` INTEGER, `des` TEXT, `endDate` TEXT, `companyName` TEXT, `startDate` TEXT, `job` TEXT, PRIMARY KEY(`curUserId`, `autoId`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CurUser.Job model) {
    // Columns are read by name, so the result can come from a query with any column order.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.autoId = cursor.getIntOrDefault("autoId");
    model.des = cursor.getStringOrDefault("des");
    model.endDate = cursor.getStringOrDefault("endDate");
    model.companyName = cursor.getStringOrDefault("companyName");
    model.startDate = cursor.getStringOrDefault("startDate");
    model.job = cursor.getStringOrDefault("job");
  }

  @Override
  public final boolean exists(CurUser.Job model, DatabaseWrapper wrapper) {
    // Counts rows matching the key clause only, so non-key fields do not affect the result.
    return SQLite.selectCountOf()
    .from(CurUser.Job.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CurUser.Job model) {
    // Produces curUserId = ? AND autoId = ?; e.g. user "u1" with autoId 3 matches only that user's
    // third-keyed job.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(autoId.eq(model.autoId));
    return clause;
  }
}
