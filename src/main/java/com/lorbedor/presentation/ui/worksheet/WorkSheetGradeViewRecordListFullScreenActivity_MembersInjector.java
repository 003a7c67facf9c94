/*
 * Lets Dagger fill an already created WorkSheetGradeViewRecordListFullScreenActivity: the
 * BaseActivityNoShadowV2 injector runs on it, then one presenter from the provider is assigned
 * directly to mPresenter, so that field must stay visible to this package rather than private.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetGradeViewRecordListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetGradeViewRecordListFullScreenActivity: the fields of BaseActivityNoShadowV2 first, then its presenter.
 */
public final class WorkSheetGradeViewRecordListFullScreenActivity_MembersInjector implements MembersInjector<WorkSheetGradeViewRecordListFullScreenActivity> {
  private final MembersInjector<BaseActivityNoShadowV2> supertypeInjector;
  /**
   * get() is called once per injectMembers call; the binding's scope decides whether each
   * full-screen activity gets a fresh presenter or a shared one.
   */
  private final Provider<IWorkSheetGradeViewRecordListPresenter> mPresenterProvider;

  public WorkSheetGradeViewRecordListFullScreenActivity_MembersInjector(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<IWorkSheetGradeViewRecordListPresenter> mPresenterProvider) {
    // These asserts run only with assertions enabled; otherwise a null is kept and throws a
    // NullPointerException at the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetGradeViewRecordListFullScreenActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // If get() throws, the BaseActivityNoShadowV2 fields are already set and mPresenter keeps its
    // previous value.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetGradeViewRecordListFullScreenActivity> create(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<IWorkSheetGradeViewRecordListPresenter> mPresenterProvider) {
    return new WorkSheetGradeViewRecordListFullScreenActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
