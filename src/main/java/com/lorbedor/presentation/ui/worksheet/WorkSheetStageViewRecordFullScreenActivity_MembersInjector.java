/*
 * Injects a WorkSheetStageViewRecordFullScreenActivity, whose base class here is
 * BaseActivityNoShadowV2, so the supertype injector handed in must be typed for that class. Each
 * call runs a null check, then the base injector, then sets mPresenter from the
 * IWorkSheetStageViewRecordFullScreenPresenter provider. Both collaborators are captured once in
 * the constructor and never replaced.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetStageViewRecordFullScreenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetStageViewRecordFullScreenActivity: the fields of BaseActivityNoShadowV2 first, then its presenter.
 */
public final class WorkSheetStageViewRecordFullScreenActivity_MembersInjector implements MembersInjector<WorkSheetStageViewRecordFullScreenActivity> {
  private final MembersInjector<BaseActivityNoShadowV2> supertypeInjector;
  private final Provider<IWorkSheetStageViewRecordFullScreenPresenter> mPresenterProvider;

  public WorkSheetStageViewRecordFullScreenActivity_MembersInjector(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<IWorkSheetStageViewRecordFullScreenPresenter> mPresenterProvider) {
    // With assertions off these lines check nothing, and a null collaborator is kept until
    // injectMembers dereferences it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetStageViewRecordFullScreenActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider may hand back a shared or a new presenter; this line just stores what it gets.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetStageViewRecordFullScreenActivity> create(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<IWorkSheetStageViewRecordFullScreenPresenter> mPresenterProvider) {
    return new WorkSheetStageViewRecordFullScreenActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
