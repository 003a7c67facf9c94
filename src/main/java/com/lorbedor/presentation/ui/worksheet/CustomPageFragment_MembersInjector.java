/*
 * Keeps an injector for the BaseFragmentNoShdow part and an ICustomPagePresenter provider, taken
 * through create or the constructor. injectMembers throws NullPointerException for a null fragment
 * before either dependency is used. It then fills the inherited fields and stores one provider
 * result in mPresenter.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CustomPageFragment: the fields of BaseFragmentNoShdow first, then its presenter.
 */
public final class CustomPageFragment_MembersInjector implements MembersInjector<CustomPageFragment> {
  private final MembersInjector<BaseFragmentNoShdow> supertypeInjector;
  private final Provider<ICustomPagePresenter> mPresenterProvider;

  public CustomPageFragment_MembersInjector(
      MembersInjector<BaseFragmentNoShdow> supertypeInjector,
      Provider<ICustomPagePresenter> mPresenterProvider) {
    // Only checked when Java assertions are enabled, so callers must pass non-null arguments.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CustomPageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The fragment holds whatever this single get call returns for the current injection.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CustomPageFragment> create(
      MembersInjector<BaseFragmentNoShdow> supertypeInjector,
      Provider<ICustomPagePresenter> mPresenterProvider) {
    return new CustomPageFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
