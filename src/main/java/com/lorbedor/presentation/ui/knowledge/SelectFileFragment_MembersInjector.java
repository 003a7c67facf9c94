/*
 * Fills the injectable fields of a SelectFileFragment. The fields that BaseFragmentV2 declares are
 * filled first by the supertype injector, then the fragment's mPresenter is set from the
 * ISelectFileFragmentPresenter provider.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFileFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectFileFragment_MembersInjector implements MembersInjector<SelectFileFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<ISelectFileFragmentPresenter> mPresenterProvider;

  public SelectFileFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ISelectFileFragmentPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectFileFragment instance) {
    // A null target is rejected at once with a NullPointerException rather than failing partway
    // through the injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call of injectMembers asks the provider again, so injecting the same fragment twice
    // replaces its presenter with whatever the provider then returns.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectFileFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ISelectFileFragmentPresenter> mPresenterProvider) {
    return new SelectFileFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
