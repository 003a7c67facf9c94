/*
 * DBFlow adapter that maps Company.CompanyCard to the `CompanyCard` SQLite table. It holds one
 * Property per column, supplies the create, insert, update and delete SQL, binds model fields to
 * statement slots and fills models back from cursors. Only eight fields are columns, with id as
 * the primary key; departmentId and mDepartments are not stored. Every bind method must follow the
 * column order of its SQL string, because the slots are positional.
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

public final class CompanyCard_Table extends ModelAdapter<Company.CompanyCard> {


  /**
   * Typed column handles used to build conditions such as id.eq(...); each name must match the
   * column name in getCreationQuery.
   */
  public static final Property<String> id = new Property<String>(Company.CompanyCard.class, "id");

  public static final Property<String> companyId = new Property<String>(Company.CompanyCard.class, "companyId");

  public static final Property<String> companyName = new Property<String>(Company.CompanyCard.class, "companyName");

  public static final Property<String> department = new Property<String>(Company.CompanyCard.class, "department");

  public static final Property<String> job = new Property<String>(Company.CompanyCard.class, "job");

  public static final Property<String> jobNumber = new Property<String>(Company.CompanyCard.class, "jobNumber");

  public static final Property<String> workSite = new Property<String>(Company.CompanyCard.class, "workSite");

  public static final Property<String> contactPhone = new Property<String>(Company.CompanyCard.class, "contactPhone");

  /**
   * Same column order as the INSERT and CREATE statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, companyId, companyName, department, job, jobNumber, workSite, contactPhone};

  public CompanyCard_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Company.CompanyCard> getModelClass() {
    return Company.CompanyCard.class;
  }

  @Override
  public final String getTableName() {
    return "`CompanyCard`";
  }

  @Override
  public final Company.CompanyCard newInstance() {
    return new Company.CompanyCard();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both id and `id` resolve to the same
    // property; any other name throws.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`id`": {
        return id;
      }
      case "`companyId`": {
        return companyId;
      }
      case "`companyName`": {
        return companyName;
      }
      case "`department`": {
        return department;
      }
      case "`job`": {
        return job;
      }
      case "`jobNumber`": {
        return jobNumber;
      }
      case "`workSite`": {
        return workSite;
      }
      case "`contactPhone`": {
        return contactPhone;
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
  public final void bindToInsertValues(ContentValues values, Company.CompanyCard model) {
    values.put("`id`", model.id);
    values.put("`companyId`", model.companyId);
    values.put("`companyName`", model.companyName);
    values.put("`department`", model.department);
    values.put("`job`", model.job);
    values.put("`jobNumber`", model.jobNumber);
    values.put("`workSite`", model.workSite);
    values.put("`contactPhone`", model.contactPhone);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Company.CompanyCard model, int start) {
    statement.bindStringOrNull(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.companyId);
    statement.bindStringOrNull(3 + start, model.companyName);
    statement.bindStringOrNull(4 + start, model.department);
    statement.bindStringOrNull(5 + start, model.job);
    statement.bindStringOrNull(6 + start, model.jobNumber);
    statement.bindStringOrNull(7 + start, model.workSite);
    statement.bindStringOrNull(8 + start, model.contactPhone);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Company.CompanyCard model) {
    statement.bindStringOrNull(1, model.id);
    statement.bindStringOrNull(2, model.companyId);
    statement.bindStringOrNull(3, model.companyName);
    statement.bindStringOrNull(4, model.department);
    statement.bindStringOrNull(5, model.job);
    statement.bindStringOrNull(6, model.jobNumber);
    statement.bindStringOrNull(7, model.workSite);
    statement.bindStringOrNull(8, model.contactPhone);
    statement.bindStringOrNull(9, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Company.CompanyCard model) {
    // Binds the single WHERE id slot of getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CompanyCard`(`id`,`companyId`,`companyName`,`department`,`job`,`jobNumber`,`workSite`,`contactPhone`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CompanyCard` SET `id`=?,`companyId`=?,`companyName`=?,`department`=?,`job`=?,`jobNumber`=?,`workSite`=?,`contactPhone`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CompanyCard` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run when the table is already there without failing; id is TEXT and
    // is the whole primary key.
    return "CREATE TABLE IF NOT EXISTS `CompanyCard`(`id` TEXT, `companyId` TEXT, `companyName` TEXT, `department` TEXT, `job` TEXT, `jobNumber` TEXT, `workSite` TEXT, `contactPhone` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Company.CompanyCard model) {
    // Columns are read by name, and getStringOrDefault returns null when a column is absent or
    // null.
    model.id = cursor.getStringOrDefault("id");
    model.companyId = cursor.getStringOrDefault("companyId");
    model.companyName = cursor.getStringOrDefault("companyName");
    model.department = cursor.getStringOrDefault("department");
    model.job = cursor.getStringOrDefault("job");
    model.jobNumber = cursor.getStringOrDefault("jobNumber");
    model.workSite = cursor.getStringOrDefault("workSite");
    model.contactPhone = cursor.getStringOrDefault("contactPhone");
  }

  @Override
  public final boolean exists(Company.CompanyCard model, DatabaseWrapper wrapper) {
    // Counts the rows that match the primary-key clause. A card that still has its default random
    // UUID will not match a row saved earlier.
    return SQLite.selectCountOf().from(Company.CompanyCard.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Company.CompanyCard model) {
    // id alone forms the key, so the clause has a single equality.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}
