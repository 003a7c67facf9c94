/*
 * Supplies an IExtendAppsPresenter by asking its provider for an ApplicationViewData each time get
 * runs and passing it to CooperationModule.provideExtendAppsPresenter. The constructor only stores
 * its arguments, with assert checks that run only when Java assertions are enabled.
 */
package com.lorbedor.presentation.ui.cooperation.module;

import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.presentation.ui.cooperation.presenter.IExtendAppsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CooperationModule_ProvideExtendAppsPresenterFactory implements Factory<IExtendAppsPresenter> {
    private final CooperationModule module;
    private final Provider<ApplicationViewData> applicationViewDataProvider;
    public CooperationModule_ProvideExtendAppsPresenterFactory(CooperationModule module, Provider<ApplicationViewData> applicationViewDataProvider) {
        assert module != null;
        this.module = module;
        assert applicationViewDataProvider != null;
        this.applicationViewDataProvider = applicationViewDataProvider;
    }
    @Override
    public IExtendAppsPresenter get() {
        IExtendAppsPresenter provided = module.provideExtendAppsPresenter(applicationViewDataProvider.get());
        // A null from the module is rejected with NullPointerException because the provider method
        // is not marked @Nullable.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static entry point that wraps the constructor with the same arguments.
     */
    public static Factory<IExtendAppsPresenter> create(CooperationModule module, Provider<ApplicationViewData> applicationViewDataProvider) {
        return new CooperationModule_ProvideExtendAppsPresenterFactory(module, applicationViewDataProvider);
    }
}
