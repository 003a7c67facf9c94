/*
 * Fills the injected fields of WorkflowProgressFragment from a BaseFragmentV2 injector and a
 * provider of IWorkflowDetailPresenter. That is the same presenter interface that
 * WorkflowDetailActivity_MembersInjector supplies. injectMembers rejects a null fragment with
 * NullPointerException, fills the inherited fields, then assigns mPresenter from one provider
 * call.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class WorkflowProgressFragment_MembersInjector
    implements MembersInjector<WorkflowProgressFragment> {

  private final MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentV2>
      supertypeInjector;

  private final Provider<IWorkflowDetailPresenter> mPresenterProvider;

  public WorkflowProgressFragment_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentV2> supertypeInjector,
      Provider<IWorkflowDetailPresenter> mPresenterProvider) {
    // These asserts run only when assertions are enabled, so callers must pass non-null arguments.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkflowProgressFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set before mPresenter on every call.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkflowProgressFragment> create(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentV2> supertypeInjector,
      Provider<IWorkflowDetailPresenter> mPresenterProvider) {
    return new WorkflowProgressFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
