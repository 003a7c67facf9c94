// Stands in for DBFlow 4.x (com.raizlabs.android.dbflow.config.DatabaseDefinition): one SQLite
// database file of the app, its tables made from their adapters' creation queries.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DatabaseDefinition {

    private final SQLiteOpenHelper openHelper;
    private final Set<String> createdTables = ConcurrentHashMap.newKeySet();
    private DatabaseWrapper wrapper;

    DatabaseDefinition(Context context, String databaseName, int version) {
        this.openHelper = new SQLiteOpenHelper(context, databaseName + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // A new file: every table is made again on its first use.
                createdTables.clear();
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Tables the new version adds are made on their first use (CREATE TABLE IF NOT
                // EXISTS); existing rows stay.
                createdTables.clear();
            }
        };
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (wrapper == null) {
            wrapper = new DatabaseWrapper(openHelper.getWritableDatabase());
        }
        return wrapper;
    }

    /**
     * Runs the adapter's CREATE TABLE IF NOT EXISTS once per opened database. No lock is held
     * meanwhile, so a thread waiting here for another's transaction blocks nobody else.
     */
    void createTable(ModelAdapter<?> adapter) {
        String table = adapter.getTableName();
        if (!createdTables.contains(table)) {
            getWritableDatabase().execSQL(adapter.getCreationQuery());
            createdTables.add(table);
        }
    }

    /**
     * Runs the transaction on the writable database: everything it writes is kept when it
     * returns, and rolled back when it throws (the exception is passed on).
     */
    public void executeTransaction(ITransaction transaction) {
        DatabaseWrapper database = getWritableDatabase();
        database.beginTransaction();
        try {
            transaction.execute(database);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    synchronized void close() {
        openHelper.close();
        wrapper = null;
        createdTables.clear();
    }
}
