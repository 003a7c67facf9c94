/*
 * Keeps the DbHelper it is given as the role data source; the interface it implements declares no
 * methods.
 */
package com.lorbedor.data.cache.db.role;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.role.IRoleDataSources;

public class RoleDataSourceDb implements IRoleDataSources {
    DbHelper mDbHelper;

    public RoleDataSourceDb(DbHelper dbHelper) {
        mDbHelper = dbHelper;
    }
}
