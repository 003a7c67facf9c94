/*
 * Maps the CurUser model to a SQLite table named CurUser for the DBFlow ORM. It declares one typed
 * Property per column and creates the table with a four-column composite primary key. It also
 * supplies the SQL strings and binders that turn a model into insert, update and delete
 * parameters, and a cursor row back into a model. The binders fill placeholders in exactly the
 * column order of the SQL strings and ALL_COLUMN_PROPERTIES, so all of them must change together.
 * The save, insert, update and delete overrides act on the CurUser row first, then hand the
 * model's job and education lists to their own adapters, and return only the parent row's result.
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

/**
 * Adapter the ORM uses for CurUser. The constructor only hands the database definition to the base
 * class; every other method is an override that the base class calls when it reads, writes or
 * queries this table.
 */
@SuppressWarnings("unused")
public final class CurUser_Table extends ModelAdapter<CurUser> {
  /**
   * Typed column handles for building queries; for example, CurUser_Table.email.eq(value) yields a
   * condition on the `email` column. The second constructor argument is the column name and must
   * match the names used in the SQL strings below.
   */
  public static final Property<String> curUserId = new Property(CurUser.class, "curUserId");
  public static final Property<String> contactId = new Property(CurUser.class, "contactId");
  public static final Property<String> companyId = new Property(CurUser.class, "companyId");
  public static final Property<String> fullName = new Property(CurUser.class, "fullName");
  public static final Property<String> enFullName = new Property(CurUser.class, "enFullName");
  public static final Property<String> mobilePhone = new Property(CurUser.class, "mobilePhone");
  public static final Property<String> email = new Property(CurUser.class, "email");
  public static final Property<String> avatar = new Property(CurUser.class, "avatar");
  public static final Property<String> companyName = new Property(CurUser.class, "companyName");
  public static final Property<String> projectCompanyName = new Property(CurUser.class, "projectCompanyName");
  public static final Property<String> profession = new Property(CurUser.class, "profession");
  public static final Property<String> projectProfession = new Property(CurUser.class, "projectProfession");
  public static final Property<String> department = new Property(CurUser.class, "department");
  public static final Property<Integer> status = new Property(CurUser.class, "status");
  public static final Property<Integer> friendStatus = new Property(CurUser.class, "friendStatus");
  public static final Property<String> message = new Property(CurUser.class, "message");
  public static final Property<String> createTime = new Property(CurUser.class, "createTime");
  public static final Property<String> initial = new Property(CurUser.class, "initial");
  /**
   * Boolean columns are stored as INTEGER 1 or 0. The binders convert them on the way in, and
   * loadFromCursor turns them back, reading a missing or NULL value as false.
   */
  public static final Property<Boolean> isPrivateMobile = new Property(CurUser.class, "isPrivateMobile");
  public static final Property<Boolean> isPrivateEmail = new Property(CurUser.class, "isPrivateEmail");
  public static final Property<Boolean> isHrVisible = new Property(CurUser.class, "isHrVisible");
  /**
   * id is the only numeric key column. It is bound with bindNumberOrNull and read with an explicit
   * null default, so a NULL id round-trips as null.
   */
  public static final Property<Integer> id = new Property(CurUser.class, "id");
  public static final Property<String> userId = new Property(CurUser.class, "userId");
  public static final Property<String> projectId = new Property(CurUser.class, "projectId");
  public static final Property<String> grade = new Property(CurUser.class, "grade");
  public static final Property<String> mark = new Property(CurUser.class, "mark");
  public static final Property<String> birth = new Property(CurUser.class, "birth");
  public static final Property<String> company = new Property(CurUser.class, "company");
  public static final Property<String> job = new Property(CurUser.class, "job");
  public static final Property<String> city = new Property(CurUser.class, "city");
  public static final Property<String> jobNumber = new Property(CurUser.class, "jobNumber");
  public static final Property<String> workSite = new Property(CurUser.class, "workSite");
  public static final Property<String> followedStatus = new Property(CurUser.class, "followedStatus");
  public static final Property<String> licence = new Property(CurUser.class, "licence");
  public static final Property<String> unitName = new Property(CurUser.class, "unitName");
  public static final Property<Integer> gender = new Property(CurUser.class, "gender");
  public static final Property<String> accountType = new Property(CurUser.class, "accountType");
  public static final Property<String> expireDate = new Property(CurUser.class, "expireDate");
  public static final Property<Boolean> selectScale = new Property(CurUser.class, "selectScale");
  public static final Property<Boolean> isVerify = new Property(CurUser.class, "isVerify");

