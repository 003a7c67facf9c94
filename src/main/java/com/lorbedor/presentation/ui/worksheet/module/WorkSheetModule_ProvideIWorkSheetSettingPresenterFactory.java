/*
 * Assembles the worksheet setting presenter: get reads a WorksheetViewData, an APKViewData and a
 * CompanyViewData from three providers and forwards them to the module in that order, returning
 * the presenter only if it is non-null. Nothing is cached, so each call repeats the lookups.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSettingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorkSheetSettingPresenter on every get call.
 */
public final class WorkSheetModule_ProvideIWorkSheetSettingPresenterFactory implements Factory<IWorkSheetSettingPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;
    private final Provider<APKViewData> apkViewDataProvider;
    /**
     * Despite its general name, this provider supplies the CompanyViewData that goes in as the
     * module's third argument.
     */
    private final Provider<CompanyViewData> viewDataProvider;

    /**
     * The asserts check each argument only when assertions are enabled.
     */
    public WorkSheetModule_ProvideIWorkSheetSettingPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider, Provider<CompanyViewData> viewDataProvider) {
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert apkViewDataProvider != null;
        this.apkViewDataProvider = apkViewDataProvider;
        assert viewDataProvider != null;
        this.viewDataProvider = viewDataProvider;
    }

    @Override
    public IWorkSheetSettingPresenter get() {
        // Arguments are evaluated left to right: worksheet data first, then APK data, then company
        // data; if an earlier provider throws, the later ones are not called.
        IWorkSheetSettingPresenter provided = module.provideIWorkSheetSettingPresenter(dataProvider.get(), apkViewDataProvider.get(), viewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IWorkSheetSettingPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider, Provider<CompanyViewData> viewDataProvider) {
        return new WorkSheetModule_ProvideIWorkSheetSettingPresenterFactory(module, dataProvider, apkViewDataProvider, viewDataProvider);
    }
}
