/*
 * Stores and queries the locally cached HomeApp list through DbHelper. Writes replace the whole
 * table. Keyword lookups build raw SQL with single-quote escaping and return the helper's
 * observable, or a single null item when the keyword is empty.
 */
package com.lorbedor.data.cache.db.app;

import android.text.TextUtils;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeApp_Table;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppDataSource implements IAppDataSource {

    private final DbHelper mDbHelper;
    /**
     * Single-thread pool; the scheduler transformer below runs subscriptions on it while results
     * are delivered on the Android main thread.
     */
    private final ExecutorService mExecutor;

    public AppDataSource(DbHelper dbHelper) {
        mExecutor = Executors.newFixedThreadPool(1);
        mDbHelper = dbHelper;
    }

    @Override
    public boolean updateHomeApps(ArrayList<HomeApp> homeappArrayList) {
        // The table is cleared first so only the new list remains; the delete result is ignored
        // and the save result is returned.
        mDbHelper.delete(HomeApp.class);
        return mDbHelper.save(HomeApp.class, homeappArrayList);
    }

    @Override
    public Observable<List<HomeApp>> getHomeappFromLocal() {
        return mDbHelper.select(HomeApp.class);
    }

    @Override
    public Observable<List<HomeApp>> getHomeappFromLocal(String keyWords) {
        Observable<List<HomeApp>> ob;
        if (TextUtils.isEmpty(keyWords)) {
            // An empty or null keyword emits one null item instead of querying, so subscribers
            // must accept a null list.
            ob = Observable.just(null);
        } else {
            // Embedded quotes are doubled and the keyword is wrapped for a substring match, e.g.
            // O'Neil becomes '%O''Neil%'.
            String keyWordsParameter = "'%" + keyWords.replace("'", "''") + "%'";
            String sql = "SELECT * FROM HomeApp WHERE " + 
                    HomeApp_Table.name + " like " + keyWordsParameter;
            ob = mDbHelper.select(HomeApp.class, sql);
        }
        return ob;
    }

    @Override
    public Observable<List<HomeApp>> getHomeappFromLocalByCompanyId(String keyWords,
            String companyId) {
        Observable<List<HomeApp>> ob;
        if (TextUtils.isEmpty(keyWords)) {
            ob = Observable.just(null);
        } else {
            String keyWordsParameter = "'%" + keyWords.replace("'", "''") + "%'";
            // Same name match as above, further restricted to rows whose projectId equals the
            // quoted company id.
            String sql = "SELECT * FROM HomeApp WHERE " + 
                    HomeApp_Table.name + " like " + keyWordsParameter + " and " +
                    HomeApp_Table.projectId + " = " + quote(companyId);
            ob = mDbHelper.select(HomeApp.class, sql);
        }
        return ob;
    }

    /**
     * Quotes a value for raw SQL by doubling inner single quotes; a null value becomes the text
     * 'null' through String.valueOf.
     */
    private static String quote(String value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    private <T> Observable.Transformer<T, T> applyAsySchedulers() {
        return new Observable.Transformer<T, T>() {

            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.from(mExecutor));
            }
        };
    }

}
