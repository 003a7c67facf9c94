/*
 * Maps Company objects to rows of the Company SQLite table through DBFlow's ModelAdapter. The
 * table has seventeen columns, a composite primary key of curUserId and companyId, and two foreign
 * key columns that hold the ids of a LicenseVersion and a CompanyCard. Writes go through
 * ContentValues or prepared statements whose placeholder positions must follow the column order in
 * the SQL strings. Reads fill a Company from a cursor by column name and run one extra query for
 * each non-null foreign key. Related objects are saved through saveForeignKeys so that the ids a
 * row refers to have rows of their own.
 */
package com.lorbedor.data.model.local;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Company_Table extends ModelAdapter<Company> {

  /**
   * Primary Key
   */
  public static final Property<String> curUserId = new Property<String>(Company.class, "curUserId");

  public static final Property<String> timestamp = new Property<String>(Company.class, "timestamp");

  /**
   * Primary Key
   */
  public static final Property<String> companyId = new Property<String>(Company.class, "companyId");

  public static final Property<String> companyName = new Property<String>(Company.class, "companyName");

  public static final Property<Integer> userNum = new Property<Integer>(Company.class, "userNum");

  public static final Property<String> lastDay = new Property<String>(Company.class, "lastDay");

  public static final Property<String> expireDate = new Property<String>(Company.class, "expireDate");

  public static final Property<Integer> companyStatus = new Property<Integer>(Company.class, "companyStatus");

  public static final Property<String> companyArea = new Property<String>(Company.class, "companyArea");

  public static final Property<Integer> status = new Property<Integer>(Company.class, "status");

  public static final Property<Boolean> isAdmin = new Property<Boolean>(Company.class, "isAdmin");

  public static final Property<String> avatar = new Property<String>(Company.class, "avatar");

  public static final Property<Integer> sortKey = new Property<Integer>(Company.class, "sortKey");

  public static final Property<String> license_version = new Property<String>(Company.class, "license_version");

  public static final Property<String> companyCard_id = new Property<String>(Company.class, "companyCard_id");

  public static final Property<String> contact_ts = new Property<String>(Company.class, "contact_ts");

  public static final Property<Boolean> mOnlyManagerCreateApp = new Property<Boolean>(Company.class, "mOnlyManagerCreateApp");

  /**
   * The order of this array matches the column order used by the creation, insert and update
   * statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,timestamp,companyId,companyName,userNum,lastDay,expireDate,companyStatus,companyArea,status,isAdmin,avatar,sortKey,license_version,companyCard_id,contact_ts,mOnlyManagerCreateApp};

  public Company_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Company> getModelClass() {
    return Company.class;
  }

  @Override
  public final String getTableName() {
    // The name is wrapped in backticks so that the generated SQL can use it as it stands.
    return "`Company`";
  }

  @Override
  public final Company newInstance() {
    return new Company();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps an unquoted name in backticks, so "companyId" and "`companyId`" both
    // match the companyId case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`timestamp`": {
        return timestamp;
      }
      case "`companyId`": {
        return companyId;
      }
      case "`companyName`": {
        return companyName;
      }
      case "`userNum`": {
        return userNum;
      }
      case "`lastDay`": {
        return lastDay;
      }
      case "`expireDate`": {
        return expireDate;
      }
      case "`companyStatus`": {
        return companyStatus;
      }
      case "`companyArea`": {
        return companyArea;
      }
      case "`status`": {
        return status;
      }
      case "`isAdmin`": {
        return isAdmin;
      }
      case "`avatar`": {
        return avatar;
      }
      case "`sortKey`": {
        return sortKey;
      }
      case "`license_version`": {
        return license_version;
      }
      case "`companyCard_id`": {
        return companyCard_id;
      }
      case "`contact_ts`": {
        return contact_ts;
      }
      case "`mOnlyManagerCreateApp`": {
        return mOnlyManagerCreateApp;
      }
      default: {
        // Any name that is not one of the seventeen columns ends up here. This includes a column
        // that belongs to a different table.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void saveForeignKeys(Company model, DatabaseWrapper wrapper) {
    // Saves each non-null related object through its own adapter, so that the id stored in
    // license_version or companyCard_id points at a saved row.
    if(model.mLicenseVersion!= null) {
      model.mLicenseVersion.save(wrapper);
    }

    if(model.companyCard!= null) {
      model.companyCard.save(wrapper);
    }

  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Company model) {
    // Keys are the backticked column names. The two booleans are stored as 1 or 0 because SQLite
    // has no boolean type.
    values.put("`curUserId`", model.curUserId);
    values.put("`timestamp`", model.timestamp);
    values.put("`companyId`", model.companyId);
    values.put("`companyName`", model.companyName);
    values.put("`userNum`", model.userNum);
    values.put("`lastDay`", model.lastDay);
    values.put("`expireDate`", model.expireDate);
    values.put("`companyStatus`", model.companyStatus);
    values.put("`companyArea`", model.companyArea);
    values.put("`status`", model.status);
    values.put("`isAdmin`", model.isAdmin ? 1 : 0);
    values.put("`avatar`", model.avatar);
    values.put("`sortKey`", model.sortKey);
    // A foreign key column stores only the related object's id, or NULL when the related object is
    // absent.
    if (model.mLicenseVersion != null) {
        values.put("`license_version`", model.mLicenseVersion.id);
    } else {
      values.putNull("`license_version`");
    }

    if (model.companyCard != null) {
        values.put("`companyCard_id`", model.companyCard.id);
    } else {
      values.putNull("`companyCard_id`");
    }

    values.put("`contact_ts`", model.contact_ts);
    values.put("`mOnlyManagerCreateApp`", model.mOnlyManagerCreateApp ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Company model, int start) {
    // Placeholders count from 1 and are shifted by start. With start 0, curUserId binds to 1 and
    // mOnlyManagerCreateApp binds to 17, in the same order as getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.curUserId);
    statement.bindStringOrNull(2 + start, model.timestamp);
    statement.bindStringOrNull(3 + start, model.companyId);
    statement.bindStringOrNull(4 + start, model.companyName);
    statement.bindLong(5 + start, model.userNum);
    statement.bindStringOrNull(6 + start, model.lastDay);
    statement.bindStringOrNull(7 + start, model.expireDate);
    statement.bindLong(8 + start, model.companyStatus);
    statement.bindStringOrNull(9 + start, model.companyArea);
    statement.bindLong(10 + start, model.status);
    statement.bindLong(11 + start, model.isAdmin ? 1L : 0L);
    statement.bindStringOrNull(12 + start, model.avatar);
    statement.bindLong(13 + start, model.sortKey);
    // Binds NULL for a missing related object, so the foreign key column stays empty rather than
    // taking a stale value.
    if (model.mLicenseVersion != null) {
        statement.bindStringOrNull(14 + start, model.mLicenseVersion.id);
    } else {
      statement.bindNull(14 + start);
    }

    if (model.companyCard != null) {
        statement.bindStringOrNull(15 + start, model.companyCard.id);
    } else {
      statement.bindNull(15 + start);
    }

    statement.bindStringOrNull(16 + start, model.contact_ts);
    statement.bindLong(17 + start, model.mOnlyManagerCreateApp ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Company model) {
    // Positions 1 to 17 fill the SET list in column order. Positions 18 and 19 fill the WHERE
    // clause.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.timestamp);
    statement.bindStringOrNull(3, model.companyId);
    statement.bindStringOrNull(4, model.companyName);
    statement.bindLong(5, model.userNum);
    statement.bindStringOrNull(6, model.lastDay);
    statement.bindStringOrNull(7, model.expireDate);
    statement.bindLong(8, model.companyStatus);
    statement.bindStringOrNull(9, model.companyArea);
    statement.bindLong(10, model.status);
    statement.bindLong(11, model.isAdmin ? 1L : 0L);
    statement.bindStringOrNull(12, model.avatar);
    statement.bindLong(13, model.sortKey);
    if (model.mLicenseVersion != null) {
        statement.bindStringOrNull(14, model.mLicenseVersion.id);
    } else {
      statement.bindNull(14);
    }

    if (model.companyCard != null) {
        statement.bindStringOrNull(15, model.companyCard.id);
    } else {
      statement.bindNull(15);
    }

    statement.bindStringOrNull(16, model.contact_ts);
    statement.bindLong(17, model.mOnlyManagerCreateApp ? 1L : 0L);
    // The WHERE clause uses the model's current key values, and the SET list writes those same
    // values again. An update therefore only reaches the row whose key the model already holds and
    // cannot move a row to a new key.
    statement.bindStringOrNull(18, model.curUserId);
    statement.bindStringOrNull(19, model.companyId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Company model) {
    // Binds the two key parts in the order of the WHERE clause in getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.companyId);
  }

  @Override
  public final String getCompiledStatementQuery() {
    // There are seventeen placeholders, one for each column in ALL_COLUMN_PROPERTIES and in the
    // same order.
    return "INSERT INTO `Company`(`curUserId`,`timestamp`,`companyId`,`companyName`,`userNum`,`lastDay`,`expireDate`,`companyStatus`,`companyArea`,`status`,`isAdmin`,`avatar`,`sortKey`,`license_version`,`companyCard_id`,`contact_ts`,`mOnlyManagerCreateApp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The SET list is followed by two key placeholders, for nineteen bindings in total.
    return "UPDATE `Company` SET `curUserId`=?,`timestamp`=?,`companyId`=?,`companyName`=?,`userNum`=?,`lastDay`=?,`expireDate`=?,`companyStatus`=?,`companyArea`=?,`status`=?,`isAdmin`=?,`avatar`=?,`sortKey`=?,`license_version`=?,`companyCard_id`=?,`contact_ts`=?,`mOnlyManagerCreateApp`=? WHERE `curUserId`=? AND `companyId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Company` WHERE `curUserId`=? AND `companyId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation harmless. The referenced table names are looked up at
    // runtime through FlowManager. NO ACTION means that changing or deleting a LicenseVersion or
    // CompanyCard row does not cascade into Company rows.
    return "CREATE TABLE IF NOT EXISTS `Company`(`curUserId` TEXT, `timestamp` TEXT, `companyId` TEXT, `companyName` TEXT, `userNum` INTEGER, `lastDay` TEXT, `expireDate` TEXT, `companyStatus` INTEGER, `companyArea` TEXT, `status` INTEGER, `isAdmin` INTEGER, `avatar` TEXT, `sortKey` INTEGER, `license_version` TEXT, `companyCard_id` TEXT, `contact_ts` TEXT, `mOnlyManagerCreateApp` INTEGER, PRIMARY KEY(`curUserId`, `companyId`), FOREIGN KEY(`license_version`) REFERENCES " + FlowManager.getTableName(LicenseVersion.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`companyCard_id`) REFERENCES " + FlowManager.getTableName(Company.CompanyCard.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Company model) {
    // Every column is read by name. A column that is missing from the cursor or holds NULL gives
    // the cursor's default value.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.timestamp = cursor.getStringOrDefault("timestamp");
    model.companyId = cursor.getStringOrDefault("companyId");
    model.companyName = cursor.getStringOrDefault("companyName");
    model.userNum = cursor.getIntOrDefault("userNum");
    model.lastDay = cursor.getStringOrDefault("lastDay");
    model.expireDate = cursor.getStringOrDefault("expireDate");
    model.companyStatus = cursor.getIntOrDefault("companyStatus");
    model.companyArea = cursor.getStringOrDefault("companyArea");
    model.status = cursor.getIntOrDefault("status");
    int index_isAdmin = cursor.getColumnIndex("isAdmin");
    // A boolean is read only when its column exists and is not NULL. Otherwise it falls back to
    // false.
    if(index_isAdmin != -1 && !cursor.isNull(index_isAdmin)) {
      model.isAdmin = cursor.getBoolean(index_isAdmin);
    } else {
      model.isAdmin = false;
    }
    model.avatar = cursor.getStringOrDefault("avatar");
    model.sortKey = cursor.getIntOrDefault("sortKey");
    int index_license_version_LicenseVersion_Table = cursor.getColumnIndex("license_version");
    // A non-null id triggers a separate select against the LicenseVersion table, so loading many
    // rows costs one extra query per row. If no LicenseVersion row matches the id, the field ends
    // up null.
    if (index_license_version_LicenseVersion_Table != -1 && !cursor.isNull(index_license_version_LicenseVersion_Table)) {
      model.mLicenseVersion = SQLite.select()
          .from(LicenseVersion.class)
          .where()
          .and(LicenseVersion_Table.id.eq(cursor.getString(index_license_version_LicenseVersion_Table)))
          .querySingle();
    } else {
      model.mLicenseVersion = null;
    }
    int index_companyCard_id_CompanyCard_Table = cursor.getColumnIndex("companyCard_id");
    // This is the same lookup as for license_version, done against the CompanyCard table by id.
    if (index_companyCard_id_CompanyCard_Table != -1 && !cursor.isNull(index_companyCard_id_CompanyCard_Table)) {
      model.companyCard = SQLite.select()
          .from(Company.CompanyCard.class)
          .where()
          .and(CompanyCard_Table.id.eq(cursor.getString(index_companyCard_id_CompanyCard_Table)))
          .querySingle();
    } else {
      model.companyCard = null;
    }
    model.contact_ts = cursor.getStringOrDefault("contact_ts");
    int index_mOnlyManagerCreateApp = cursor.getColumnIndex("mOnlyManagerCreateApp");
    // Missing or NULL values read as false, just as for isAdmin.
    if(index_mOnlyManagerCreateApp != -1 && !cursor.isNull(index_mOnlyManagerCreateApp)) {
      model.mOnlyManagerCreateApp = cursor.getBoolean(index_mOnlyManagerCreateApp);
    } else {
      model.mOnlyManagerCreateApp = false;
    }
  }

  @Override
  public final boolean exists(Company model, DatabaseWrapper wrapper) {
    // Counts the rows that match the model's composite key. Any match means the Company row
    // already exists.
    return SQLite.selectCountOf()
    .from(Company.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Company model) {
    // Both key parts are joined with AND, so a row matches only when curUserId and companyId are
    // both equal.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(companyId.eq(model.companyId));
    return clause;
  }
}
