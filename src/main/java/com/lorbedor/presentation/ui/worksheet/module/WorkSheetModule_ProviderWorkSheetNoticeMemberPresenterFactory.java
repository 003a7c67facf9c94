/*
 * Builds an IWorkSheetNoticeMemberPresenter by taking one WorksheetViewData from dataProvider and
 * handing it to WorkSheetModule.providerWorkSheetNoticeMemberPresenter. Each get repeats the
 * lookup and the module call, with no caching. Any sharing of presenters is decided by the module
 * or by scoping outside this class.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetNoticeMemberPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorkSheetNoticeMemberPresenter on every get call.
 */
public final class WorkSheetModule_ProviderWorkSheetNoticeMemberPresenterFactory implements Factory<IWorkSheetNoticeMemberPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    /**
     * These asserts apply only with assertions enabled. If they are skipped, a null argument makes
     * the first get throw instead.
     */
    public WorkSheetModule_ProviderWorkSheetNoticeMemberPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public IWorkSheetNoticeMemberPresenter get() {
        IWorkSheetNoticeMemberPresenter provided = module.providerWorkSheetNoticeMemberPresenter(dataProvider.get());
        // The module method's non-null contract is enforced here by throwing before a null could
        // be returned.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IWorkSheetNoticeMemberPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProviderWorkSheetNoticeMemberPresenterFactory(module, dataProvider);
    }
}
