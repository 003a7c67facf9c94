// Stands in for DBFlow 4.x (com.raizlabs.android.dbflow.structure.ModelAdapter): the base of the
// committed <Model>_Table adapters. They give the SQL and bind a model's fields; this class runs
// the writes on SQLite.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Collection;

public abstract class ModelAdapter<TModel> {

    private final DatabaseDefinition databaseDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition;
    }

    public abstract Class<TModel> getModelClass();

    /** The table name, quoted with backticks. */
    public abstract String getTableName();

    public abstract TModel newInstance();

    public abstract Property getProperty(String columnName);

    public abstract IProperty[] getAllColumnProperties();

    public abstract void bindToInsertValues(ContentValues values, TModel model);

    /** Binds the columns to parameters start + 1 onwards of the insert statement. */
    public abstract void bindToInsertStatement(DatabaseStatement statement, TModel model, int start);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, TModel model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, TModel model);

    public abstract String getCompiledStatementQuery();

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    public abstract String getCreationQuery();

    public abstract void loadFromCursor(FlowCursor cursor, TModel model);

    public abstract boolean exists(TModel model, DatabaseWrapper wrapper);

    public abstract OperatorGroup getPrimaryConditionClause(TModel model);

    /**
     * Saves the models this one refers to, before the row itself is written. A table without
     * foreign keys has none to save.
     */
    public void saveForeignKeys(TModel model, DatabaseWrapper wrapper) {
        // no foreign keys in this table
    }

    private DatabaseWrapper writable() {
        return databaseDefinition.getWritableDatabase();
    }

    // The variants with and without a wrapper each write only this row (an adapter that
    // overrides both adds its related rows in each), so neither calls the other.

    /** Updates the row with the model's key when there is one, otherwise inserts it. */
    public boolean save(TModel model) {
        return saveRow(model, writable());
    }

    public boolean save(TModel model, DatabaseWrapper wrapper) {
        return saveRow(model, wrapper);
    }

    /** The new row's id; an existing row with the same key makes it throw. */
    public long insert(TModel model) {
        return insertRow(model, writable());
    }

    public long insert(TModel model, DatabaseWrapper wrapper) {
        return insertRow(model, wrapper);
    }

    /** Whether a row with the model's key was there to update. */
    public boolean update(TModel model) {
        return updateRow(model, writable());
    }

    public boolean update(TModel model, DatabaseWrapper wrapper) {
        return updateRow(model, wrapper);
    }

    /** Whether a row with the model's key was there to delete. */
    public boolean delete(TModel model) {
        return deleteRow(model, writable());
    }

    public boolean delete(TModel model, DatabaseWrapper wrapper) {
        return deleteRow(model, wrapper);
    }

    public void saveAll(Collection<TModel> models) {
        saveAll(models, writable());
    }

    public void saveAll(Collection<TModel> models, DatabaseWrapper wrapper) {
        for (TModel model : models) {
            save(model, wrapper);
        }
    }

    public void insertAll(Collection<TModel> models) {
        insertAll(models, writable());
    }

    public void insertAll(Collection<TModel> models, DatabaseWrapper wrapper) {
        for (TModel model : models) {
            insert(model, wrapper);
        }
    }

    public void updateAll(Collection<TModel> models) {
        updateAll(models, writable());
    }

    public void updateAll(Collection<TModel> models, DatabaseWrapper wrapper) {
        for (TModel model : models) {
            update(model, wrapper);
        }
    }

    public void deleteAll(Collection<TModel> models) {
        deleteAll(models, writable());
    }

    public void deleteAll(Collection<TModel> models, DatabaseWrapper wrapper) {
        for (TModel model : models) {
            delete(model, wrapper);
        }
    }

    private boolean saveRow(TModel model, DatabaseWrapper wrapper) {
        if (exists(model, wrapper)) {
            return updateRow(model, wrapper);
        }
        return insertRow(model, wrapper) > -1;
    }

    private long insertRow(TModel model, DatabaseWrapper wrapper) {
        saveForeignKeys(model, wrapper);
        DatabaseStatement statement = wrapper.compileStatement(getCompiledStatementQuery());
        try {
            bindToInsertStatement(statement, model, 0);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    private boolean updateRow(TModel model, DatabaseWrapper wrapper) {
        saveForeignKeys(model, wrapper);
        DatabaseStatement statement = wrapper.compileStatement(getUpdateStatementQuery());
        try {
            bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() > 0;
        } finally {
            statement.close();
        }
    }

    private boolean deleteRow(TModel model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(getDeleteStatementQuery());
        try {
            bindToDeleteStatement(statement, model);
            return statement.executeUpdateDelete() > 0;
        } finally {
            statement.close();
        }
    }
}
