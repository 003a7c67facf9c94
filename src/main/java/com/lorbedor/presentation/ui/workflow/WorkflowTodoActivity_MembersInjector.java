/*
 * Fills the injected fields of WorkflowTodoActivity using a BaseActivityV2 injector and a provider
 * of IWorkflowTodoPresenter, both kept in final fields. injectMembers first throws
 * NullPointerException for a null activity. It then fills the inherited part and assigns
 * mPresenter from a single provider call.
 */
package com.lorbedor.presentation.ui.workflow;

import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowTodoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class WorkflowTodoActivity_MembersInjector
    implements MembersInjector<WorkflowTodoActivity> {

  private final MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2>
      supertypeInjector;

  private final Provider<IWorkflowTodoPresenter> mPresenterProvider;

  public WorkflowTodoActivity_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2> supertypeInjector,
      Provider<IWorkflowTodoPresenter> mPresenterProvider) {
    // These asserts apply only when assertions are enabled, so a non-null argument is the caller's
    // duty.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkflowTodoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class injector runs before the presenter is assigned, so inherited fields are in
    // place first.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkflowTodoActivity> create(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2> supertypeInjector,
      Provider<IWorkflowTodoPresenter> mPresenterProvider) {
    return new WorkflowTodoActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
