/*
 * Dagger members injector for NewProjectFilterFragment. It holds the injector of BaseFragmentV2
 * and an IProjectFilterPresenter provider, both passed in through create, and injectMembers fills
 * a fragment from both.
 */
package com.lorbedor.presentation.ui.task.widget;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class NewProjectFilterFragment_MembersInjector implements MembersInjector<NewProjectFilterFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IProjectFilterPresenter> mPresenterProvider;

  public NewProjectFilterFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IProjectFilterPresenter> mPresenterProvider) {
    // Checked only when Java assertions are on; with them off, a null dependency fails only when
    // injectMembers first uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewProjectFilterFragment instance) {
    // Null is rejected before the supertype injector runs, so no field is set when this throws.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A fresh get call on each injection; the provider's scope decides whether fragments get the
    // same presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewProjectFilterFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IProjectFilterPresenter> mPresenterProvider) {
    return new NewProjectFilterFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
