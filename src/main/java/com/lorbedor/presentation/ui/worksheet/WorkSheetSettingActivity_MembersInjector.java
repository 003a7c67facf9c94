/*
 * Fills a WorkSheetSettingActivity in place each time injectMembers is called. Null is refused,
 * the BaseActivityV2 injector runs, and mPresenter receives the object that the
 * IWorkSheetSettingPresenter provider returns at that moment. create is a static shortcut to the
 * constructor.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetSettingActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class WorkSheetSettingActivity_MembersInjector implements MembersInjector<WorkSheetSettingActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  /**
   * Held as a provider rather than a presenter, so the lookup is deferred to each injection.
   */
  private final Provider<IWorkSheetSettingPresenter> mPresenterProvider;

  public WorkSheetSettingActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetSettingPresenter> mPresenterProvider) {
    // These asserts guard only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetSettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Runs only after the base injector has returned normally.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetSettingActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetSettingPresenter> mPresenterProvider) {
    return new WorkSheetSettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
