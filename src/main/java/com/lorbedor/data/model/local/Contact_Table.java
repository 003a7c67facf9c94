/*
 * Maps Contact to the SQLite table `Contact` for DBFlow: 21 columns with a composite primary key
 * of curUserId, contactId and companyId. The Property objects serve query building and getProperty
 * lookups. The bind methods fill the placeholders of the INSERT, UPDATE and DELETE texts returned
 * below, so their positions must match those texts column for column. loadFromCursor copies a
 * result row back into a Contact. getPrimaryConditionClause builds the key-based WHERE clause that
 * exists uses to find one row.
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
 * A row is identified by curUserId, contactId and companyId together, so the same contactId can be
 * stored once for every user and company pair.
 */
public final class Contact_Table extends ModelAdapter<Contact> {
  /**
   * Primary Key
   */
  public static final Property<String> curUserId = new Property<String>(Contact.class, "curUserId");

  /**
   * Primary Key
   */
  public static final Property<String> contactId = new Property<String>(Contact.class, "contactId");

  /**
   * Primary Key
   */
  public static final Property<String> companyId = new Property<String>(Contact.class, "companyId");

  public static final Property<String> fullName = new Property<String>(Contact.class, "fullName");

  public static final Property<String> enFullName = new Property<String>(Contact.class, "enFullName");

  public static final Property<String> mobilePhone = new Property<String>(Contact.class, "mobilePhone");

  public static final Property<String> email = new Property<String>(Contact.class, "email");

  public static final Property<String> avatar = new Property<String>(Contact.class, "avatar");

  public static final Property<String> companyName = new Property<String>(Contact.class, "companyName");

  public static final Property<String> projectCompanyName = new Property<String>(Contact.class, "projectCompanyName");

  public static final Property<String> profession = new Property<String>(Contact.class, "profession");

  public static final Property<String> projectProfession = new Property<String>(Contact.class, "projectProfession");

  public static final Property<String> department = new Property<String>(Contact.class, "department");

  /**
   * status and friendStatus go into INTEGER columns as their int values. The boolean columns
   * further down also use INTEGER, holding 1 or 0.
   */
  public static final Property<Integer> status = new Property<Integer>(Contact.class, "status");

  public static final Property<Integer> friendStatus = new Property<Integer>(Contact.class, "friendStatus");

  public static final Property<String> message = new Property<String>(Contact.class, "message");

  public static final Property<String> createTime = new Property<String>(Contact.class, "createTime");

  public static final Property<String> initial = new Property<String>(Contact.class, "initial");

  public static final Property<Boolean> isPrivateMobile = new Property<Boolean>(Contact.class, "isPrivateMobile");

  public static final Property<Boolean> isPrivateEmail = new Property<Boolean>(Contact.class, "isPrivateEmail");

  public static final Property<Boolean> isHrVisible = new Property<Boolean>(Contact.class, "isHrVisible");

