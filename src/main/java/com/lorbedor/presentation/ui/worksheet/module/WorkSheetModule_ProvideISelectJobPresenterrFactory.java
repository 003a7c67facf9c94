/*
 * Creates an ISelectJobPresenter from a CompanyViewData. This is the only factory here that gets
 * no WorksheetViewData: get reads the company data provider and hands it to the module's
 * provideISelectJobPresenterr method.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectJobPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an ISelectJobPresenter on every get call.
 */
public final class WorkSheetModule_ProvideISelectJobPresenterrFactory implements Factory<ISelectJobPresenter> {
    private final WorkSheetModule module;
    private final Provider<CompanyViewData> dataProvider;

    public WorkSheetModule_ProvideISelectJobPresenterrFactory(WorkSheetModule module, Provider<CompanyViewData> dataProvider) {
        // The assertion is effective only under -ea, so a null module is otherwise detected only
        // when get runs.
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public ISelectJobPresenter get() {
        // The provider is called on every get, so changes in what it supplies reach each new
        // presenter.
        ISelectJobPresenter provided = module.provideISelectJobPresenterr(dataProvider.get());
        // A null return is refused with a NullPointerException instead of being handed to the
        // caller.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ISelectJobPresenter> create(WorkSheetModule module, Provider<CompanyViewData> dataProvider) {
        return new WorkSheetModule_ProvideISelectJobPresenterrFactory(module, dataProvider);
    }
}
