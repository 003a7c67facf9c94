/*
 * Provides an IWorkSheetPublicPresenter by handing the WorksheetViewData from its provider to
 * WorkSheetModule each time get is called. The factory keeps no state beyond the module and
 * provider references.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetPublicPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorkSheetPublicPresenter on every get call.
 */
public final class WorkSheetModule_ProvideIWorkSheetPublicPresenterFactory implements Factory<IWorkSheetPublicPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    public WorkSheetModule_ProvideIWorkSheetPublicPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        // These assertions guard the fields only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public IWorkSheetPublicPresenter get() {
        // The provider value is fetched anew for every call, not stored.
        IWorkSheetPublicPresenter provided = module.provideIWorkSheetPublicPresenter(dataProvider.get());
        // Rejects a null presenter with a NullPointerException, so get's result is always
        // non-null.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Same as the constructor, returned as a Factory.
     */
    public static Factory<IWorkSheetPublicPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProvideIWorkSheetPublicPresenterFactory(module, dataProvider);
    }
}
