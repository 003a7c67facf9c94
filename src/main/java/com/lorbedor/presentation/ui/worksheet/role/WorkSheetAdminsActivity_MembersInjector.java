/*
 * Fills the injectable fields of a WorkSheetAdminsActivity in two steps: the supertype injector
 * sets the fields of BaseActivityV2, then mPresenter is taken from its provider. The static create
 * method only wraps the constructor, and one injector can be reused for any number of activities.
 */
package com.lorbedor.presentation.ui.worksheet.role;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetAdminsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetAdminsActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class WorkSheetAdminsActivity_MembersInjector implements MembersInjector<WorkSheetAdminsActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IWorkSheetAdminsPresenter> mPresenterProvider;

  public WorkSheetAdminsActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetAdminsPresenter> mPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails at the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetAdminsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the activity's own field; mPresenter is assigned
    // directly, so it must be visible to this class within the package.
    supertypeInjector.injectMembers(instance);
    // get() is called on each injection, so whether activities share a presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetAdminsActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetAdminsPresenter> mPresenterProvider) {
    return new WorkSheetAdminsActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
