/*
 * Adapts LicenseVersion objects to the SQLite table `LicenseVersion` through the DBFlow
 * ModelAdapter contract. The static Property constants name each column for query building, and
 * the bind methods copy model fields into insert, update and delete statements. loadFromCursor
 * copies a result row back into a model. The four boolean fields are stored as INTEGER 0 or 1, and
 * the text column `id` is the primary key that update, delete, exists and
 * getPrimaryConditionClause all match on. Each bind method must fill placeholders in the same
 * column order as the SQL returned by the matching query method.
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

public final class LicenseVersion_Table extends ModelAdapter<LicenseVersion> {
  /**
   * Primary Key
   */
  public static final Property<String> id = new Property<String>(LicenseVersion.class, "id");

  /**
   * Boolean column, bound and read as 0 or 1 like the three isHave columns below.
   */
  public static final Property<Boolean> name = new Property<Boolean>(LicenseVersion.class, "name");

  public static final Property<Boolean> isHaveMain = new Property<Boolean>(LicenseVersion.class, "isHaveMain");

  public static final Property<Boolean> isHaveApproval = new Property<Boolean>(LicenseVersion.class, "isHaveApproval");

  public static final Property<Boolean> isHaveAttendance = new Property<Boolean>(LicenseVersion.class, "isHaveAttendance");

  public static final Property<Integer> versionType = new Property<Integer>(LicenseVersion.class, "versionType");

  public static final Property<Integer> versionId = new Property<Integer>(LicenseVersion.class, "versionId");

  /**
   * Same order as the column list in getCompiledStatementQuery and getCreationQuery;
   * getAllColumnProperties returns this shared array itself.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,isHaveMain,isHaveApproval,isHaveAttendance,versionType,versionId};

  public LicenseVersion_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<LicenseVersion> getModelClass() {
    return LicenseVersion.class;
  }

  @Override
  public final String getTableName() {
    return "`LicenseVersion`";
  }

  @Override
  public final LicenseVersion newInstance() {
    return new LicenseVersion();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either name or `name`, and both reach the same case. Any
    // name not listed, including a column of another table, ends in IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`isHaveMain`": {
        return isHaveMain;
      }
      case "`isHaveApproval`": {
        return isHaveApproval;
      }
      case "`isHaveAttendance`": {
        return isHaveAttendance;
      }
      case "`versionType`": {
        return versionType;
      }
      case "`versionId`": {
        return versionId;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, LicenseVersion model) {
    // Keys carry backticks to match the quoted column names, and each boolean becomes 1 or 0; for
    // example, isHaveMain true is stored as 1.
    values.put("`id`", model.id);
    values.put("`name`", model.name ? 1 :  0);
    values.put("`isHaveMain`", model.isHaveMain ? 1 :  0);
    values.put("`isHaveApproval`", model.isHaveApproval ? 1 :  0);
    values.put("`isHaveAttendance`", model.isHaveAttendance ? 1 :  0);
    values.put("`versionType`", model.versionType);
    values.put("`versionId`", model.versionId);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, LicenseVersion model,
      int start) {
    // start shifts every placeholder index, so with start 0 id binds to 1 and versionId to 7.
    // bindStringOrNull binds SQL NULL when id is null.
    statement.bindStringOrNull(1 + start, model.id);
    statement.bindLong(2 + start, model.name ? 1L : 0L);
    statement.bindLong(3 + start, model.isHaveMain ? 1L : 0L);
    statement.bindLong(4 + start, model.isHaveApproval ? 1L : 0L);
    statement.bindLong(5 + start, model.isHaveAttendance ? 1L : 0L);
    statement.bindLong(6 + start, model.versionType);
    statement.bindLong(7 + start, model.versionId);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, LicenseVersion model) {
    // Positions 1 to 7 fill the SET list of getUpdateStatementQuery and position 8 fills its WHERE
    // clause, so the row is found by the same id that is written back.
    statement.bindStringOrNull(1 , model.id);
    statement.bindLong(2 , model.name ? 1L : 0L);
    statement.bindLong(3 , model.isHaveMain ? 1L : 0L);
    statement.bindLong(4 , model.isHaveApproval ? 1L : 0L);
    statement.bindLong(5 , model.isHaveAttendance ? 1L : 0L);
    statement.bindLong(6 , model.versionType);
    statement.bindLong(7 , model.versionId);
    statement.bindStringOrNull(8 , model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, LicenseVersion model) {
    // The single placeholder is the `id` in the WHERE clause of getDeleteStatementQuery.
    statement.bindStringOrNull(1 , model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `LicenseVersion`(`id`,`name`,`isHaveMain`,`isHaveApproval`,`isHaveAttendance`,`versionType`,`versionId`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `LicenseVersion` SET `id`=?,`name`=?,`isHaveMain`=?,`isHaveApproval`=?,`isHaveAttendance`=?,`versionType`=?,`versionId`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `LicenseVersion` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run again on an existing database without error, and PRIMARY
    // KEY(`id`) keeps one row per id.
    return "CREATE TABLE IF NOT EXISTS `LicenseVersion`(`id` TEXT, `name` INTEGER, `isHaveMain` INTEGER, `isHaveApproval` INTEGER, `isHaveAttendance` INTEGER, `versionType` INTEGER, `versionId` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, LicenseVersion model) {
    // The OrDefault reads fall back to a default value when the column is absent or NULL instead
    // of failing.
    model.id = cursor.getStringOrDefault("id");
    // getColumnIndex returns -1 when the column is not in the result; that case and a NULL value
    // both leave the flag false.
    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.name = cursor.getBoolean(index_name);
    } else {
      model.name = false;
    }
    int index_isHaveMain = cursor.getColumnIndex("isHaveMain");
    if (index_isHaveMain != -1 && !cursor.isNull(index_isHaveMain)) {
      model.isHaveMain = cursor.getBoolean(index_isHaveMain);
    } else {
      model.isHaveMain = false;
    }
    int index_isHaveApproval = cursor.getColumnIndex("isHaveApproval");
    if (index_isHaveApproval != -1 && !cursor.isNull(index_isHaveApproval)) {
      model.isHaveApproval = cursor.getBoolean(index_isHaveApproval);
    } else {
      model.isHaveApproval = false;
    }
    int index_isHaveAttendance = cursor.getColumnIndex("isHaveAttendance");
    if (index_isHaveAttendance != -1 && !cursor.isNull(index_isHaveAttendance)) {
      model.isHaveAttendance = cursor.getBoolean(index_isHaveAttendance);
    } else {
      model.isHaveAttendance = false;
    }
    model.versionType = cursor.getIntOrDefault("versionType");
    model.versionId = cursor.getIntOrDefault("versionId");
  }

  @Override
  public final boolean exists(LicenseVersion model, DatabaseWrapper wrapper) {
    // Counts rows whose id matches the model's, using getPrimaryConditionClause, and reports
    // whether the query yields data.
    return SQLite.selectCountOf()
    .from(LicenseVersion.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(LicenseVersion model) {
    // A group holding one condition, `id` equal to model.id; exists relies on it to decide whether
    // the row is already stored.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}
