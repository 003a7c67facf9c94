/*
 * Fills the injected fields of NewWorkFlowToDoListFragment, using an injector for its
 * BaseLoadMoreFragment part and a provider of INewWorkFlowToDoLisPresenter. Both are held in final
 * fields and reused on every call. injectMembers throws NullPointerException for a null target
 * before either dependency is used, and otherwise fills the base-class part first, then
 * mPresenter.
 */
package com.lorbedor.presentation.ui.workflow;

import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoLisPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class NewWorkFlowToDoListFragment_MembersInjector
    implements MembersInjector<NewWorkFlowToDoListFragment> {

  private final MembersInjector<com.lorbedor.presentation.ui.base.BaseLoadMoreFragment>
      supertypeInjector;

  private final Provider<INewWorkFlowToDoLisPresenter> mPresenterProvider;

  public NewWorkFlowToDoListFragment_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseLoadMoreFragment> supertypeInjector,
      Provider<INewWorkFlowToDoLisPresenter> mPresenterProvider) {
    // The asserts only take effect with assertions enabled; they do not stop a null argument
    // otherwise.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewWorkFlowToDoListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set before the fragment's own presenter, so the whole object is filled
    // once this call returns.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewWorkFlowToDoListFragment> create(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseLoadMoreFragment> supertypeInjector,
      Provider<INewWorkFlowToDoLisPresenter> mPresenterProvider) {
    return new NewWorkFlowToDoListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
