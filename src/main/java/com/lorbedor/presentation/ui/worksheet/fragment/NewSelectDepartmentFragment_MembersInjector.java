/*
 * Fills a NewSelectDepartmentFragment in two steps: the BaseFragmentV2 injector sets the inherited
 * fields first, then mPresenter takes an ISelectDepartmentPresenter from the provider. The static
 * create factory only calls the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectDepartmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills NewSelectDepartmentFragment: the fields of BaseFragmentV2 first, then its presenter.
 */
public final class NewSelectDepartmentFragment_MembersInjector implements MembersInjector<NewSelectDepartmentFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<ISelectDepartmentPresenter> mPresenterProvider;

  public NewSelectDepartmentFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ISelectDepartmentPresenter> mPresenterProvider) {
    // Java asserts run only when assertions are enabled, so by default these lines store the
    // arguments unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewSelectDepartmentFragment instance) {
    // Fails on a null fragment before anything is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A provider call per injection; the binding decides whether the presenter is new or shared.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewSelectDepartmentFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ISelectDepartmentPresenter> mPresenterProvider) {
    return new NewSelectDepartmentFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
