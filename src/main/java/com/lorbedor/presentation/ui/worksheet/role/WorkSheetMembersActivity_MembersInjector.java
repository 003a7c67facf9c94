/*
 * Same two-step injection as WorkSheetAdminsActivity_MembersInjector, here for
 * WorkSheetMembersActivity with an IWorkSheetMembersPresenter: base-class fields come first
 * through the supertype injector, then mPresenter comes from its provider.
 */
package com.lorbedor.presentation.ui.worksheet.role;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetMembersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetMembersActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class WorkSheetMembersActivity_MembersInjector implements MembersInjector<WorkSheetMembersActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IWorkSheetMembersPresenter> mPresenterProvider;

  public WorkSheetMembersActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetMembersPresenter> mPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails at the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetMembersActivity instance) {
    // A null activity is rejected before the supertype injector is ever called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first; mPresenter is then set directly, so that field must be
    // visible from this package.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injection, so its scope decides whether activities
    // share one presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetMembersActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetMembersPresenter> mPresenterProvider) {
    return new WorkSheetMembersActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
