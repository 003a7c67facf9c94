/*
 * Returns an IWorkSheetRelevanceSearchPresenter that WorkSheetModule makes from the
 * WorksheetViewData supplied by the provider. No result is cached, so each get triggers a fresh
 * provider read and module call.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRelevanceSearchPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorkSheetRelevanceSearchPresenter on every get call.
 */
public final class WorkSheetModule_ProvideIWorkSheetRelevanceSearchPresenterFactory implements Factory<IWorkSheetRelevanceSearchPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    public WorkSheetModule_ProvideIWorkSheetRelevanceSearchPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        // These checks exist only as assertions and are skipped when assertions are disabled.
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public IWorkSheetRelevanceSearchPresenter get() {
        // An exception from the provider or the module propagates unchanged to the caller of get.
        IWorkSheetRelevanceSearchPresenter provided = module.provideIWorkSheetRelevanceSearchPresenter(dataProvider.get());
        // This turns a null presenter into a NullPointerException so the caller always gets a
        // usable object.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Produces the same factory the constructor would.
     */
    public static Factory<IWorkSheetRelevanceSearchPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProvideIWorkSheetRelevanceSearchPresenterFactory(module, dataProvider);
    }
}