  /**
   * Same order as the INSERT column list and the bind positions 1 to 21, with the three key
   * columns first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,contactId,companyId,fullName,enFullName,mobilePhone,email,avatar,companyName,projectCompanyName,profession,projectProfession,department,status,friendStatus,message,createTime,initial,isPrivateMobile,isPrivateEmail,isHrVisible};

  public Contact_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Contact> getModelClass() {
    return Contact.class;
  }

  @Override
  public final String getTableName() {
    return "`Contact`";
  }

  @Override
  public final Contact newInstance() {
    return new Contact();
  }

  /**
   * quoteIfNeeded lets a bare name such as fullName match the backquoted case labels. Any name not
   * among the 21 columns, including Contact fields without a column such as roleName, throws
   * IllegalArgumentException instead of returning null.
   */
  @Override
  public final Property getProperty(String name) {
    final Property property;
    switch (QueryBuilder.quoteIfNeeded(name)) {
      case "`curUserId`": {
        property = curUserId;
        break;
      }
      case "`contactId`": {
        property = contactId;
        break;
      }
      case "`companyId`": {
        property = companyId;
        break;
      }
      case "`fullName`": {
        property = fullName;
        break;
      }
      case "`enFullName`": {
        property = enFullName;
        break;
      }
      case "`mobilePhone`": {
        property = mobilePhone;
        break;
      }
      case "`email`": {
        property = email;
        break;
      }
      case "`avatar`": {
        property = avatar;
        break;
      }
      case "`companyName`": {
        property = companyName;
        break;
      }
      case "`projectCompanyName`": {
        property = projectCompanyName;
        break;
      }
      case "`profession`": {
        property = profession;
        break;
      }
      case "`projectProfession`": {
        property = projectProfession;
        break;
      }
      case "`department`": {
        property = department;
        break;
      }
      case "`status`": {
        property = status;
        break;
      }
      case "`friendStatus`": {
        property = friendStatus;
        break;
      }
      case "`message`": {
        property = message;
        break;
      }
      case "`createTime`": {
        property = createTime;
        break;
      }
      case "`initial`": {
        property = initial;
        break;
      }
      case "`isPrivateMobile`": {
        property = isPrivateMobile;
        break;
      }
      case "`isPrivateEmail`": {
        property = isPrivateEmail;
        break;
      }
      case "`isHrVisible`": {
        property = isHrVisible;
        break;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
    return property;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Contact model) {
    // Keys are the quoted column names. Booleans become 1 or 0 to match the INTEGER columns and
    // the 1L/0L used by the statement binders. Null strings go into the row as NULL.
    values.put("`curUserId`", model.curUserId);
    values.put("`contactId`", model.contactId);
    values.put("`companyId`", model.companyId);
    values.put("`fullName`", model.fullName);
    values.put("`enFullName`", model.enFullName);
    values.put("`mobilePhone`", model.mobilePhone);
    values.put("`email`", model.email);
    values.put("`avatar`", model.avatar);
    values.put("`companyName`", model.companyName);
    values.put("`projectCompanyName`", model.projectCompanyName);
    values.put("`profession`", model.profession);
    values.put("`projectProfession`", model.projectProfession);
    values.put("`department`", model.department);
    values.put("`status`", model.status);
    values.put("`friendStatus`", model.friendStatus);
    values.put("`message`", model.message);
    values.put("`createTime`", model.createTime);
    values.put("`initial`", model.initial);
    values.put("`isPrivateMobile`", model.isPrivateMobile ? 1 : 0);
    values.put("`isPrivateEmail`", model.isPrivateEmail ? 1 : 0);
    values.put("`isHrVisible`", model.isHrVisible ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Contact model, int start) {
    // Each position is offset by start so the values can follow other arguments in a larger
    // statement. With start 0, curUserId binds to placeholder 1 and isHrVisible to 21, matching
    // getCompiledStatementQuery's column list. bindStringOrNull binds SQL NULL for a null field.
    statement.bindStringOrNull(1 + start, model.curUserId);
    statement.bindStringOrNull(2 + start, model.contactId);
    statement.bindStringOrNull(3 + start, model.companyId);
    statement.bindStringOrNull(4 + start, model.fullName);
    statement.bindStringOrNull(5 + start, model.enFullName);
    statement.bindStringOrNull(6 + start, model.mobilePhone);
    statement.bindStringOrNull(7 + start, model.email);
    statement.bindStringOrNull(8 + start, model.avatar);
    statement.bindStringOrNull(9 + start, model.companyName);
    statement.bindStringOrNull(10 + start, model.projectCompanyName);
    statement.bindStringOrNull(11 + start, model.profession);
    statement.bindStringOrNull(12 + start, model.projectProfession);
    statement.bindStringOrNull(13 + start, model.department);
    statement.bindLong(14 + start, model.status);
    statement.bindLong(15 + start, model.friendStatus);
    statement.bindStringOrNull(16 + start, model.message);
    statement.bindStringOrNull(17 + start, model.createTime);
    statement.bindStringOrNull(18 + start, model.initial);
    statement.bindLong(19 + start, model.isPrivateMobile ? 1L : 0L);
    statement.bindLong(20 + start, model.isPrivateEmail ? 1L : 0L);
    statement.bindLong(21 + start, model.isHrVisible ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Contact model) {
    // Placeholders 1 to 21 are the SET values in insert order, and 22 to 24 repeat curUserId,
    // contactId and companyId for the WHERE clause. Both parts read the key from the same model,
    // so an update finds the row by the model's current key and rewrites the key columns with the
    // values they already hold.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.contactId);
    statement.bindStringOrNull(3, model.companyId);
    statement.bindStringOrNull(4, model.fullName);
    statement.bindStringOrNull(5, model.enFullName);
    statement.bindStringOrNull(6, model.mobilePhone);
    statement.bindStringOrNull(7, model.email);
    statement.bindStringOrNull(8, model.avatar);
    statement.bindStringOrNull(9, model.companyName);
    statement.bindStringOrNull(10, model.projectCompanyName);
    statement.bindStringOrNull(11, model.profession);
    statement.bindStringOrNull(12, model.projectProfession);
    statement.bindStringOrNull(13, model.department);
    statement.bindLong(14, model.status);
    statement.bindLong(15, model.friendStatus);
    statement.bindStringOrNull(16, model.message);
    statement.bindStringOrNull(17, model.createTime);
    statement.bindStringOrNull(18, model.initial);
    statement.bindLong(19, model.isPrivateMobile ? 1L : 0L);
    statement.bindLong(20, model.isPrivateEmail ? 1L : 0L);
    statement.bindLong(21, model.isHrVisible ? 1L : 0L);
    statement.bindStringOrNull(22, model.curUserId);
    statement.bindStringOrNull(23, model.contactId);
    statement.bindStringOrNull(24, model.companyId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Contact model) {
    // Binds the three key values in key order for the WHERE clause of getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.contactId);
    statement.bindStringOrNull(3, model.companyId);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Contact`(`curUserId`,`contactId`,`companyId`,`fullName`,`enFullName`,`mobilePhone`,`email`,`avatar`,`companyName`,`projectCompanyName`,`profession`,`projectProfession`,`department`,`status`,`friendStatus`,`message`,`createTime`,`initial`,`isPrivateMobile`,`isPrivateEmail`,`isHrVisible`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Contact` SET `curUserId`=?,`contactId`=?,`companyId`=?,`fullName`=?,`enFullName`=?,`mobilePhone`=?,`email`=?,`avatar`=?,`companyName`=?,`projectCompanyName`=?,`profession`=?,`projectProfession`=?,`department`=?,`status`=?,`friendStatus`=?,`message`=?,`createTime`=?,`initial`=?,`isPrivateMobile`=?,`isPrivateEmail`=?,`isHrVisible`=? WHERE `curUserId`=? AND `contactId`=? AND `companyId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Contact` WHERE `curUserId`=? AND `contactId`=? AND `companyId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS means an existing table keeps its old shape even if this column list changes.
    // SQLite has no boolean type, so the flags are INTEGER. The primary key spans three TEXT
    // columns rather than a rowid alias.
    return "CREATE TABLE IF NOT EXISTS `Contact`(`curUserId` TEXT, `contactId` TEXT, `companyId` TEXT, `fullName` TEXT, `enFullName` TEXT, `mobilePhone` TEXT, `email` TEXT, `avatar` TEXT, `companyName` TEXT, `projectCompanyName` TEXT, `profession` TEXT, `projectProfession` TEXT, `department` TEXT, `status` INTEGER, `friendStatus` INTEGER, `message` TEXT, `createTime` TEXT, `initial` TEXT, `isPrivateMobile` INTEGER, `isPrivateEmail` INTEGER, `isHrVisible` INTEGER, PRIMARY KEY(`curUserId`, `contactId`, `companyId`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Contact model) {
    // getStringOrDefault and getIntOrDefault give null or 0 when the column is absent from the
    // cursor or NULL. A row read through a projection that omits friendStatus therefore sets it to
    // 0, not to Contact's -2 starting value.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.contactId = cursor.getStringOrDefault("contactId");
    model.companyId = cursor.getStringOrDefault("companyId");
    model.fullName = cursor.getStringOrDefault("fullName");
    model.enFullName = cursor.getStringOrDefault("enFullName");
    model.mobilePhone = cursor.getStringOrDefault("mobilePhone");
    model.email = cursor.getStringOrDefault("email");
    model.avatar = cursor.getStringOrDefault("avatar");
    model.companyName = cursor.getStringOrDefault("companyName");
    model.projectCompanyName = cursor.getStringOrDefault("projectCompanyName");
    model.profession = cursor.getStringOrDefault("profession");
    model.projectProfession = cursor.getStringOrDefault("projectProfession");
    model.department = cursor.getStringOrDefault("department");
    model.status = cursor.getIntOrDefault("status");
    model.friendStatus = cursor.getIntOrDefault("friendStatus");
    model.message = cursor.getStringOrDefault("message");
    model.createTime = cursor.getStringOrDefault("createTime");
    model.initial = cursor.getStringOrDefault("initial");
    // Booleans are read by index by hand: -1 means the column is not in this result. That case and
    // a NULL value both leave the flag false.
    int index_isPrivateMobile = cursor.getColumnIndex("isPrivateMobile");
    if(index_isPrivateMobile != -1 && !cursor.isNull(index_isPrivateMobile)) {
      model.isPrivateMobile = cursor.getBoolean(index_isPrivateMobile);
    } else {
      model.isPrivateMobile = false;
    }
    int index_isPrivateEmail = cursor.getColumnIndex("isPrivateEmail");
    if(index_isPrivateEmail != -1 && !cursor.isNull(index_isPrivateEmail)) {
      model.isPrivateEmail = cursor.getBoolean(index_isPrivateEmail);
    } else {
      model.isPrivateEmail = false;
    }
    int index_isHrVisible = cursor.getColumnIndex("isHrVisible");
    if(index_isHrVisible != -1 && !cursor.isNull(index_isHrVisible)) {
      model.isHrVisible = cursor.getBoolean(index_isHrVisible);
    } else {
      model.isHrVisible = false;
    }
  }

  @Override
  public final boolean exists(Contact model, DatabaseWrapper wrapper) {
    // Uses a count query restricted by the three-part key to tell whether a row for this model is
    // already stored.
    return SQLite.selectCountOf()
    .from(Contact.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Contact model) {
    // Each key column is ANDed as an equality with the model's value, so a row matches only when
    // all three agree.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(contactId.eq(model.contactId));
    clause.and(companyId.eq(model.companyId));
    return clause;
  }
}
