/*
 * Sets the injected fields of a WorksheetRecordShareActivity the platform has already created.
 * create pairs a base class injector with a presenter provider, and injectMembers applies the base
 * class injector first and the presenter second. It rejects a null activity at once rather than
 * failing partway.
 */
package com.lorbedor.presentation.ui.worksheet.share;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IShareSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorksheetRecordShareActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class WorksheetRecordShareActivity_MembersInjector implements MembersInjector<WorksheetRecordShareActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IShareSettingPresenter> mPresenterProvider;

  public WorksheetRecordShareActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IShareSettingPresenter> mPresenterProvider) {
    // These checks run only with assertions enabled; without them a null is kept and surfaces when
    // injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorksheetRecordShareActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order matters: BaseActivityV2 fields are set before the subclass's own presenter field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call, so injecting the same activity twice replaces
    // mPresenter with whatever the second get returns.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorksheetRecordShareActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IShareSettingPresenter> mPresenterProvider) {
    return new WorksheetRecordShareActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
