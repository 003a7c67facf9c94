/*
 * Injects a WorksheetListFragment, a fragment built on BaseFragmentV2. Each injectMembers call
 * runs that base injector on the fragment and then stores the IWorksheetListPresenter provider's
 * result in mPresenter. The two final fields are set once in the constructor, which create simply
 * calls.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorksheetListFragment: the fields of BaseFragmentV2 first, then its presenter.
 */
public final class WorksheetListFragment_MembersInjector implements MembersInjector<WorksheetListFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IWorksheetListPresenter> mPresenterProvider;

  public WorksheetListFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IWorksheetListPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorksheetListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call fetches from the provider again, so re-injecting the same fragment can replace its
    // presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorksheetListFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IWorksheetListPresenter> mPresenterProvider) {
    return new WorksheetListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
