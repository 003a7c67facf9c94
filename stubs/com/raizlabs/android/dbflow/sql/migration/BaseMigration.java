// Stands in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.migration.BaseMigration): a change made
// to the database when its version goes up.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public abstract class BaseMigration {

    public abstract void migrate(DatabaseWrapper database);

    /** Called after migrate, to let go of what the migration held. */
    public void onPostMigrate() {
        // nothing held here
    }
}
