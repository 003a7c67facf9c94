/*
 * Assembles INewTaskDetailCheckListPresenter objects from three inputs held as providers: task,
 * company and knowledge view data. Each get draws one value from every provider, in that order,
 * and passes them to TaskModule's provideNewTaskDetailCheckListPresenter, returning the result
 * only if it is not null. The module and the three providers are fixed at construction, through
 * the constructor or create.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideNewTaskDetailCheckListPresenterFactory implements Factory<INewTaskDetailCheckListPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  /**
   * All four arguments are checked by asserts, which run only when assertions are enabled; a null
   * that slips past fails on the first get.
   */
  public TaskModule_ProvideNewTaskDetailCheckListPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider, Provider<KnowledgeViewData> knowledgeViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public INewTaskDetailCheckListPresenter get() {  
    // The providers are read on every call, so whether values are fresh or shared follows each
    // provider's own behaviour.
    INewTaskDetailCheckListPresenter provided = module.provideNewTaskDetailCheckListPresenter(taskViewDataProvider.get(), companyViewDataProvider.get(), knowledgeViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<INewTaskDetailCheckListPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider, Provider<KnowledgeViewData> knowledgeViewDataProvider) {  
    return new TaskModule_ProvideNewTaskDetailCheckListPresenterFactory(module, taskViewDataProvider, companyViewDataProvider, knowledgeViewDataProvider);
  }
}
