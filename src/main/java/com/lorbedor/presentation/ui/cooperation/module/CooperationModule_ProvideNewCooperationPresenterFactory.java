/*
 * Supplies an INewCooperationPresenter by pulling an ApplicationViewData, a CurUserViewData and an
 * APKViewData from their providers and handing them, in that order, to
 * CooperationModule.provideNewCooperationPresenter. Each get call asks every provider afresh, so
 * whether instances are shared depends on how those providers are scoped. The constructor stores
 * the module and providers, checking each with assert, which has no effect unless assertions are
 * enabled at runtime.
 */
package com.lorbedor.presentation.ui.cooperation.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CooperationModule_ProvideNewCooperationPresenterFactory implements Factory<INewCooperationPresenter> {
    private final CooperationModule module;
    private final Provider<ApplicationViewData> applicationViewDataProvider;
    private final Provider<CurUserViewData> curUserViewDataProvider;
    private final Provider<APKViewData> apkViewDataProvider;
    public CooperationModule_ProvideNewCooperationPresenterFactory(CooperationModule module,
                                                                   Provider<ApplicationViewData> applicationViewDataProvider, Provider<CurUserViewData> curUserViewDataProvider,
                                                                   Provider<APKViewData> apkViewDataProvider) {
        // These null checks guard only in assertion-enabled runs; otherwise a null provider
        // surfaces later as a NullPointerException inside get.
        assert module != null;
        this.module = module;
        assert applicationViewDataProvider != null;
        this.applicationViewDataProvider = applicationViewDataProvider;
        assert curUserViewDataProvider != null;
        this.curUserViewDataProvider = curUserViewDataProvider;
        assert apkViewDataProvider != null;
        this.apkViewDataProvider = apkViewDataProvider;
    }
    @Override
    public INewCooperationPresenter get() {
        INewCooperationPresenter provided = module.provideNewCooperationPresenter(applicationViewDataProvider.get(), curUserViewDataProvider.get(), apkViewDataProvider.get());
        // Rejects a null result so callers never receive null from this non-@Nullable binding.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Builds a factory taking arguments in the same order as the constructor.
     */
    public static Factory<INewCooperationPresenter> create(CooperationModule module,
                                                           Provider<ApplicationViewData> applicationViewDataProvider, Provider<CurUserViewData> curUserViewDataProvider,
                                                           Provider<APKViewData> apkViewDataProvider) {
        return new CooperationModule_ProvideNewCooperationPresenterFactory(module, applicationViewDataProvider, curUserViewDataProvider, apkViewDataProvider);
    }
}
