/*
 * Maps HomeApp to a DBFlow table named HomeApp keyed by appId, turning models into SQL bind values
 * and cursor rows back into models. Only nine columns are stored: projectId, appId, name, icon,
 * iconColor, iconUrl, isMarked, permissionType and projectName. A model built by newInstance() and
 * filled by loadFromCursor leaves every other field at its default, so isGoodsStatus stays true,
 * for example. The column order in ALL_COLUMN_PROPERTIES, the SQL strings and the bind methods
 * must stay aligned, because values are bound by position.
 */
package com.lorbedor.data.model.net.apk;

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

public final class HomeApp_Table extends ModelAdapter<HomeApp> {
  public static final Property<String> projectId = new Property<>(HomeApp.class,"projectId");

  public static final Property<String> appId = new Property<>(HomeApp.class,"appId");

  public static final Property<String> name = new Property<>(HomeApp.class,"name");

  public static final Property<String> icon = new Property<>(HomeApp.class,"icon");

  public static final Property<String> iconColor = new Property<>(HomeApp.class,"iconColor");

  public static final Property<String> iconUrl = new Property<>(HomeApp.class,"iconUrl");

  public static final Property<Boolean> isMarked = new Property<>(HomeApp.class,"isMarked");

  public static final Property<Integer> permissionType = new Property<>(HomeApp.class,"permissionType");

  public static final Property<String> projectName = new Property<>(HomeApp.class,"projectName");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = {projectId,appId,name,icon,iconColor,iconUrl,isMarked,permissionType,projectName};

  public HomeApp_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<HomeApp> getModelClass() {
    return HomeApp.class;
  }

  @Override
  public final String getTableName() {
    return "`HomeApp`";
  }

  @Override
  public final HomeApp newInstance() {
    return new HomeApp();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quotes the name with backticks first when needed, so both appId and `appId` resolve to the
    // same Property; any other name throws IllegalArgumentException.
    switch(QueryBuilder.quoteIfNeeded(columnName)) {
      case "`projectId`": {
        return projectId;
      }
      case "`appId`": {
        return appId;
      }
      case "`name`": {
        return name;
      }
      case "`icon`": {
        return icon;
      }
      case "`iconColor`": {
        return iconColor;
      }
      case "`iconUrl`": {
        return iconUrl;
      }
      case "`isMarked`": {
        return isMarked;
      }
      case "`permissionType`": {
        return permissionType;
      }
      case "`projectName`": {
        return projectName;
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
  public final void bindToInsertValues(ContentValues values, HomeApp model) {
    // Booleans go in as 1 or 0 to fit the INTEGER column.
    values.put("`projectId`",model.projectId);
    values.put("`appId`",model.appId);
    values.put("`name`",model.name);
    values.put("`icon`",model.icon);
    values.put("`iconColor`",model.iconColor);
    values.put("`iconUrl`",model.iconUrl);
    values.put("`isMarked`",model.isMarked ? 1 : 0);
    values.put("`permissionType`",model.permissionType);
    values.put("`projectName`",model.projectName);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, HomeApp model, int start) {
    // Positions are offset by start so the caller can place these nine values after earlier
    // arguments; with start 0, projectId binds to 1 and projectName to 9, matching the column list
    // of getCompiledStatementQuery.
    statement.bindStringOrNull(start + 1,model.projectId);
    statement.bindStringOrNull(start + 2,model.appId);
    statement.bindStringOrNull(start + 3,model.name);
    statement.bindStringOrNull(start + 4,model.icon);
    statement.bindStringOrNull(start + 5,model.iconColor);
    statement.bindStringOrNull(start + 6,model.iconUrl);
    statement.bindLong(start + 7,model.isMarked ? 1L : 0L);
    statement.bindLong(start + 8,model.permissionType);
    statement.bindStringOrNull(start + 9,model.projectName);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, HomeApp model) {
    statement.bindStringOrNull(1,model.projectId);
    statement.bindStringOrNull(2,model.appId);
    statement.bindStringOrNull(3,model.name);
    statement.bindStringOrNull(4,model.icon);
    statement.bindStringOrNull(5,model.iconColor);
    statement.bindStringOrNull(6,model.iconUrl);
    statement.bindLong(7,model.isMarked ? 1L : 0L);
    statement.bindLong(8,model.permissionType);
    statement.bindStringOrNull(9,model.projectName);
    // The tenth placeholder is the WHERE appId=? of the update query, so the row is found by the
    // model's appId. The SET clause writes that same appId back, so this statement never changes
    // the key.
    statement.bindStringOrNull(10,model.appId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, HomeApp model) {
    // Fills the single placeholder of the delete query, which removes the row whose appId equals
    // the model's.
    statement.bindStringOrNull(1,model.appId);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `HomeApp`(`projectId`,`appId`,`name`,`icon`,`iconColor`,`iconUrl`,`isMarked`,`permissionType`,`projectName`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `HomeApp` SET `projectId`=?,`appId`=?,`name`=?,`icon`=?,`iconColor`=?,`iconUrl`=?,`isMarked`=?,`permissionType`=?,`projectName`=? WHERE `appId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `HomeApp` WHERE `appId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Booleans are stored as INTEGER 0 or 1, because SQLite has no boolean column type.
    return "CREATE TABLE IF NOT EXISTS `HomeApp`(`projectId` TEXT, `appId` TEXT, `name` TEXT, `icon` TEXT, `iconColor` TEXT, `iconUrl` TEXT, `isMarked` INTEGER, `permissionType` INTEGER, `projectName` TEXT, PRIMARY KEY(`appId`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, HomeApp model) {
    model.projectId = cursor.getStringOrDefault("projectId");
    model.appId = cursor.getStringOrDefault("appId");
    model.name = cursor.getStringOrDefault("name");
    model.icon = cursor.getStringOrDefault("icon");
    model.iconColor = cursor.getStringOrDefault("iconColor");
    model.iconUrl = cursor.getStringOrDefault("iconUrl");
    // isMarked is read through its column index so that a missing column (-1) or a NULL value
    // falls back to false instead of failing.
    int index_isMarked = cursor.getColumnIndex("isMarked");
    if(index_isMarked != -1 && !cursor.isNull(index_isMarked)) {
      model.isMarked = cursor.getBoolean(index_isMarked);
    } else {
      model.isMarked = false;
    }
    model.permissionType = cursor.getIntOrDefault("permissionType");
    model.projectName = cursor.getStringOrDefault("projectName");
  }

  @Override
  public final boolean exists(HomeApp model, DatabaseWrapper wrapper) {
    // Counts the rows that match getPrimaryConditionClause, which is the model's appId, in the
    // database behind the given wrapper.
    return SQLite.selectCountOf()
    .from(HomeApp.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(HomeApp model) {
    // Builds the appId condition that exists relies on; widening the key means adding clauses here
    // and in the update and delete queries.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(appId.eq(model.appId));
    return clause;
  }
}
