/*
 * DBFlow adapter that maps CompanyDepartment to the `CompanyDepartment` table, supplying
 * per-column properties, SQL text, positional binders and cursor loading. The key is the pair
 * curUserId and department_id, so the same department id can be stored once for each user.
 * curUserId is not declared in CompanyDepartment, so it comes from its parent class. mChildDeparts
 * is not a column, so in the table the tree is kept only through parent_id.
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

public final class CompanyDepartment_Table extends ModelAdapter<CompanyDepartment> {


  /**
   * Leads the composite key, and every array, binder and SQL string here follows this column
   * order.
   */
  public static final Property<String> curUserId = new Property<String>(CompanyDepartment.class, "curUserId");

  public static final Property<String> department_id = new Property<String>(CompanyDepartment.class, "department_id");

  public static final Property<String> department_name = new Property<String>(CompanyDepartment.class, "department_name");

  public static final Property<String> parent_id = new Property<String>(CompanyDepartment.class, "parent_id");

  public static final Property<String> companyId = new Property<String>(CompanyDepartment.class, "companyId");

  public static final Property<String> departPinYin = new Property<String>(CompanyDepartment.class, "departPinYin");

  public static final Property<Integer> mIndex = new Property<Integer>(CompanyDepartment.class, "mIndex");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId, department_id, department_name, parent_id, companyId, departPinYin, mIndex};

  public CompanyDepartment_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CompanyDepartment> getModelClass() {
    return CompanyDepartment.class;
  }

  @Override
  public final String getTableName() {
    return "`CompanyDepartment`";
  }

  @Override
  public final CompanyDepartment newInstance() {
    return new CompanyDepartment();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Accepts quoted or bare names; any name outside the seven columns throws
    // IllegalArgumentException.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`department_id`": {
        return department_id;
      }
      case "`department_name`": {
        return department_name;
      }
      case "`parent_id`": {
        return parent_id;
      }
      case "`companyId`": {
        return companyId;
      }
      case "`departPinYin`": {
        return departPinYin;
      }
      case "`mIndex`": {
        return mIndex;
      }
      default:{
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CompanyDepartment model) {
    values.put("`curUserId`", model.curUserId);
    values.put("`department_id`", model.department_id);
    values.put("`department_name`", model.department_name);
    values.put("`parent_id`", model.parent_id);
    values.put("`companyId`", model.companyId);
    values.put("`departPinYin`", model.departPinYin);
    // mIndex goes in as an Integer for the INTEGER column.
    values.put("`mIndex`", model.mIndex);
  }

  /**
   * With start 0, curUserId goes to slot 1 and mIndex to slot 7, bound as a long, matching the
   * column list of getCompiledStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CompanyDepartment model,
                                          int start) {
    statement.bindStringOrNull(1 + start, model.curUserId);
    statement.bindStringOrNull(2 + start, model.department_id);
    statement.bindStringOrNull(3 + start, model.department_name);
    statement.bindStringOrNull(4 + start, model.parent_id);
    statement.bindStringOrNull(5 + start, model.companyId);
    statement.bindStringOrNull(6 + start, model.departPinYin);
    statement.bindLong(7 + start, model.mIndex);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CompanyDepartment model) {
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.department_id);
    statement.bindStringOrNull(3, model.department_name);
    statement.bindStringOrNull(4, model.parent_id);
    statement.bindStringOrNull(5, model.companyId);
    statement.bindStringOrNull(6, model.departPinYin);
    statement.bindLong(7, model.mIndex);
    statement.bindStringOrNull(8, model.curUserId);
    statement.bindStringOrNull(9, model.department_id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CompanyDepartment model) {
    // Binds the two key slots in the same order as the WHERE clause of getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.department_id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CompanyDepartment`(`curUserId`,`department_id`,`department_name`,`parent_id`,`companyId`,`departPinYin`,`mIndex`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CompanyDepartment` SET `curUserId`=?,`department_id`=?,`department_name`=?,`parent_id`=?,`companyId`=?,`departPinYin`=?,`mIndex`=? WHERE `curUserId`=? AND `department_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CompanyDepartment` WHERE `curUserId`=? AND `department_id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Composite PRIMARY KEY over curUserId and department_id; a second plain insert with the same
    // pair violates it.
    return "CREATE TABLE IF NOT EXISTS `CompanyDepartment`(`curUserId` TEXT, `department_id` TEXT, `department_name` TEXT, `parent_id` TEXT, `companyId` TEXT, `departPinYin` TEXT, `mIndex` INTEGER, PRIMARY KEY(`curUserId`, `department_id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CompanyDepartment model) {
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.department_id = cursor.getStringOrDefault("department_id");
    model.department_name = cursor.getStringOrDefault("department_name");
    model.parent_id = cursor.getStringOrDefault("parent_id");
    model.companyId = cursor.getStringOrDefault("companyId");
    model.departPinYin = cursor.getStringOrDefault("departPinYin");
    // getIntOrDefault gives 0 when mIndex is absent or null.
    model.mIndex = cursor.getIntOrDefault("mIndex");
  }

  @Override
  public final boolean exists(CompanyDepartment model, DatabaseWrapper wrapper) {
    // Counts the rows that match both key columns of the model.
    return SQLite.selectCountOf().from(CompanyDepartment.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CompanyDepartment model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Joins the two key parts with AND, matching the WHERE clause of the update and delete SQL.
    clause.and(curUserId.eq(model.curUserId));
    clause.and(department_id.eq(model.department_id));
    return clause;
  }
}
