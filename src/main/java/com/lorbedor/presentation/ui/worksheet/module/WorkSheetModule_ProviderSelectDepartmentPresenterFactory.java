/*
 * Builds an ISelectDepartmentPresenter from two inputs, a CompanyViewData and a ContactViewData,
 * each pulled from its own provider on every get. Both values go to
 * WorkSheetModule.providerSelectDepartmentPresenter in that order. The module's result is
 * null-checked before it is returned, and nothing is cached, so repeated gets repeat both lookups
 * and the module call.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectDepartmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an ISelectDepartmentPresenter on every get call.
 */
public final class WorkSheetModule_ProviderSelectDepartmentPresenterFactory implements Factory<ISelectDepartmentPresenter> {
    private final WorkSheetModule module;
    private final Provider<CompanyViewData> companyViewDataProvider;
    private final Provider<ContactViewData> contactViewDataProvider;

    /**
     * Each argument is checked for null right before it is stored. The checks apply only under
     * enabled assertions, so without them a null provider fails in get.
     */
    public WorkSheetModule_ProviderSelectDepartmentPresenterFactory(WorkSheetModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<ContactViewData> contactViewDataProvider) {
        assert module != null;
        this.module = module;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
        assert contactViewDataProvider != null;
        this.contactViewDataProvider = contactViewDataProvider;
    }

    @Override
    public ISelectDepartmentPresenter get() {
        // Java evaluates arguments left to right, so the company provider is queried before the
        // contact provider. If the company lookup throws, the contact provider is never called.
        ISelectDepartmentPresenter provided = module.providerSelectDepartmentPresenter(companyViewDataProvider.get(), contactViewDataProvider.get());
        if (provided == null) {
            // This keeps the non-null guarantee of the provider method; callers of get never see
            // null.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ISelectDepartmentPresenter> create(WorkSheetModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<ContactViewData> contactViewDataProvider) {
        return new WorkSheetModule_ProviderSelectDepartmentPresenterFactory(module, companyViewDataProvider, contactViewDataProvider);
    }
}