  /**
   * Holds all 40 columns in the same order as the INSERT column list and the placeholder indices
   * 1–40 used by the binders. Reordering this array alone would make it disagree with those
   * statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,contactId,companyId,fullName,enFullName,mobilePhone,email,avatar,companyName,projectCompanyName,profession,projectProfession,department,status,friendStatus,message,createTime,initial,isPrivateMobile,isPrivateEmail,isHrVisible,id,userId,projectId,grade,mark,birth,company,job,city,jobNumber,workSite,followedStatus,licence,unitName,gender,accountType,expireDate,selectScale,isVerify};

  public CurUser_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CurUser> getModelClass() {
    return CurUser.class;
  }

  /**
   * The backticks quote the name so it can be spliced into SQL as is; the fixed statement strings
   * below use the same quoted form.
   */
  @Override
  public final String getTableName() {
    return "`CurUser`";
  }

  @Override
  public final CurUser newInstance() {
    return new CurUser();
  }

  /**
   * Resolves a column name to its Property. quoteIfNeeded adds backticks to an unquoted name, so
   * both email and `email` reach the `email` case. A name spelled or cased differently, such as
   * Email, falls through to the default and throws.
   */
  @Override
  public final Property getProperty(String name) {
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`contactId`": {
        return contactId;
      }
      case "`companyId`": {
        return companyId;
      }
      case "`fullName`": {
        return fullName;
      }
      case "`enFullName`": {
        return enFullName;
      }
      case "`mobilePhone`": {
        return mobilePhone;
      }
      case "`email`": {
        return email;
      }
      case "`avatar`": {
        return avatar;
      }
      case "`companyName`": {
        return companyName;
      }
      case "`projectCompanyName`": {
        return projectCompanyName;
      }
      case "`profession`": {
        return profession;
      }
      case "`projectProfession`": {
        return projectProfession;
      }
      case "`department`": {
        return department;
      }
      case "`status`": {
        return status;
      }
      case "`friendStatus`": {
        return friendStatus;
      }
      case "`message`": {
        return message;
      }
      case "`createTime`": {
        return createTime;
      }
      case "`initial`": {
        return initial;
      }
      case "`isPrivateMobile`": {
        return isPrivateMobile;
      }
      case "`isPrivateEmail`": {
        return isPrivateEmail;
      }
      case "`isHrVisible`": {
        return isHrVisible;
      }
      case "`id`": {
        return id;
      }
      case "`userId`": {
        return userId;
      }
      case "`projectId`": {
        return projectId;
      }
      case "`grade`": {
        return grade;
      }
      case "`mark`": {
        return mark;
      }
      case "`birth`": {
        return birth;
      }
      case "`company`": {
        return company;
      }
      case "`job`": {
        return job;
      }
      case "`city`": {
        return city;
      }
      case "`jobNumber`": {
        return jobNumber;
      }
      case "`workSite`": {
        return workSite;
      }
      case "`followedStatus`": {
        return followedStatus;
      }
      case "`licence`": {
        return licence;
      }
      case "`unitName`": {
        return unitName;
      }
      case "`gender`": {
        return gender;
      }
      case "`accountType`": {
        return accountType;
      }
      case "`expireDate`": {
        return expireDate;
      }
      case "`selectScale`": {
        return selectScale;
      }
      case "`isVerify`": {
        return isVerify;
      }
      // Unknown names are rejected instead of returning null, so a caller that passes another
      // table's column fails at the lookup itself.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Returns the shared static array itself, not a copy, so the same instance is seen by every
   * caller.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Fills ContentValues for an insert, keyed by the backticked column names. Strings and numbers
   * are put as they are, while each boolean becomes 1 or 0 to match the INTEGER columns.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, CurUser model) {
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
    values.put("`id`", model.id);
    values.put("`userId`", model.userId);
    values.put("`projectId`", model.projectId);
    values.put("`grade`", model.grade);
    values.put("`mark`", model.mark);
    values.put("`birth`", model.birth);
    values.put("`company`", model.company);
    values.put("`job`", model.job);
    values.put("`city`", model.city);
    values.put("`jobNumber`", model.jobNumber);
    values.put("`workSite`", model.workSite);
    values.put("`followedStatus`", model.followedStatus);
    values.put("`licence`", model.licence);
    values.put("`unitName`", model.unitName);
    values.put("`gender`", model.gender);
    values.put("`accountType`", model.accountType);
    values.put("`expireDate`", model.expireDate);
    values.put("`selectScale`", model.selectScale ? 1 : 0);
    values.put("`isVerify`", model.isVerify ? 1 : 0);
  }

  /**
   * Binds the model into the placeholders of getCompiledStatementQuery. Placeholder n holds the
   * n-th column of that query, shifted by start: with start 0, curUserId goes to index 1 and
   * isVerify to 40; with start 40, they go to 41 and 80. A null string or null id is bound as SQL
   * NULL.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CurUser model,
      int start) {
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
    // status and friendStatus go through bindLong, which takes a primitive long, so they are bound
    // as plain numbers with no NULL branch; gender at 36 is handled the same way.
    statement.bindLong(14 + start, model.status);
    statement.bindLong(15 + start, model.friendStatus);
    statement.bindStringOrNull(16 + start, model.message);
    statement.bindStringOrNull(17 + start, model.createTime);
    statement.bindStringOrNull(18 + start, model.initial);
    // Booleans are bound as 1L or 0L, the same encoding bindToInsertValues uses for ContentValues.
    statement.bindLong(19 + start, model.isPrivateMobile ? 1L : 0L);
    statement.bindLong(20 + start, model.isPrivateEmail ? 1L : 0L);
    statement.bindLong(21 + start, model.isHrVisible ? 1L : 0L);
    statement.bindNumberOrNull(22 + start, model.id);
    statement.bindStringOrNull(23 + start, model.userId);
    statement.bindStringOrNull(24 + start, model.projectId);
    statement.bindStringOrNull(25 + start, model.grade);
    statement.bindStringOrNull(26 + start, model.mark);
    statement.bindStringOrNull(27 + start, model.birth);
    statement.bindStringOrNull(28 + start, model.company);
    statement.bindStringOrNull(29 + start, model.job);
    statement.bindStringOrNull(30 + start, model.city);
    statement.bindStringOrNull(31 + start, model.jobNumber);
    statement.bindStringOrNull(32 + start, model.workSite);
    statement.bindStringOrNull(33 + start, model.followedStatus);
    statement.bindStringOrNull(34 + start, model.licence);
    statement.bindStringOrNull(35 + start, model.unitName);
    statement.bindLong(36 + start, model.gender);
    statement.bindStringOrNull(37 + start, model.accountType);
    statement.bindStringOrNull(38 + start, model.expireDate);
    statement.bindLong(39 + start, model.selectScale ? 1L : 0L);
    statement.bindLong(40 + start, model.isVerify ? 1L : 0L);
  }

  /**
   * Fills the UPDATE from getUpdateStatementQuery. Indices 1–40 are the SET values in column
   * order, then 41–44 repeat the four key fields for the WHERE clause. Because the SET list writes
   * the key columns from the same model fields, the matched row keeps its key values.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CurUser model) {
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
    statement.bindNumberOrNull(22, model.id);
    statement.bindStringOrNull(23, model.userId);
    statement.bindStringOrNull(24, model.projectId);
    statement.bindStringOrNull(25, model.grade);
    statement.bindStringOrNull(26, model.mark);
    statement.bindStringOrNull(27, model.birth);
    statement.bindStringOrNull(28, model.company);
    statement.bindStringOrNull(29, model.job);
    statement.bindStringOrNull(30, model.city);
    statement.bindStringOrNull(31, model.jobNumber);
    statement.bindStringOrNull(32, model.workSite);
    statement.bindStringOrNull(33, model.followedStatus);
    statement.bindStringOrNull(34, model.licence);
    statement.bindStringOrNull(35, model.unitName);
    statement.bindLong(36, model.gender);
    statement.bindStringOrNull(37, model.accountType);
    statement.bindStringOrNull(38, model.expireDate);
    statement.bindLong(39, model.selectScale ? 1L : 0L);
    statement.bindLong(40, model.isVerify ? 1L : 0L);
    // The WHERE values must follow the order curUserId, contactId, companyId, id. That is the
    // order of getPrimaryConditionClause, the DELETE query and the table's PRIMARY KEY.
    statement.bindStringOrNull(41, model.curUserId);
    statement.bindStringOrNull(42, model.contactId);
    statement.bindStringOrNull(43, model.companyId);
    statement.bindNumberOrNull(44, model.id);
  }

  /**
   * Binds only the four key fields, in the order the DELETE query lists them; no other column
   * affects which row is removed.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CurUser model) {
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.contactId);
    statement.bindStringOrNull(3, model.companyId);
    statement.bindNumberOrNull(4, model.id);
  }

  /**
   * INSERT with 40 placeholders, one per column, in the same order as ALL_COLUMN_PROPERTIES;
   * bindToInsertStatement fills them.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CurUser`(`curUserId`,`contactId`,`companyId`,`fullName`,`enFullName`,`mobilePhone`,`email`,`avatar`,`companyName`,`projectCompanyName`,`profession`,`projectProfession`,`department`,`status`,`friendStatus`,`message`,`createTime`,`initial`,`isPrivateMobile`,`isPrivateEmail`,`isHrVisible`,`id`,`userId`,`projectId`,`grade`,`mark`,`birth`,`company`,`job`,`city`,`jobNumber`,`workSite`,`followedStatus`,`licence`,`unitName`,`gender`,`accountType`,`expireDate`,`selectScale`,`isVerify`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Paired with bindToUpdateStatement: 40 SET placeholders followed by 4 WHERE placeholders, 44 in
   * all.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CurUser` SET `curUserId`=?,`contactId`=?,`companyId`=?,`fullName`=?,`enFullName`=?,`mobilePhone`=?,`email`=?,`avatar`=?,`companyName`=?,`projectCompanyName`=?,`profession`=?,`projectProfession`=?,`department`=?,`status`=?,`friendStatus`=?,`message`=?,`createTime`=?,`initial`=?,`isPrivateMobile`=?,`isPrivateEmail`=?,`isHrVisible`=?,`id`=?,`userId`=?,`projectId`=?,`grade`=?,`mark`=?,`birth`=?,`company`=?,`job`=?,`city`=?,`jobNumber`=?,`workSite`=?,`followedStatus`=?,`licence`=?,`unitName`=?,`gender`=?,`accountType`=?,`expireDate`=?,`selectScale`=?,`isVerify`=? WHERE `curUserId`=? AND `contactId`=? AND `companyId`=? AND `id`=?";
  }

  /**
   * Paired with bindToDeleteStatement; a row is identified only by the full four-part key.
   */
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CurUser` WHERE `curUserId`=? AND `contactId`=? AND `companyId`=? AND `id`=?";
  }

  /**
   * IF NOT EXISTS lets this run against a database that already has the table without error,
   * though an existing table keeps its old columns. The composite PRIMARY KEY makes a row unique
   * by curUserId, contactId, companyId and id together, so two rows may share any three of them.
   * Strings map to TEXT, while ints and booleans map to INTEGER.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `CurUser`(`curUserId` TEXT, `contactId` TEXT, `companyId` TEXT, `fullName` TEXT, `enFullName` TEXT, `mobilePhone` TEXT, `email` TEXT, `avatar` TEXT, `companyName` TEXT, `projectCompanyName` TEXT, `profession` TEXT, `projectProfession` TEXT, `department` TEXT, `status` INTEGER, `friendStatus` INTEGER, `message` TEXT, `createTime` TEXT, `initial` TEXT, `isPrivateMobile` INTEGER, `isPrivateEmail` INTEGER, `isHrVisible` INTEGER, `id` INTEGER, `userId` TEXT, `projectId` TEXT, `grade` TEXT, `mark` TEXT, `birth` TEXT, `company` TEXT, `job` TEXT, `city` TEXT, `jobNumber` TEXT, `workSite` TEXT, `followedStatus` TEXT, `licence` TEXT, `unitName` TEXT, `gender` INTEGER, `accountType` TEXT, `expireDate` TEXT, `selectScale` INTEGER, `isVerify` INTEGER, PRIMARY KEY(`curUserId`, `contactId`, `companyId`, `id`))";
  }

  /**
   * Copies the current cursor row into an existing model. Every column is looked up by name, so
   * the cursor may list its columns in any order.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, CurUser model) {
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
    // Each boolean is read by index with an explicit check: an index of -1 means the cursor lacks
    // the column, and isNull covers a stored NULL. Either way the field is set to false, so a
    // value left from earlier use of this model is overwritten.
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
    // The two-argument form passes null as the default, so a missing or NULL id yields null
    // instead of a number.
    model.id = cursor.getIntOrDefault("id", null);
    model.userId = cursor.getStringOrDefault("userId");
    model.projectId = cursor.getStringOrDefault("projectId");
    model.grade = cursor.getStringOrDefault("grade");
    model.mark = cursor.getStringOrDefault("mark");
    model.birth = cursor.getStringOrDefault("birth");
    model.company = cursor.getStringOrDefault("company");
    model.job = cursor.getStringOrDefault("job");
    model.city = cursor.getStringOrDefault("city");
    model.jobNumber = cursor.getStringOrDefault("jobNumber");
    model.workSite = cursor.getStringOrDefault("workSite");
    model.followedStatus = cursor.getStringOrDefault("followedStatus");
    model.licence = cursor.getStringOrDefault("licence");
    model.unitName = cursor.getStringOrDefault("unitName");
    model.gender = cursor.getIntOrDefault("gender");
    model.accountType = cursor.getStringOrDefault("accountType");
    model.expireDate = cursor.getStringOrDefault("expireDate");
    int index_selectScale = cursor.getColumnIndex("selectScale");
    if(index_selectScale != -1 && !cursor.isNull(index_selectScale)) {
      model.selectScale = cursor.getBoolean(index_selectScale);
    } else {
      model.selectScale = false;
    }
    int index_isVerify = cursor.getColumnIndex("isVerify");
    if(index_isVerify != -1 && !cursor.isNull(index_isVerify)) {
      model.isVerify = cursor.getBoolean(index_isVerify);
    } else {
      model.isVerify = false;
    }
    // Both child-list getters run only after every column, including the four key fields, has been
    // assigned; their return values are not kept here.
    model.getJobs();
    model.getEducations();
  }

  /**
   * Counts rows matching the four-part key through the given wrapper. hasData reports whether that
   * count query found a match.
   */
  @Override
  public final boolean exists(CurUser model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(CurUser.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Builds curUserId = ? AND contactId = ? AND companyId = ? AND id = ? from the model. All four
   * terms are ANDed, so a model matching only part of the key selects nothing.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(CurUser model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(contactId.eq(model.contactId));
    clause.and(companyId.eq(model.companyId));
    clause.and(id.eq(model.id));
    return clause;
  }

  /**
   * Deletes the CurUser row first, then every Job and Education in the model's lists through their
   * own adapters, and finally clears both list fields. The returned flag reflects only the parent
   * delete; the child deletions run even when it is false, and their outcome is not reported.
   */
  @Override
  public final boolean delete(CurUser model) {
    boolean successful =  super.delete(model);
    if(model.getJobs() != null) {
      ModelAdapter<CurUser.Job> modelAdapter = FlowManager.getModelAdapter(CurUser.Job.class);
      modelAdapter.deleteAll(model.getJobs());
    }
    // The jobs field is set to null whether or not getJobs returned a list, so after delete the
    // model holds no job list either way; educations is cleared the same way below.
    model.jobs = null;
    if(model.getEducations() != null) {
      ModelAdapter<CurUser.Education> modelAdapter = FlowManager.getModelAdapter(CurUser.Education.class);
      modelAdapter.deleteAll(model.getEducations());
    }
    model.educations = null;
    return successful;
  }

  /**
   * Same steps as delete(model), but every delete uses the given wrapper, so parent and children
   * go through the caller's one connection.
   */
  @Override
  public final boolean delete(CurUser model, DatabaseWrapper wrapper) {
    boolean successful =  super.delete(model, wrapper);
    if(model.getJobs() != null) {
      ModelAdapter<CurUser.Job> modelAdapter = FlowManager.getModelAdapter(CurUser.Job.class);
      modelAdapter.deleteAll(model.getJobs(), wrapper);
    }
    model.jobs = null;
    if(model.getEducations() != null) {
      ModelAdapter<CurUser.Education> modelAdapter = FlowManager.getModelAdapter(CurUser.Education.class);
      modelAdapter.deleteAll(model.getEducations(), wrapper);
    }
    model.educations = null;
    return successful;
  }

  /**
   * Saves the CurUser row, then every job and education in the model's lists. Unlike delete, the
   * list fields are left in place. A null list skips that child type.
   */
  @Override
  public final boolean save(CurUser model) {
    boolean successful =  super.save(model);
    if(model.getJobs() != null) {
      ModelAdapter<CurUser.Job> modelAdapter = FlowManager.getModelAdapter(CurUser.Job.class);
      modelAdapter.saveAll(model.getJobs());
    }
    if(model.getEducations() != null) {
      ModelAdapter<CurUser.Education> modelAdapter = FlowManager.getModelAdapter(CurUser.Education.class);
      modelAdapter.saveAll(model.getEducations());
    }
    return successful;
  }

  /**
   * Returns the row id from inserting the CurUser row; the child inserts that follow do not change
   * it, and their results are discarded.
   */
  @Override
  public final long insert(CurUser model) {
    long rowId =  super.insert(model);
    if(model.getJobs() != null) {
      ModelAdapter<CurUser.Job> modelAdapter = FlowManager.getModelAdapter(CurUser.Job.class);
      modelAdapter.insertAll(model.getJobs());
    }
    if(model.getEducations() != null) {
      ModelAdapter<CurUser.Education> modelAdapter = FlowManager.getModelAdapter(CurUser.Education.class);
      modelAdapter.insertAll(model.getEducations());
    }
    return rowId;
  }

  /**
   * The boolean is the parent update's result only; the children are updated whether or not it
   * succeeded.
   */
  @Override
  public final boolean update(CurUser model) {
    boolean successful =  super.update(model);
    if(model.getJobs() != null) {
      ModelAdapter<CurUser.Job> modelAdapter = FlowManager.getModelAdapter(CurUser.Job.class);
      modelAdapter.updateAll(model.getJobs());
    }
    if(model.getEducations() != null) {
      ModelAdapter<CurUser.Education> modelAdapter = FlowManager.getModelAdapter(CurUser.Education.class);
      modelAdapter.updateAll(model.getEducations());
    }
    return successful;
  }

  /**
   * Wrapper variant of save: same order, with the wrapper passed to each child saveAll so all
   * writes share the caller's connection.
   */
  @Override
  public final boolean save(CurUser model, DatabaseWrapper wrapper) {
    boolean successful =  super.save(model, wrapper);
    if(model.getJobs() != null) {
      ModelAdapter<CurUser.Job> modelAdapter = FlowManager.getModelAdapter(CurUser.Job.class);
      modelAdapter.saveAll(model.getJobs(), wrapper);
    }
    if(model.getEducations() != null) {
      ModelAdapter<CurUser.Education> modelAdapter = FlowManager.getModelAdapter(CurUser.Education.class);
      modelAdapter.saveAll(model.getEducations(), wrapper);
    }
    return successful;
  }

  /**
   * Wrapper variant of insert; the parent's row id is returned after the children are inserted
   * through the same wrapper.
   */
  @Override
  public final long insert(CurUser model, DatabaseWrapper wrapper) {
    long rowId =  super.insert(model, wrapper);
    if(model.getJobs() != null) {
      ModelAdapter<CurUser.Job> modelAdapter = FlowManager.getModelAdapter(CurUser.Job.class);
      modelAdapter.insertAll(model.getJobs(), wrapper);
    }
    if(model.getEducations() != null) {
      ModelAdapter<CurUser.Education> modelAdapter = FlowManager.getModelAdapter(CurUser.Education.class);
      modelAdapter.insertAll(model.getEducations(), wrapper);
    }
    return rowId;
  }

  /**
   * Wrapper variant of update; like the others, it returns only the parent row's result.
   */
  @Override
  public final boolean update(CurUser model, DatabaseWrapper wrapper) {
    boolean successful =  super.update(model, wrapper);
    if(model.getJobs() != null) {
      ModelAdapter<CurUser.Job> modelAdapter = FlowManager.getModelAdapter(CurUser.Job.class);
      modelAdapter.updateAll(model.getJobs(), wrapper);
    }
    if(model.getEducations() != null) {
      ModelAdapter<CurUser.Education> modelAdapter = FlowManager.getModelAdapter(CurUser.Education.class);
      modelAdapter.updateAll(model.getEducations(), wrapper);
    }
    return successful;
  }
}
