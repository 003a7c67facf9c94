/*
 * Dagger MembersInjector that completes a fragment built elsewhere. injectMembers passes the
 * fragment to the LazyBaseFragment injector and then stores the presenter taken from
 * mPresenterProvider. create wraps the constructor as a static factory.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.base.LazyBaseFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowListFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetRelevanceRowListFragment: the fields of LazyBaseFragment first, then its presenter.
 */
public final class WorkSheetRelevanceRowListFragment_MembersInjector implements MembersInjector<WorkSheetRelevanceRowListFragment> {
  private final MembersInjector<LazyBaseFragment> supertypeInjector;
  private final Provider<IWorkSheetRowListFragmentPresenter> mPresenterProvider;

  public WorkSheetRelevanceRowListFragment_MembersInjector(
      MembersInjector<LazyBaseFragment> supertypeInjector,
      Provider<IWorkSheetRowListFragmentPresenter> mPresenterProvider) {
    // The asserts are skipped unless assertions are enabled, so a null argument shows up only when
    // injectMembers runs.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetRelevanceRowListFragment instance) {
    // A null fragment is rejected before either injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called again on each call, and the provider decides whether instances are shared.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetRelevanceRowListFragment> create(
      MembersInjector<LazyBaseFragment> supertypeInjector,
      Provider<IWorkSheetRowListFragmentPresenter> mPresenterProvider) {
    return new WorkSheetRelevanceRowListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
