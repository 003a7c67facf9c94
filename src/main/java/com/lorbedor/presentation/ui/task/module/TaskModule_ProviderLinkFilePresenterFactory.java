/*
 * Supplies ILinkFilePresenter instances by delegating to TaskModule.providerLinkFilePresenter. The
 * module and providers for KnowledgeViewData and TaskViewData are stored at construction. Each get
 * takes one value from each provider, knowledge data first, calls the module with both and refuses
 * a null result. Nothing is cached here, so sharing depends on the providers and the module.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ILinkFilePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ILinkFilePresenter, built from KnowledgeViewData and TaskViewData every time get is called.
 */
public final class TaskModule_ProviderLinkFilePresenterFactory implements Factory<ILinkFilePresenter> {
  private final TaskModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProviderLinkFilePresenterFactory(TaskModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<TaskViewData> taskViewDataProvider) {  
    // Enforced only with assertions enabled; otherwise a null module or provider goes unnoticed
    // until get.
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ILinkFilePresenter get() {  
    // Left-to-right evaluation requests knowledge data before task data, matching the module
    // method's parameter order.
    ILinkFilePresenter provided = module.providerLinkFilePresenter(knowledgeViewDataProvider.get(), taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ILinkFilePresenter> create(TaskModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskModule_ProviderLinkFilePresenterFactory(module, knowledgeViewDataProvider, taskViewDataProvider);
  }
}
