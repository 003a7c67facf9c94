/*
 * Fills a SelectDepartmentFragment in order: the BaseFragmentV2 injector sets the inherited
 * fields, then mPresenter takes an ISelectDepartmentPresenter from its provider. create builds the
 * injector through the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectDepartmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SelectDepartmentFragment: the fields of BaseFragmentV2 first, then its presenter.
 */
public final class SelectDepartmentFragment_MembersInjector implements MembersInjector<SelectDepartmentFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<ISelectDepartmentPresenter> mPresenterProvider;

  public SelectDepartmentFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ISelectDepartmentPresenter> mPresenterProvider) {
    // These asserts check nothing unless Java assertions are enabled, so a null argument can be
    // stored.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectDepartmentFragment instance) {
    // A null fragment throws before either step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is called once per injection; its binding decides whether presenters are
    // shared.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectDepartmentFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ISelectDepartmentPresenter> mPresenterProvider) {
    return new SelectDepartmentFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
