/*
 * Fills a SelectCompanyFragment: the BaseFragmentV2 injector first sets the inherited fields, then
 * mPresenter takes an ISelectCompanyPresenter from its provider. create is a plain factory around
 * the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectCompanyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SelectCompanyFragment: the fields of BaseFragmentV2 first, then its presenter.
 */
public final class SelectCompanyFragment_MembersInjector implements MembersInjector<SelectCompanyFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<ISelectCompanyPresenter> mPresenterProvider;

  public SelectCompanyFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ISelectCompanyPresenter> mPresenterProvider) {
    // With Java assertions off, these checks do nothing and a null argument is kept.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectCompanyFragment instance) {
    // A null target is refused before the supertype step, so nothing is set on it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Runs after the supertype step, so the inherited fields are already set when the presenter
    // arrives.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectCompanyFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ISelectCompanyPresenter> mPresenterProvider) {
    return new SelectCompanyFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
