/*
 * Injects a WorksheetRecordSearchActivity on top of BaseActivityNoShadowV2. Inherited members come
 * from the base injector, after which mPresenter receives an IWorksheetRecordListPresenter from
 * the stored provider. A null activity is refused with a NullPointerException before either step.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecordListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorksheetRecordSearchActivity: the fields of BaseActivityNoShadowV2 first, then its presenter.
 */
public final class WorksheetRecordSearchActivity_MembersInjector implements MembersInjector<WorksheetRecordSearchActivity> {
  private final MembersInjector<BaseActivityNoShadowV2> supertypeInjector;
  /**
   * Typed for IWorksheetRecordListPresenter; the activity's mPresenter field must accept that type
   * for the assignment below to compile.
   */
  private final Provider<IWorksheetRecordListPresenter> mPresenterProvider;

  public WorksheetRecordSearchActivity_MembersInjector(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<IWorksheetRecordListPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorksheetRecordSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigned only after the base injector returns, so a throw there leaves this field unset.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorksheetRecordSearchActivity> create(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<IWorksheetRecordListPresenter> mPresenterProvider) {
    return new WorksheetRecordSearchActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
