/*
 * A DBFlow migration that deletes rows from one model table while the database is upgraded.
 * Conditions added through where are joined with AND. migrate builds and runs the DELETE
 * statement. onPostMigrate then drops the conditions.
 */
package com.lorbedor.data.cache.db.migration;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.raizlabs.android.dbflow.sql.language.BaseQueriable;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class DeleteTableMigration<TModel> extends BaseMigration {

  private final Class<TModel> table; // required
  @Nullable private OperatorGroup whereOperatorGroup;

  public DeleteTableMigration(@NonNull Class<TModel> table) {
    this.table = table;
  }

  @NonNull
  public DeleteTableMigration<TModel> where(SQLOperator... columns) {
    // The condition group is created on first use, and later where calls add to it, so repeated
    // calls narrow the delete with AND.
    if (whereOperatorGroup == null) {
      this.whereOperatorGroup = OperatorGroup.nonGroupingClause();
    }
    whereOperatorGroup.andAll(columns);
    return this;
  }

  @Override
  public final void migrate(@NonNull DatabaseWrapper database) {
    getUpdateStatement().execute(database);
  }

  @CallSuper
  @Override
  public void onPostMigrate() {
    // Clearing the conditions after the migration keeps them from applying to any later use of
    // this instance.
    whereOperatorGroup = null;
  }

  @NonNull
  public BaseQueriable<TModel> getUpdateStatement() {
    return SQLite.delete(table)
        .where(whereOperatorGroup);
  }
}
