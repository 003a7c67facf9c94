/*
 * Fills the injected fields of SelectWorkFlowFilterAppFragment, using an injector for the
 * BaseFragmentV2 part and a provider of ISelectWorkFlowFilterAppPresenter. The two dependencies
 * come in through create or the constructor and are held as final fields. Each injectMembers call
 * throws NullPointerException for a null fragment, then fills the inherited fields and assigns
 * mPresenter from one provider call.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowFilterAppPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SelectWorkFlowFilterAppFragment_MembersInjector
    implements MembersInjector<SelectWorkFlowFilterAppFragment> {

  private final MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentV2>
      supertypeInjector;

  private final Provider<ISelectWorkFlowFilterAppPresenter> mPresenterProvider;

  public SelectWorkFlowFilterAppFragment_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentV2> supertypeInjector,
      Provider<ISelectWorkFlowFilterAppPresenter> mPresenterProvider) {
    // These checks only run when assertions are enabled, so a null argument is otherwise stored as
    // given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectWorkFlowFilterAppFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is called once per injection; the fragment keeps whatever it returns.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectWorkFlowFilterAppFragment> create(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentV2> supertypeInjector,
      Provider<ISelectWorkFlowFilterAppPresenter> mPresenterProvider) {
    return new SelectWorkFlowFilterAppFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
