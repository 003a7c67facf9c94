/*
 * Fills the injected fields of SelectWorkFlowAppProcessFragment from an injector for its
 * BaseFragmentV2 part and a provider of ISelectWorkFlowAppProcessPresenter. Both are supplied
 * through create or the constructor and reused for every call. injectMembers rejects a null
 * fragment with NullPointerException, fills the base-class fields, then sets mPresenter from one
 * provider call.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowAppProcessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SelectWorkFlowAppProcessFragment_MembersInjector
    implements MembersInjector<SelectWorkFlowAppProcessFragment> {

  private final MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentV2>
      supertypeInjector;

  private final Provider<ISelectWorkFlowAppProcessPresenter> mPresenterProvider;

  public SelectWorkFlowAppProcessFragment_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentV2> supertypeInjector,
      Provider<ISelectWorkFlowAppProcessPresenter> mPresenterProvider) {
    // Evaluated only with Java assertions enabled; otherwise a null dependency is accepted here
    // and only fails when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectWorkFlowAppProcessFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields come first; mPresenter is the last field written on each call.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectWorkFlowAppProcessFragment> create(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentV2> supertypeInjector,
      Provider<ISelectWorkFlowAppProcessPresenter> mPresenterProvider) {
    return new SelectWorkFlowAppProcessFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
