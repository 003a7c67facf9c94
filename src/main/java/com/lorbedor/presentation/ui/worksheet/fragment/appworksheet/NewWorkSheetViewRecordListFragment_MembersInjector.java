/*
 * Dagger MembersInjector for NewWorkSheetViewRecordListFragment. The constructor stores a
 * LazyBaseNoShdowFragment injector and a provider of the view record list presenter. injectMembers
 * applies the superclass injector to the instance and then assigns the provider's presenter to
 * mPresenter. create is a static shortcut for the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewRecordListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills NewWorkSheetViewRecordListFragment: the fields of LazyBaseNoShdowFragment first, then its presenter.
 */
public final class NewWorkSheetViewRecordListFragment_MembersInjector implements MembersInjector<NewWorkSheetViewRecordListFragment> {
  private final MembersInjector<LazyBaseNoShdowFragment> supertypeInjector;
  private final Provider<INewWorkSheetViewRecordListPresenter> mPresenterProvider;

  public NewWorkSheetViewRecordListFragment_MembersInjector(
      MembersInjector<LazyBaseNoShdowFragment> supertypeInjector,
      Provider<INewWorkSheetViewRecordListPresenter> mPresenterProvider) {
    // Assert-based checks are skipped when assertions are disabled, leaving a null to fail later
    // in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewWorkSheetViewRecordListFragment instance) {
    // Throws before any field is touched when given null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Provider.get() runs once per injection.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewWorkSheetViewRecordListFragment> create(
      MembersInjector<LazyBaseNoShdowFragment> supertypeInjector,
      Provider<INewWorkSheetViewRecordListPresenter> mPresenterProvider) {
    return new NewWorkSheetViewRecordListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
