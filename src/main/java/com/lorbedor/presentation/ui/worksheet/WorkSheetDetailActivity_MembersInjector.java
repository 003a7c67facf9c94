/*
 * Lets Dagger fill an already created WorkSheetDetailActivity: the BaseActivityV2 injector runs on
 * it, then one presenter from the provider is written straight into mPresenter, which therefore
 * cannot be private.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetDetailActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class WorkSheetDetailActivity_MembersInjector implements MembersInjector<WorkSheetDetailActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  /**
   * get() runs on every injectMembers call; the binding's scope decides whether activities share a
   * presenter.
   */
  private final Provider<IWorkSheetDetailPresenter> mPresenterProvider;

  public WorkSheetDetailActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetDetailPresenter> mPresenterProvider) {
    // Checked only with assertions enabled; otherwise a null is stored and breaks the first
    // injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A failing get() leaves the inherited fields set and mPresenter at its old value.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetDetailActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetDetailPresenter> mPresenterProvider) {
    return new WorkSheetDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
