/*
 * Wires an already constructed WorkSheetRowBatchOperationValueActivity through two collaborators
 * that the injector holds for its whole life: a base-class injector and a presenter provider.
 * create only wraps the constructor. Each injectMembers call then checks the target, hands it to
 * the base injector, and finally assigns the provider's result to the activity's mPresenter field.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowBatchOperationValuePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetRowBatchOperationValueActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class WorkSheetRowBatchOperationValueActivity_MembersInjector implements MembersInjector<WorkSheetRowBatchOperationValueActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IWorkSheetRowBatchOperationValuePresenter> mPresenterProvider;

  public WorkSheetRowBatchOperationValueActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetRowBatchOperationValuePresenter> mPresenterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetRowBatchOperationValueActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call, so injecting twice assigns whatever it returns the
    // second time.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetRowBatchOperationValueActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetRowBatchOperationValuePresenter> mPresenterProvider) {
    return new WorkSheetRowBatchOperationValueActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
