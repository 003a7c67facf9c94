/*
 * Holds the module plus providers for knowledge, task, worksheet, APK and company view data, and
 * turns them into the web view presenter binding. Each get() draws one value from every provider
 * and passes all five to OtherModule.provideWebViewPresenter. That method builds a new presenter
 * each time, and the factory throws rather than return null. create() is the static way to build
 * the factory with the same arguments.
 */
package com.lorbedor.presentation.ui.other.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.other.presenter.IWebViewPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherModule_ProvideWebViewPresenterFactory
  implements Factory<IWebViewPresenter> {
  private final OtherModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public OtherModule_ProvideWebViewPresenterFactory(OtherModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<TaskViewData> taskViewDataProvider, Provider<WorksheetViewData> worksheetViewDataProvider, Provider<APKViewData> apkViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
    assert module != null;
    this.module = module;
    // These assertions only run when the JVM enables them. Otherwise a missing provider is stored
    // as null and fails only on the first get().
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
    assert worksheetViewDataProvider != null;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
    assert apkViewDataProvider != null;
    this.apkViewDataProvider = apkViewDataProvider;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IWebViewPresenter get() {  
    // Arguments go in the module method's order: knowledge, task, worksheet, APK, company. If any
    // provider throws, the call stops before a presenter is built.
    IWebViewPresenter provided = module.provideWebViewPresenter(knowledgeViewDataProvider.get(), taskViewDataProvider.get(), worksheetViewDataProvider.get(), apkViewDataProvider.get(), companyViewDataProvider.get());
    // This turns a null return into a NullPointerException at the point of supply rather than
    // later in the view.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IWebViewPresenter> create(OtherModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<TaskViewData> taskViewDataProvider, Provider<WorksheetViewData> worksheetViewDataProvider, Provider<APKViewData> apkViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
    return new OtherModule_ProvideWebViewPresenterFactory(module, knowledgeViewDataProvider, taskViewDataProvider, worksheetViewDataProvider, apkViewDataProvider, companyViewDataProvider);
  }
}
