/*
 * Completes a WorkSheetSunRowFullActivity by chaining the BaseActivityNoShadowV2 injector with a
 * single field assignment: mPresenter is set from the IWorkSheetSunRowFullPresenter provider after
 * the inherited fields are filled. The injector keeps no per-activity state, so one instance can
 * serve any number of activities.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSunRowFullPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetSunRowFullActivity: the fields of BaseActivityNoShadowV2 first, then its presenter.
 */
public final class WorkSheetSunRowFullActivity_MembersInjector implements MembersInjector<WorkSheetSunRowFullActivity> {
  /**
   * Both fields are final and set once, so the injector does not change after construction.
   */
  private final MembersInjector<BaseActivityNoShadowV2> supertypeInjector;
  private final Provider<IWorkSheetSunRowFullPresenter> mPresenterProvider;

  public WorkSheetSunRowFullActivity_MembersInjector(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<IWorkSheetSunRowFullPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetSunRowFullActivity instance) {
    // Null is refused before any side effect.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetSunRowFullActivity> create(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<IWorkSheetSunRowFullPresenter> mPresenterProvider) {
    // Equivalent to calling the constructor directly.
    return new WorkSheetSunRowFullActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
