/*
 * Yields an IWidgetSelectAppPresenter by taking a WorksheetViewData and an APKViewData from their
 * providers and giving both to WorkSheetModule. The two providers are independent, and get
 * consults each once per call, in declaration order, before the module method runs.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.widget.presenter.IWidgetSelectAppPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWidgetSelectAppPresenter on every get call.
 */
public final class WorkSheetModule_ProvideIWidgetSelectAppPresenterFactory implements Factory<IWidgetSelectAppPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;
    private final Provider<APKViewData> apkViewDataProvider;

    public WorkSheetModule_ProvideIWidgetSelectAppPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider) {
        // The three assertions take effect only with assertions enabled. A null slipping past them
        // breaks the next get call.
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert apkViewDataProvider != null;
        this.apkViewDataProvider = apkViewDataProvider;
    }

    @Override
    public IWidgetSelectAppPresenter get() {
        // Left-to-right evaluation means the worksheet provider runs before the APK provider. An
        // exception in either skips the module call.
        IWidgetSelectAppPresenter provided = module.provideIWidgetSelectAppPresenter(dataProvider.get(), apkViewDataProvider.get());
        // A null from the module is rejected, so get either returns a presenter or throws.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static alias of the constructor taking the same three arguments in the same order.
     */
    public static Factory<IWidgetSelectAppPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider) {
        return new WorkSheetModule_ProvideIWidgetSelectAppPresenterFactory(module, dataProvider, apkViewDataProvider);
    }
}
