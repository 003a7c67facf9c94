/*
 * Lets Dagger fill an already created WorkSheetPublicShareActivity: the BaseActivityV2 injector
 * runs on it, then one presenter from the provider goes straight into mPresenter, which therefore
 * cannot be private.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetPublicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetPublicShareActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class WorkSheetPublicShareActivity_MembersInjector implements MembersInjector<WorkSheetPublicShareActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  /**
   * get() runs on every injectMembers call; the binding's scope decides whether activities share
   * one presenter.
   */
  private final Provider<IWorkSheetPublicPresenter> mPresenterProvider;

  public WorkSheetPublicShareActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetPublicPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled; otherwise a null is stored and fails later in
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetPublicShareActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // If get() throws, the inherited fields stay filled and mPresenter is left unchanged.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetPublicShareActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetPublicPresenter> mPresenterProvider) {
    return new WorkSheetPublicShareActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
