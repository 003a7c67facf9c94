/*
 * Fills the injected fields of WorkFlowToDoFilterFirstFragment from a BaseFragmentV2 injector and
 * a provider of IWorkFlowToDoFilterFirstPresenter, both given to create or the constructor.
 * injectMembers throws NullPointerException for a null fragment before using either dependency. It
 * then runs the base-class injector and assigns mPresenter from a single provider call, in that
 * order.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import com.lorbedor.presentation.ui.workflow.presenter.IWorkFlowToDoFilterFirstPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class WorkFlowToDoFilterFirstFragment_MembersInjector
    implements MembersInjector<WorkFlowToDoFilterFirstFragment> {

  private final MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentV2>
      supertypeInjector;

  private final Provider<IWorkFlowToDoFilterFirstPresenter> mPresenterProvider;

  public WorkFlowToDoFilterFirstFragment_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentV2> supertypeInjector,
      Provider<IWorkFlowToDoFilterFirstPresenter> mPresenterProvider) {
    // Active only with Java assertions enabled; otherwise non-null arguments rest on the caller.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkFlowToDoFilterFirstFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, so they are set before the fragment's own presenter.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkFlowToDoFilterFirstFragment> create(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentV2> supertypeInjector,
      Provider<IWorkFlowToDoFilterFirstPresenter> mPresenterProvider) {
    return new WorkFlowToDoFilterFirstFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
