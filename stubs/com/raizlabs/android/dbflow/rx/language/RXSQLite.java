// Stands in for DBFlow 4.x RX support (com.raizlabs.android.dbflow.rx.language.RXSQLite, RxJava 1):
// runs a query when the returned Single is subscribed to.
package com.raizlabs.android.dbflow.rx.language;

import com.raizlabs.android.dbflow.sql.language.Where;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Single;

public class RXSQLite {

    public static <T> RXQueriable<T> rx(Where<T> query) {
        return new RXQueriable<>(query);
    }

    public static class RXQueriable<T> {

        private final Where<T> query;

        RXQueriable(Where<T> query) {
            this.query = query;
        }

        public Single<List<T>> queryList() {
            return Single.fromCallable(new Callable<List<T>>() {
                @Override
                public List<T> call() {
                    return query.queryList();
                }
            });
        }

        /** Emits the first matching row, or null when none matches. */
        public Single<T> querySingle() {
            return Single.fromCallable(new Callable<T>() {
                @Override
                public T call() {
                    return query.querySingle();
                }
            });
        }

        public Single<Long> count() {
            return Single.fromCallable(new Callable<Long>() {
                @Override
                public Long call() {
                    return query.count();
                }
            });
        }
    }
}
