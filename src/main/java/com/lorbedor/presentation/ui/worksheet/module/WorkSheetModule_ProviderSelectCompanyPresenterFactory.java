/*
 * Supplies an ISelectCompanyPresenter; unlike most worksheet factories here, its one input is a
 * CompanyViewData rather than worksheet data. get pulls that value from companyViewDataProvider,
 * hands it to WorkSheetModule.providerSelectCompanyPresenter and returns the result after a null
 * check. No result is kept between calls.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectCompanyPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an ISelectCompanyPresenter on every get call.
 */
public final class WorkSheetModule_ProviderSelectCompanyPresenterFactory implements Factory<ISelectCompanyPresenter> {
    private final WorkSheetModule module;
    private final Provider<CompanyViewData> companyViewDataProvider;

    /**
     * These asserts run only with assertions enabled. A null otherwise passes silently and fails
     * on the first get.
     */
    public WorkSheetModule_ProviderSelectCompanyPresenterFactory(WorkSheetModule module, Provider<CompanyViewData> companyViewDataProvider) {
        assert module != null;
        this.module = module;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
    }

    @Override
    public ISelectCompanyPresenter get() {
        ISelectCompanyPresenter provided = module.providerSelectCompanyPresenter(companyViewDataProvider.get());
        // A null result is converted into an exception so that a non-null presenter is the only
        // possible return value.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ISelectCompanyPresenter> create(WorkSheetModule module, Provider<CompanyViewData> companyViewDataProvider) {
        return new WorkSheetModule_ProviderSelectCompanyPresenterFactory(module, companyViewDataProvider);
    }
}
