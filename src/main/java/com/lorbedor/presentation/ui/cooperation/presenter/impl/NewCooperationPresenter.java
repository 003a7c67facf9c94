/*
 * Drives the cooperation screen's three areas: recently installed apps, the reorderable card list
 * and the APK panel. initData first resolves recent apps from a cached JSON copy or the network,
 * then restores the APK panel from two preference entries. Card order is stored as a string of
 * integer types and rebuilt on demand by getSavedCards, falling back to Card.DEFAULT_ORDER. The
 * APK panel state lives in three flags: mHasOpenedApk mirrors the persisted first-load entry,
 * mLoadApkFailed is set by failed loads or by the view, and mIsLoadingApk brackets each getApkList
 * request.
 */
package com.lorbedor.presentation.ui.cooperation.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.data.model.net.apk.ApkOutData;
import com.lorbedor.data.model.net.app.ExtendedApp;
import com.lorbedor.data.model.net.app.RecentInstalledApps;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.cooperation.model.Card;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationPresenter;
import com.lorbedor.presentation.ui.cooperation.view.INewCooperationView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public class NewCooperationPresenter<T extends INewCooperationView> extends BasePresenter<T>
        implements INewCooperationPresenter {

    /**
     * Preference key for the last selected APK serialized as JSON, or an empty string when none is
     * selected.
     */
    public static final String PREFER_KEY_LAST_SELECT_APK = "last_select_apk";
    /**
     * Preference key recording whether the APK panel has been opened before; true means it has
     * already been opened.
     */
    public static final String PREFER_KEY_FIRST_LOAD_APK = "first_load_apk";

    private boolean mHasOpenedApk = false; // 是否打开过，注意 hasOpenedApk 与 mLoadApkFailed 的区别
    private boolean mLoadApkFailed = false; // 只是标识之前是否加载失败
    private boolean mIsLoadingApk = false; // 是否正在请求接口
    private ApplicationViewData mApplicationViewData;
    private final APKViewData mApkViewData;

    /**
     * Writes and reads RecentInstalledApps and ApkInfo as JSON. destroy sets it to null, so calls
     * that serialize or parse belong before destroy.
     */
    private Gson mGson;

    public NewCooperationPresenter(ApplicationViewData applicationViewData, APKViewData apkViewData) {
        mApplicationViewData = applicationViewData;
        mApkViewData = apkViewData;
        mGson = new Gson();
    }

    @Override
    public void initData() {
        initCard();
        initAPK();
    }

    private void initAPK(){
        // Defaults to false, so a fresh install shows the default APK view until
        // saveLoadedAPKStatus records the first open.
        mHasOpenedApk = util().preferenceManager().get(PREFER_KEY_FIRST_LOAD_APK, false);
        if(mHasOpenedApk){
            String apkStr = util().preferenceManager().get(PREFER_KEY_LAST_SELECT_APK, "");
            // An empty string means no APK was selected, which is what saveSelectApk stores for
            // null, so the panel opens without restoring a selection.
            if(!TextUtils.isEmpty(apkStr)) {
                ApkInfo apkInfo = mGson.fromJson(apkStr, ApkInfo.class);
                mView.showAPKLayout(apkInfo);
                mView.showAPKLayout();
            }else{
                mView.showAPKLayout();
            }
        }else{
            mView.showDefaultAPK();
        }
    }

    private void initCard(){
        // The cached copy is read when this chain is built, not when it is subscribed, and it is
        // null when nothing was stored.
        final Observable<RecentInstalledApps> cache = Observable.just(
                util().preferenceManager().uGetJson("recent_installed_apps", RecentInstalledApps.class))
                .onErrorReturn(new Func1<Throwable, RecentInstalledApps>() {
                    @Override
                    public RecentInstalledApps call(Throwable throwable) {
                        return null;
                    }
                });

        Observable<RecentInstalledApps> net = mApplicationViewData.getRecentInstalledApps()
                .doOnNext(new Action1<RecentInstalledApps>() {
                    @Override
                    public void call(RecentInstalledApps apps) {
                        // Only a non-null network result overwrites the cache, so an empty
                        // response keeps the previous copy.
                        if(apps != null){
                            util().preferenceManager().uPutJson("recent_installed_apps",
                                    mGson.toJson(apps));
                        }
                    }
                });

        // concat subscribes to net only after cache completes, and first stops at the first
        // non-null value, so a usable cache skips the network request. When both are null, first
        // signals an error, which shows the default apps.
        Observable.concat(cache, net)
                .first(new Func1<RecentInstalledApps, Boolean>() {
                    @Override
                    public Boolean call(RecentInstalledApps recentInstalledApps) {
                        return recentInstalledApps != null;
                    }
                })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<RecentInstalledApps>() {
                    @Override
                    public void onNext(RecentInstalledApps app) {
                        // Apps without an avatar are dropped. For example, three recent apps where
                        // one has an empty avatar show two, while app.count is passed unchanged.
                        // If none remain, onError shows the default apps.
                        if(app != null && app.isValid()){
                            List<ExtendedApp> validApps = new ArrayList<>();
                            for (ExtendedApp it: app.mRecentApps){
                                if(!TextUtils.isEmpty(it.avatar))
                                    validApps.add(it);
                            }
                            if(validApps.size() > 0){
                                mView.showRecentApps(validApps, app.count);
                                return;
                            }
                        }
                        onError(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showDefaultApps();
                    }
                });
    }

    @Override
    public List<Card> getSavedCards() {
        // Pairs the i-th default card with the i-th saved order and runs synchronously on the
        // calling thread through toBlocking. If fewer orders are saved than DEFAULT_ORDER has
        // entries, zip stops early, the size check fails and the default cards come back without
        // saved orders. A non-numeric entry fails Integer.valueOf and takes the same fallback.
        return Observable
                .zip(getDefaultCards(), getCardOrders(), new Func2<Card, Integer, Card>() {
                    @Override
                    public Card call(Card card, Integer integer) {
                        card.mOrder = integer;
                        return card;
                    }
                }).toList()
                .first(new Func1<List<Card>, Boolean>() {
                    @Override
                    public Boolean call(List<Card> cards) {
                        return cards.size() == Card.DEFAULT_ORDER.length;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<List<Card>>>() {
                    @Override
                    public Observable<List<Card>> call(Throwable throwable) {
                        return getDefaultCards().toList();
                    }
                })
                .toBlocking().first();

    }

    private Observable<Card> getDefaultCards(){
        return Observable.from(Card.DEFAULT_ORDER)
                .map(new Func1<Integer, Card>() {
                    @Override
                    public Card call(Integer integer) {
                        return Card.getCardByType(integer);
                    }
                });
    }

    private Observable<Integer> getCardOrders(){
        // Parses the string written by saveCardOrders, so both sides must keep CollectionUtil's
        // format.
        return Observable.just(util().preferenceManager().uGet("cooperation_cards_order_v2", ""))
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String sp) {
                        return Observable.from(CollectionUtil.getListFromString(sp));
                    }
                })
                .map(new Func1<String, Integer>() {
                    @Override
                    public Integer call(String s) {
                        return Integer.valueOf(s);
                    }
                });
    }

    @Override
    public void saveCardOrders(List<Integer> types) {
        // getSavedCards applies the saved order only when this list has as many entries as
        // DEFAULT_ORDER.
        final String strings = CollectionUtil.toString(types);
        util().preferenceManager().uPut("cooperation_cards_order_v2", strings);
    }

    @Override
    public void getApkList(final boolean showLoading, final String apkId) {
        mApkViewData.getApkList()
            .compose(RxUtil.applyAsySchedulers())
            .compose(bindToDestroyEvent())
            .doOnSubscribe(new Action0() {
                @Override
                public void call() {
                    mIsLoadingApk = true;
                    if(showLoading){
                        mView.showApkLoading();
                    }
                }
            })
            .doAfterTerminate(new Action0() {
                @Override
                public void call() {
                    mIsLoadingApk = false;
                    if(showLoading){
                        mView.hideApkLoading();
                    }
                }
            })
            .subscribe(new SimpleSubscriber<ApkOutData>(){
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }
                @Override
                public void onNext(ApkOutData apkOutData) {
                    // A success after a failure restores the panel: the default APK view if it was
                    // never opened, otherwise the APK layout. The failure flag is cleared only
                    // after rendering.
                    if(mLoadApkFailed) {
                        if (!mHasOpenedApk) {
                            mView.showDefaultAPK();
                        } else {
                            mView.showAPKLayout();
                        }
                    }

                    // A non-empty apkId picks the render overload that also receives the id.
                    if(!TextUtils.isEmpty(apkId))
                        mView.renderApkList(apkOutData, apkId);
                    else
                        mView.renderApkList(apkOutData);

                    mLoadApkFailed = false;
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // The failure is remembered so the next success restores the layout, and so
                    // saveLoadedAPKStatus does not show the layout over the error.
                    mLoadApkFailed = true;
                    mView.showLoadApkError(null);
                }
            });
    }

    @Override
    public void saveLoadedAPKStatus() {
        // Acts only while the panel is not yet marked as opened: it persists the flag and shows
        // the layout unless the last load failed. Later calls do nothing.
        if(!mHasOpenedApk) {
            util().preferenceManager().put(PREFER_KEY_FIRST_LOAD_APK, true);
            mHasOpenedApk = true;
            if(!mLoadApkFailed) {
                mView.showAPKLayout();
            }
        }
    }

    @Override
    public void saveSelectApk(ApkInfo apkInfo) {
        String apkStr = apkInfo != null ? mGson.toJson(apkInfo) : "";
        util().preferenceManager().put(PREFER_KEY_LAST_SELECT_APK, apkStr);
    }

    @Override
    public void setLoadFailedStatus(boolean bl) {
        // Lets the view set the failure flag directly, which changes what the next successful
        // getApkList and saveLoadedAPKStatus show.
        mLoadApkFailed = bl;
    }

    @Override
    public boolean hasOpenedApk() {
        return mHasOpenedApk;
    }

    @Override
    public void destroy(){
        super.destroy();
        mGson = null;
    }

}
