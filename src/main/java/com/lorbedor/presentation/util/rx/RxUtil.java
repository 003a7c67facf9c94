package com.lorbedor.presentation.util.rx;

import android.os.Looper;
import android.support.annotation.StringRes;

import com.google.gson.Gson;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Transformers shared by the presenters: threading, error display, loading views and dialogs,
 * and a list cache kept in the user's preferences.
 * <p>
 * The common* transformers put the work on the io scheduler, deliver on the main thread and show
 * errors on the view; they differ in how the view shows the request is running.
 */
public class RxUtil {

    /**
     * A loading dialog shown by the *Delay transformers appears only if the request is still
     * running after this many milliseconds, so quick requests don't flash it.
     */
    private static final long LOADING_DELAY_MILLIS = 500;

    private RxUtil() {
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread.
     */
    public static <T> Observable.Transformer<T, T> applyAsySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Shows a failure on the view (closing a loading dialog first) and passes the error on, so the
     * subscriber's own onError still runs.
     */
    public static <T> Observable.Transformer<T, T> error(final IBaseView view) {
        return error(view, (String) null);
    }

    public static <T> Observable.Transformer<T, T> error(final IBaseView view, @StringRes final int defaultErrorTipRes) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable throwable) {
                        runOnMain(new Action0() {
                            @Override
                            public void call() {
                                view.hideLoadingDialog();
                                view.showError(throwable, defaultErrorTipRes);
                            }
                        });
                    }
                });
            }
        };
    }

    public static <T> Observable.Transformer<T, T> error(final IBaseView view, final String errorMessage) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable throwable) {
                        runOnMain(new Action0() {
                            @Override
                            public void call() {
                                view.hideLoadingDialog();
                                if (errorMessage == null) {
                                    view.showError(throwable);
                                } else {
                                    view.showError(throwable, errorMessage);
                                }
                            }
                        });
                    }
                });
            }
        };
    }

    /**
     * Shows the view's loading state from subscription until the stream ends or is unsubscribed.
     */
    public static <T> Observable.Transformer<T, T> loadingView(final IBaseView view) {
        return loading(new Action0() {
            @Override
            public void call() {
                view.showLoading();
            }
        }, new Action0() {
            @Override
            public void call() {
                view.hideLoading();
            }
        }, 0);
    }

    /**
     * Shows the view's loading dialog from subscription until the stream ends or is unsubscribed.
     */
    public static <T> Observable.Transformer<T, T> loadingDialog(final IBaseView view) {
        return loading(new Action0() {
            @Override
            public void call() {
                view.showLoadingDialog();
            }
        }, new Action0() {
            @Override
            public void call() {
                view.hideLoadingDialog();
            }
        }, 0);
    }

    /**
     * As loadingDialog, but the dialog may be cancelled by the user.
     */
    public static <T> Observable.Transformer<T, T> loadingCancelDialog(final IBaseView view) {
        return loading(new Action0() {
            @Override
            public void call() {
                view.showLoadingDialogCancel();
            }
        }, new Action0() {
            @Override
            public void call() {
                view.hideLoadingDialog();
            }
        }, 0);
    }

    /**
     * As loadingDialog, but the dialog appears only when the request outlasts the delay.
     */
    public static <T> Observable.Transformer<T, T> loadingDialogDelay(final IBaseView view) {
        return loading(new Action0() {
            @Override
            public void call() {
                view.showLoadingDialog();
            }
        }, new Action0() {
            @Override
            public void call() {
                view.hideLoadingDialog();
            }
        }, LOADING_DELAY_MILLIS);
    }

    /**
     * Background work with the loading view and error display.
     */
    public static <T> Observable.Transformer<T, T> common(final IBaseView view) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.compose(RxUtil.<T>applyAsySchedulers())
                        .compose(RxUtil.<T>loadingView(view))
                        .compose(RxUtil.<T>error(view));
            }
        };
    }

    /**
     * As common, with the loading view shown only when the request outlasts the delay.
     */
    public static <T> Observable.Transformer<T, T> commonDelay(final IBaseView view) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.compose(RxUtil.<T>applyAsySchedulers())
                        .compose(RxUtil.<T>loading(new Action0() {
                            @Override
                            public void call() {
                                view.showLoading();
                            }
                        }, new Action0() {
                            @Override
                            public void call() {
                                view.hideLoading();
                            }
                        }, LOADING_DELAY_MILLIS))
                        .compose(RxUtil.<T>error(view));
            }
        };
    }

    /**
     * Background work with the loading dialog and error display.
     */
    public static <T> Observable.Transformer<T, T> commonWithDialog(final IBaseView view) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.compose(RxUtil.<T>applyAsySchedulers())
                        .compose(RxUtil.<T>loadingDialog(view))
                        .compose(RxUtil.<T>error(view));
            }
        };
    }

    /**
     * As commonWithDialog, with the dialog shown only when the request outlasts the delay.
     */
    public static <T> Observable.Transformer<T, T> commonWithDialogDelay(final IBaseView view) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.compose(RxUtil.<T>applyAsySchedulers())
                        .compose(RxUtil.<T>loadingDialogDelay(view))
                        .compose(RxUtil.<T>error(view));
            }
        };
    }

    /**
     * Keeps the items of each emitted list that the predicate accepts.
     */
    public static <T> Observable.Transformer<List<T>, List<T>> filter(final Func1<T, Boolean> predicate) {
        return new Observable.Transformer<List<T>, List<T>>() {
            @Override
            public Observable<List<T>> call(Observable<List<T>> observable) {
                return observable.map(new Func1<List<T>, List<T>>() {
                    @Override
                    public List<T> call(List<T> list) {
                        return filter(list, predicate);
                    }
                });
            }
        };
    }

    /**
     * The items of the list that the predicate accepts, in their order; an empty list for null.
     */
    public static <T> List<T> filter(List<T> list, Func1<T, Boolean> predicate) {
        List<T> result = new ArrayList<>();
        if (list != null) {
            for (T t : list) {
                if (Boolean.TRUE.equals(predicate.call(t))) {
                    result.add(t);
                }
            }
        }
        return result;
    }

    /**
     * Counts down from the given time, emitting the remaining units once per unit, and completes
     * at zero.
     */
    public static Subscription countdown(final long time, TimeUnit unit, Observer<Integer> observer) {
        return Observable.interval(0, 1, unit)
                .take((int) time + 1)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long elapsed) {
                        return (int) (time - elapsed);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Caches a list in the signed-in user's preferences under the key. Before the request runs,
     * the cached list is handed to onCacheLoaded when isLoadCache says so; each list that arrives
     * is written when isCached says so, followed by onDataCached.
     */
    public static <T> Observable.Transformer<T, T> cacheList(final IBaseView view, final Class<?> cla,
                                                             final String key, final DataCacheInterface<T> cacheInterface) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                if (!cacheInterface.isLoadCache()) {
                                    return;
                                }
                                IPreferenceManager preferenceManager = view.util().preferenceManager();
                                @SuppressWarnings("unchecked")
                                final T cached = (T) preferenceManager.uGetJsonList(key, cla);
                                if (cached != null) {
                                    runOnMain(new Action0() {
                                        @Override
                                        public void call() {
                                            cacheInterface.onCacheLoaded(cached);
                                        }
                                    });
                                }
                            }
                        })
                        .doOnNext(new Action1<T>() {
                            @Override
                            public void call(T list) {
                                if (list != null && cacheInterface.isCached()) {
                                    view.util().preferenceManager().uPutJson(key, new Gson().toJson(list));
                                    cacheInterface.onDataCached();
                                }
                            }
                        });
            }
        };
    }

    /**
     * Decides, for one cacheList call, whether the list is read from and written to the cache.
     */
    public interface DataCacheInterface<T> {

        /**
         * Whether the list that arrives is written to the cache.
         */
        boolean isCached();

        /**
         * Whether the cached list is shown before the request returns.
         */
        boolean isLoadCache();

        void onCacheLoaded(T t);

        void onDataCached();
    }

    /**
     * Runs show when the stream is subscribed (after delayMillis, if it is still running then)
     * and hide once it ends or is unsubscribed; both on the main thread.
     */
    private static <T> Observable.Transformer<T, T> loading(final Action0 show, final Action0 hide, final long delayMillis) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                final Subscription[] pendingShow = new Subscription[1];
                return observable
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                if (delayMillis <= 0) {
                                    runOnMain(show);
                                } else {
                                    pendingShow[0] = AndroidSchedulers.mainThread().createWorker()
                                            .schedule(show, delayMillis, TimeUnit.MILLISECONDS);
                                }
                            }
                        })
                        .doOnUnsubscribe(new Action0() {
                            @Override
                            public void call() {
                                if (pendingShow[0] != null) {
                                    pendingShow[0].unsubscribe();
                                }
                                runOnMain(hide);
                            }
                        });
            }
        };
    }

    private static void runOnMain(Action0 action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.call();
        } else {
            AndroidSchedulers.mainThread().createWorker().schedule(action);
        }
    }
}
