/*
 * Supplies IAttachmentUploadPresenter instances to Dagger. On each get() it pulls one
 * TaskViewData, one KnowledgeViewData and one CompanyViewData from their providers and passes them
 * to ReactNativeModule.provideAttachmentUploadPresenter. The module and providers are fixed at
 * construction, so every call reuses the same sources. A null result from the module is turned
 * into an exception instead of being handed on.
 */
package com.lorbedor.presentation.ui.reactnative.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.reactnative.presenter.IAttachmentUploadPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactNativeModule_ProvideAttachmentUploadPresenterFactory implements Factory<IAttachmentUploadPresenter> {
  private final ReactNativeModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  /**
   * These asserts reject null arguments only when JVM assertions are enabled; otherwise the values
   * are stored unchecked.
   */
  public ReactNativeModule_ProvideAttachmentUploadPresenterFactory(ReactNativeModule module, Provider<TaskViewData> taskViewDataProvider, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override 
  public IAttachmentUploadPresenter get() {  
    // Each call asks the providers again, so whether the view-data objects are shared or new
    // depends on how those providers are scoped.
    IAttachmentUploadPresenter provided = module.provideAttachmentUploadPresenter(taskViewDataProvider.get(), knowledgeViewDataProvider.get(), companyViewDataProvider.get());
    // The provides method is not marked @Nullable, so a null presenter is reported right away as a
    // NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that returns a new factory wired to the given module and providers.
   */
  public static Factory<IAttachmentUploadPresenter> create(ReactNativeModule module, Provider<TaskViewData> taskViewDataProvider, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
    return new ReactNativeModule_ProvideAttachmentUploadPresenterFactory(module, taskViewDataProvider, knowledgeViewDataProvider, companyViewDataProvider);
  }
}
