/*
 * Fills the injectable fields of a SelectFolderFragment. The fields declared on BaseFragmentV2 are
 * filled first through the supertype injector, then mPresenter gets an
 * ISelectFolderFragmentPresenter from the provider.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectFolderFragment_MembersInjector implements MembersInjector<SelectFolderFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<ISelectFolderFragmentPresenter> mPresenterProvider;

  public SelectFolderFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ISelectFolderFragmentPresenter> mPresenterProvider) {
    // These null checks are asserts, so they run only with assertions enabled; otherwise a null
    // value is kept and surfaces as an error when injectMembers runs.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectFolderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The presenter is looked up anew on every injection; whether repeated lookups return the same
    // object depends on how the provider was built.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectFolderFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ISelectFolderFragmentPresenter> mPresenterProvider) {
    return new SelectFolderFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
