/*
 * Database side of the country code source, reading and rewriting the whole CountryCode table
 * through DbHelper.
 */
package com.lorbedor.data.cache.db.register;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.model.local.register.CountryCode;

import java.util.List;

import rx.Observable;

public class RegisterDataSourceDb implements IRegisterDataSource {
    DbHelper mDbHelper;

    public RegisterDataSourceDb(DbHelper dbHelper) {
        mDbHelper = dbHelper;
    }

    @Override
    public Observable<List<CountryCode>> getCountryCode() {
        return mDbHelper.select(CountryCode.class);
    }

    @Override
    public boolean saveCountryCode(List<CountryCode> countryCodes) {
        // Null returns false and keeps the stored codes.
        if (countryCodes == null) {
            return false;
        }
        // The list is stored whole: the fetched one replaces the old one.
        mDbHelper.delete(CountryCode.class);
        // The old rows are already deleted here, so if save fails the table is left empty; an
        // empty list clears it the same way.
        return mDbHelper.save(CountryCode.class, countryCodes);
    }
}
