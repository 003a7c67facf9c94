/*
 * DBFlow ModelAdapter that maps AppSetting objects to the `AppSetting` SQLite table, one row per
 * curUserId. It supplies the column Property constants used in queries, the SQL text for create,
 * insert, update and delete, and binders that fill each statement's placeholders in that SQL's
 * column order. loadFromCursor copies a result row back into a model, and exists and
 * getPrimaryConditionClause match rows by the curUserId key.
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

public final class AppSetting_Table extends ModelAdapter<AppSetting> {
    /**
     * Primary Key
     *
     */
    public static final Property<String> curUserId = new Property(AppSetting.class, "curUserId");

    public static final Property<Integer> workflowBatchGetDataLimitCount = new Property(AppSetting.class, "workflowBatchGetDataLimitCount");

    public static final Property<Integer> worktableBatchOperateDataLimitCount = new Property(AppSetting.class, "worktableBatchOperateDataLimitCount");

    public static final Property<Integer> fileUploadLimitSize = new Property(AppSetting.class, "fileUploadLimitSize");

    public static final Property<String> downloadAppRedirectUrl = new Property(AppSetting.class, "downloadAppRedirectUrl");

    public static final Property<Boolean> onlyAdminCreateApp = new Property(AppSetting.class, "onlyAdminCreateApp");

    public static final Property<Boolean> hideDownloadApp = new Property(AppSetting.class, "hideDownloadApp");

    public static final Property<String> forbidSuites = new Property(AppSetting.class, "forbidSuites");

    public static final Property<String> createAppDicts = new Property(AppSetting.class, "createAppDicts");

    /**
     * Listed in the same order as the columns in the insert statement and the CREATE TABLE text.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,workflowBatchGetDataLimitCount,worktableBatchOperateDataLimitCount,fileUploadLimitSize,downloadAppRedirectUrl,onlyAdminCreateApp,hideDownloadApp,forbidSuites,createAppDicts};

    @Override
    public final Class<AppSetting> getModelClass() {
        return AppSetting.class;
    }

    @Override
    public final String getTableName() {
        return "`AppSetting`";
    }

    @Override
    public final AppSetting newInstance() {
        return new AppSetting();
    }

    public AppSetting_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);

    }

    @Override
    public final Property getProperty(String name) {
        // Quoting first lets both "fileUploadLimitSize" and "`fileUploadLimitSize`" reach the same
        // case; any name that is not a column of this table throws.
        String quoted = QueryBuilder.quoteIfNeeded(name);
        switch (quoted) {
            case "`curUserId`": {
                return curUserId;
            }
            case "`workflowBatchGetDataLimitCount`": {
                return workflowBatchGetDataLimitCount;
            }
            case "`worktableBatchOperateDataLimitCount`": {
                return worktableBatchOperateDataLimitCount;
            }
            case "`fileUploadLimitSize`": {
                return fileUploadLimitSize;
            }
            case "`downloadAppRedirectUrl`": {
                return downloadAppRedirectUrl;
            }
            case "`onlyAdminCreateApp`": {
                return onlyAdminCreateApp;
            }
            case "`hideDownloadApp`": {
                return hideDownloadApp;
            }
            case "`forbidSuites`": {
                return forbidSuites;
            }
            case "`createAppDicts`": {
                return createAppDicts;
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
    public final void bindToInsertValues(ContentValues values, AppSetting model) {
        // Column keys are backticked to match the quoted names in the SQL, and booleans are stored
        // as the integers 1 and 0.
        values.put("`curUserId`", model.curUserId);
        values.put("`workflowBatchGetDataLimitCount`", model.workflowBatchGetDataLimitCount);
        values.put("`worktableBatchOperateDataLimitCount`", model.worktableBatchOperateDataLimitCount);
        values.put("`fileUploadLimitSize`", model.fileUploadLimitSize);
        values.put("`downloadAppRedirectUrl`", model.downloadAppRedirectUrl);
        values.put("`onlyAdminCreateApp`", model.onlyAdminCreateApp ? 1 : 0);
        values.put("`hideDownloadApp`", model.hideDownloadApp ? 1 : 0);
        values.put("`forbidSuites`", model.forbidSuites);
        values.put("`createAppDicts`", model.createAppDicts);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, AppSetting model, int start) {
        // The start offset shifts every index, so the nine values can follow other bound
        // parameters; with start 0, curUserId goes to placeholder 1 and createAppDicts to 9,
        // matching getCompiledStatementQuery.
        statement.bindStringOrNull(1 + start, model.curUserId);
        statement.bindLong(2 + start, model.workflowBatchGetDataLimitCount);
        statement.bindLong(3 + start, model.worktableBatchOperateDataLimitCount);
        statement.bindLong(4 + start, model.fileUploadLimitSize);
        statement.bindStringOrNull(5 + start, model.downloadAppRedirectUrl);
        statement.bindLong(6 + start, model.onlyAdminCreateApp ? 1 : 0);
        statement.bindLong(7 + start, model.hideDownloadApp ? 1 : 0);
        statement.bindStringOrNull(8 + start, model.forbidSuites);
        statement.bindStringOrNull(9 + start, model.createAppDicts);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, AppSetting model) {
        // Placeholders 1 to 9 fill the SET list in getUpdateStatementQuery, and placeholder 10
        // fills its WHERE clause.
        statement.bindStringOrNull(1, model.curUserId);
        statement.bindLong(2, model.workflowBatchGetDataLimitCount);
        statement.bindLong(3, model.worktableBatchOperateDataLimitCount);
        statement.bindLong(4, model.fileUploadLimitSize);
        statement.bindStringOrNull(5, model.downloadAppRedirectUrl);
        statement.bindLong(6, model.onlyAdminCreateApp ? 1 : 0);
        statement.bindLong(7, model.hideDownloadApp ? 1 : 0);
        statement.bindStringOrNull(8, model.forbidSuites);
        statement.bindStringOrNull(9, model.createAppDicts);
        // The WHERE value is the model's current curUserId, so the update changes the row whose
        // key equals that id.
        statement.bindStringOrNull(10, model.curUserId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement,
                                            AppSetting model) {
        // Binds the single placeholder in getDeleteStatementQuery.
        statement.bindStringOrNull(1, model.curUserId);
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The column order here fixes the placeholder positions used by bindToInsertStatement.
        return "INSERT INTO `AppSetting`(`curUserId`,`workflowBatchGetDataLimitCount`,`worktableBatchOperateDataLimitCount`,`fileUploadLimitSize`,`downloadAppRedirectUrl`,`onlyAdminCreateApp`,`hideDownloadApp`,`forbidSuites`,`createAppDicts`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `AppSetting` SET `curUserId`=?,`workflowBatchGetDataLimitCount`=?,`worktableBatchOperateDataLimitCount`=?,`fileUploadLimitSize`=?,`downloadAppRedirectUrl`=?,`onlyAdminCreateApp`=?,`hideDownloadApp`=?,`forbidSuites`=?,`createAppDicts`=? WHERE `curUserId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `AppSetting` WHERE `curUserId`=?";
    }

    @Override
    public final String getCreationQuery() {
        // curUserId is declared TEXT and made the primary key, while the booleans are INTEGER
        // columns holding 1 or 0.
        return "CREATE TABLE IF NOT EXISTS `AppSetting`(`curUserId` TEXT, `workflowBatchGetDataLimitCount` INTEGER, `worktableBatchOperateDataLimitCount` INTEGER, `fileUploadLimitSize` INTEGER, `downloadAppRedirectUrl` TEXT, `onlyAdminCreateApp` INTEGER, `hideDownloadApp` INTEGER, `forbidSuites` TEXT, `createAppDicts` TEXT, PRIMARY KEY(`curUserId`))";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, AppSetting model) {
        // The OrDefault readers fall back to null for strings and 0 for ints when the column is
        // absent from the cursor or holds NULL.
        model.curUserId = cursor.getStringOrDefault("curUserId");
        model.workflowBatchGetDataLimitCount = cursor.getIntOrDefault("workflowBatchGetDataLimitCount");
        model.worktableBatchOperateDataLimitCount = cursor.getIntOrDefault("worktableBatchOperateDataLimitCount");
        model.fileUploadLimitSize = cursor.getIntOrDefault("fileUploadLimitSize");
        model.downloadAppRedirectUrl = cursor.getStringOrDefault("downloadAppRedirectUrl");
        int index_onlyAdminCreateApp = cursor.getColumnIndex("onlyAdminCreateApp");
        // An index of -1 means the cursor does not include the column; both that and a NULL value
        // give false.
        if (index_onlyAdminCreateApp != -1 && !cursor.isNull(index_onlyAdminCreateApp)) {
            model.onlyAdminCreateApp = cursor.getBoolean(index_onlyAdminCreateApp);
        } else {
            model.onlyAdminCreateApp = false;
        }
        int index_hideDownloadApp = cursor.getColumnIndex("hideDownloadApp");
        // Same rule as above: a missing or NULL column leaves the flag false.
        if (index_hideDownloadApp != -1 && !cursor.isNull(index_hideDownloadApp)) {
            model.hideDownloadApp = cursor.getBoolean(index_hideDownloadApp);
        } else {
            model.hideDownloadApp = false;
        }
        model.forbidSuites = cursor.getStringOrDefault("forbidSuites");
        model.createAppDicts = cursor.getStringOrDefault("createAppDicts");
    }

    @Override
    public final boolean exists(AppSetting model, DatabaseWrapper wrapper) {
        // Counts rows that match the model's key and reports whether any were found.
        return SQLite.selectCountOf()
                .from(AppSetting.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(AppSetting model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Matches on the key alone, so two models with equal curUserId address the same row.
        clause.and(curUserId.eq(model.curUserId));
        return clause;
    }
}
