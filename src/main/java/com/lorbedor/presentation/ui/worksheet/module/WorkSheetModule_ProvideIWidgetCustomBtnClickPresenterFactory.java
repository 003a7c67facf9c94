/*
 * Hands WorkSheetModule the WorksheetViewData from its provider and returns the
 * IWidgetCustomBtnClickPresenter the module makes from it. The factory holds only the module and
 * the provider and caches nothing, so each get runs the module method again.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.widget.presenter.IWidgetCustomBtnClickPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWidgetCustomBtnClickPresenter on every get call.
 */
public final class WorkSheetModule_ProvideIWidgetCustomBtnClickPresenterFactory implements Factory<IWidgetCustomBtnClickPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    public WorkSheetModule_ProvideIWidgetCustomBtnClickPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        // The assert-based checks depend on runtime assertion settings and are not a guaranteed
        // guard.
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public IWidgetCustomBtnClickPresenter get() {
        // The provider's value is fetched fresh for this call and passed straight through. This
        // factory does not keep it.
        IWidgetCustomBtnClickPresenter provided = module.provideIWidgetCustomBtnClickPresenter(dataProvider.get());
        // Converts a null presenter into a NullPointerException, so widget code never receives
        // null from get.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Same effect as new, exposed as a Factory.
     */
    public static Factory<IWidgetCustomBtnClickPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProvideIWidgetCustomBtnClickPresenterFactory(module, dataProvider);
    }
}
