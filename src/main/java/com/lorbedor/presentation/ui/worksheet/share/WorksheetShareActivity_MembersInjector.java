/*
 * Sets the injected fields of an existing WorksheetShareActivity. It takes the same kind of
 * presenter as the record share page, an IShareSettingPresenter, from its own provider. Callers
 * get an instance from create and call injectMembers once the activity exists, and the base class
 * fields are filled before the presenter.
 */
package com.lorbedor.presentation.ui.worksheet.share;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IShareSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorksheetShareActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class WorksheetShareActivity_MembersInjector implements MembersInjector<WorksheetShareActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IShareSettingPresenter> mPresenterProvider;

  public WorksheetShareActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IShareSettingPresenter> mPresenterProvider) {
    // These checks run only with assertions enabled; a null slips through otherwise and fails at
    // injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorksheetShareActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class injector works on the same object before this class touches it.
    supertypeInjector.injectMembers(instance);
    // A separate get for each injected activity; sharing between activities depends on how the
    // provider was bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorksheetShareActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IShareSettingPresenter> mPresenterProvider) {
    return new WorksheetShareActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
