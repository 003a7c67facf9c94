/*
 * Assembles an IWorkSheetRecordTabPresenter from three provided inputs (a WorksheetViewData, an
 * APKViewData and a DiscussionViewData), which WorkSheetModule combines into the presenter. All
 * four collaborators are final and set once. Every get call reads the three providers in order,
 * then calls the module and checks its result for null.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordTabPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorkSheetRecordTabPresenter on every get call.
 */
public final class WorkSheetModule_ProvideIWorkSheetRecordTabPresenterFactory implements Factory<IWorkSheetRecordTabPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;
    private final Provider<APKViewData> apkViewDataProvider;
    private final Provider<DiscussionViewData> discussionViewDataProvider;

    public WorkSheetModule_ProvideIWorkSheetRecordTabPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider, Provider<DiscussionViewData> discussionViewDataProvider) {
        // The four assertions take effect only with assertions enabled. A null otherwise stays in
        // its field and surfaces as a NullPointerException in get.
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert apkViewDataProvider != null;
        this.apkViewDataProvider = apkViewDataProvider;
        assert discussionViewDataProvider != null;
        this.discussionViewDataProvider = discussionViewDataProvider;
    }

    @Override
    public IWorkSheetRecordTabPresenter get() {
        // Arguments evaluate left to right: worksheet, then APK, then discussion provider. If,
        // say, the APK provider throws, the discussion provider and the module are not called.
        IWorkSheetRecordTabPresenter provided = module.provideIWorkSheetRecordTabPresenter(dataProvider.get(), apkViewDataProvider.get(), discussionViewDataProvider.get());
        // The presenter must not be null, and a null here ends get with a NullPointerException.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static equivalent of the constructor; the three providers have distinct types, so a mix-up
     * in their order is caught at compile time.
     */
    public static Factory<IWorkSheetRecordTabPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider, Provider<DiscussionViewData> discussionViewDataProvider) {
        return new WorkSheetModule_ProvideIWorkSheetRecordTabPresenterFactory(module, dataProvider, apkViewDataProvider, discussionViewDataProvider);
    }
}
