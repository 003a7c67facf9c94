/*
 * Fills the injected fields of WorkflowDetailActivity from a BaseActivityV2 injector and a
 * provider of IWorkflowDetailPresenter, both passed to create or the constructor. On each
 * injectMembers call a null activity raises NullPointerException. Otherwise the base-class fields
 * are filled and mPresenter receives one value from the provider.
 */
package com.lorbedor.presentation.ui.workflow;

import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class WorkflowDetailActivity_MembersInjector
    implements MembersInjector<WorkflowDetailActivity> {

  private final MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2>
      supertypeInjector;

  private final Provider<IWorkflowDetailPresenter> mPresenterProvider;

  public WorkflowDetailActivity_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2> supertypeInjector,
      Provider<IWorkflowDetailPresenter> mPresenterProvider) {
    // Checked only when Java assertions are on; without them, a null argument is stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkflowDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // One get call per injection; the activity holds whatever instance the provider returns.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkflowDetailActivity> create(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2> supertypeInjector,
      Provider<IWorkflowDetailPresenter> mPresenterProvider) {
    return new WorkflowDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
