/*
 * Obtains an ISelectWorkSheetOptionPresenter by feeding the provided WorksheetViewData to
 * WorkSheetModule. Every get call repeats this lookup, so presenter identity across calls is
 * decided by the module method, not by this factory.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetOptionPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an ISelectWorkSheetOptionPresenter on every get call.
 */
public final class WorkSheetModule_ProvideISelectWorkSheetOptionPresenterFactory implements Factory<ISelectWorkSheetOptionPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    public WorkSheetModule_ProvideISelectWorkSheetOptionPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        // These assertions only run with assertions enabled. Without them, a null collaborator
        // fails inside get.
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public ISelectWorkSheetOptionPresenter get() {
        ISelectWorkSheetOptionPresenter provided = module.provideISelectWorkSheetOptionPresenter(dataProvider.get());
        // A null presenter is never returned; it becomes a NullPointerException at this point.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Thin wrapper around the constructor that returns the Factory interface type.
     */
    public static Factory<ISelectWorkSheetOptionPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProvideISelectWorkSheetOptionPresenterFactory(module, dataProvider);
    }
}
