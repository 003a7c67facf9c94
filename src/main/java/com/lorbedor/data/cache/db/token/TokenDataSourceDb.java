/*
 * Keeps the DbHelper it is given as the token data source; ITokenDataSource declares no methods to
 * implement.
 */
package com.lorbedor.data.cache.db.token;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.token.ITokenDataSource;

public class TokenDataSourceDb implements ITokenDataSource {
    DbHelper mDbHelper;

    public TokenDataSourceDb(DbHelper dbHelper) {
        mDbHelper = dbHelper;
    }
}
