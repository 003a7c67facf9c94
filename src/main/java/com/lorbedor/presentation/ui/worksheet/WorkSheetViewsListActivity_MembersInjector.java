/*
 * Supplies a WorkSheetViewsListActivity with its inherited BaseActivityV2 fields and then its
 * IWorkSheetViewsPresenter, each time injectMembers runs. The object only stores the two
 * collaborators passed to create or the constructor, and fetches the presenter at injection.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetViewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetViewsListActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class WorkSheetViewsListActivity_MembersInjector implements MembersInjector<WorkSheetViewsListActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IWorkSheetViewsPresenter> mPresenterProvider;

  public WorkSheetViewsListActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetViewsPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetViewsListActivity instance) {
    // Null is refused with a NullPointerException before the base injector can see it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Requires mPresenter to be assignable from this package; making it private would stop this
    // line compiling.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetViewsListActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetViewsPresenter> mPresenterProvider) {
    return new WorkSheetViewsListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
