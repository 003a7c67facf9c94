/*
 * Injects a WorkSheetTableViewFullActivity. injectMembers refuses null, lets the
 * BaseActivityNoShadowV2 injector fill inherited members, then writes mPresenter from the
 * IWorkSheetTableFullPresenter provider. The constructor and the static create produce the same
 * injector, and the two collaborators it stores are used, unchanged, for every activity passed in.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetTableFullPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetTableViewFullActivity: the fields of BaseActivityNoShadowV2 first, then its presenter.
 */
public final class WorkSheetTableViewFullActivity_MembersInjector implements MembersInjector<WorkSheetTableViewFullActivity> {
  private final MembersInjector<BaseActivityNoShadowV2> supertypeInjector;
  private final Provider<IWorkSheetTableFullPresenter> mPresenterProvider;

  public WorkSheetTableViewFullActivity_MembersInjector(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<IWorkSheetTableFullPresenter> mPresenterProvider) {
    // With assertions disabled a null argument passes silently, and the resulting
    // NullPointerException surfaces at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetTableViewFullActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // This is the last step, so a failure in the base injector leaves mPresenter untouched.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetTableViewFullActivity> create(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<IWorkSheetTableFullPresenter> mPresenterProvider) {
    return new WorkSheetTableViewFullActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
