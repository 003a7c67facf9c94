/*
 * Fills the injected fields of NewWorkFlowToDoFragment from two dependencies given to create or
 * the constructor: an injector for its BaseFragmentV2 part and a provider of
 * INewWorkFlowToDoActivityPresenter. Each injectMembers call rejects a null target, runs the
 * base-class injector on it, and then stores one presenter from the provider in mPresenter.
 */
package com.lorbedor.presentation.ui.workflow;

import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class NewWorkFlowToDoFragment_MembersInjector
    implements MembersInjector<NewWorkFlowToDoFragment> {

  private final MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentV2>
      supertypeInjector;

  private final Provider<INewWorkFlowToDoActivityPresenter> mPresenterProvider;

  public NewWorkFlowToDoFragment_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentV2> supertypeInjector,
      Provider<INewWorkFlowToDoActivityPresenter> mPresenterProvider) {
    // These checks run only when Java assertions are enabled, so callers must pass non-null
    // arguments themselves.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewWorkFlowToDoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injection, and the fragment keeps whatever get returns.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewWorkFlowToDoFragment> create(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentV2> supertypeInjector,
      Provider<INewWorkFlowToDoActivityPresenter> mPresenterProvider) {
    return new NewWorkFlowToDoFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
