/*
 * Loads the account's apps, groups them into company blocks and hands the view two lists. It also
 * fetches a token or a callback URL when the user opens one app. initData pulls AccountApps from
 * ApplicationViewData and flattens the personal and company groups into one list. It sorts each
 * group through classifyApps into two result lists and renders the pair. getAppToken and
 * getAppCallbackUrl each make one request and pass its result to the view: the first launches an
 * installed app, the second opens a web page.
 */
package com.lorbedor.presentation.ui.cooperation.presenter.impl;

import android.util.Pair;

import com.lorbedor.data.model.net.app.AccountApps;
import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.data.model.net.app.AppCallbackUrl;
import com.lorbedor.data.model.net.app.CompanyApps;
import com.lorbedor.data.model.net.app.ExtendedApp;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.IExtendAppsPresenter;
import com.lorbedor.presentation.ui.cooperation.view.IExtendAppsView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class ExtendAppsPresenter<T extends IExtendAppsView > extends BasePresenter<T>
        implements IExtendAppsPresenter {

    /**
     * Source of every request this presenter makes; it is set once in the constructor and shared
     * by all three entry points.
     */
    ApplicationViewData mApplicationViewData;

    public ExtendAppsPresenter(ApplicationViewData applicationViewData) {
        mApplicationViewData = applicationViewData;
    }

    @Override
    public void initData() {
        mApplicationViewData.getAccountApps()
                .map(new Func1<AccountApps, List<CompanyApps>>() {
                    @Override
                    public List<CompanyApps> call(AccountApps accountApps) {
                        // filterInvalid runs before the has-checks, so those checks see the
                        // account after its own filtering, not the raw response.
                        accountApps.filterInvalid();
                        List<CompanyApps> all = new ArrayList<>();
                        // Personal apps go first as one group built from personalApps. When both
                        // kinds exist, index 0 is the personal block and the company groups follow
                        // in the order received.
                        if (accountApps.hasPersonalApps()) {
                            all.add(new CompanyApps(accountApps.personalApps));
                        }
                        if(accountApps.hasCompanyApps()){
                            all.addAll(accountApps.companyApps);
                        }
                        return all;
                    }
                })
                .map(new Func1<List<CompanyApps>, Pair<List<CompanyApps>, List<CompanyApps>>>() {
                    @Override
                    public Pair<List<CompanyApps>, List<CompanyApps>> call(List<CompanyApps> all) {
                        List<CompanyApps> supports = new ArrayList<>();
                        List<CompanyApps> unSupports = new ArrayList<>();
                        for(CompanyApps companyApps: all){
                            // Each group may add at most one entry to each result list, and only
                            // when it has apps for that list.
                            classifyApps(companyApps, supports, unSupports);
                        }
                        return Pair.create(supports, unSupports);
                    }
                })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Pair<List<CompanyApps>, List<CompanyApps>>>() {
                    @Override
                    public void onNext(Pair<List<CompanyApps>, List<CompanyApps>> result) {
                        mView.renderApps(result.first, result.second);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any failure the view gets null for both lists rather than empty
                        // lists, so renderApps must accept null.
                        mView.renderApps(null, null);
                    }
                });
    }

    @Override
    public void getAppToken(String companyId, final String appKey, final String appPackage, final String appActivity) {
        // The view-data call takes appKey before companyId, the reverse of this method's parameter
        // order. Package and activity play no part in the request; they are captured to launch the
        // app once the token arrives.
        mApplicationViewData.getAppToken(appKey, companyId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<AppAuthEntity>() {
                    @Override
                    public void onNext(AppAuthEntity app) {
                        mView.openInstalledApp(app.accessToken, appPackage, appActivity);
                    }
                });
    }

    @Override
    public void getAppCallbackUrl(String companyId, String appKey) {
        // Same argument order as getAppToken; the returned url is handed unchanged to openWebApp.
        mApplicationViewData.getAppCallback(appKey, companyId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<AppCallbackUrl>() {
                    @Override
                    public void onNext(AppCallbackUrl app) {
                        mView.openWebApp(app.url);
                    }
                });
    }

    /**
     * Rebuilds each group as a new CompanyApps with a freshly built app list, so the view receives
     * new group objects rather than the ones from the response. A group is added only when its
     * list is non-empty, so a company with zero apps is dropped.
     */
    private void classifyApps(CompanyApps companyApps, List<CompanyApps> supportCompany, List<CompanyApps> unSupportCompany){
        List<ExtendedApp> supportApps = new ArrayList<>();
        List<ExtendedApp> unSupportApps = new ArrayList<>();

        for (ExtendedApp app: companyApps.apps){
            supportApps.add(app);
        }

        if(supportApps.size() > 0){
            supportCompany.add(new CompanyApps(companyApps, supportApps));
        }
        if(unSupportApps.size() > 0){
            unSupportCompany.add(new CompanyApps(companyApps, unSupportApps));
        }
    }
}
