/*
 * Takes both collaborators through create or the constructor, and on each injectMembers call fills
 * one activity instance, throwing on a null instance.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectCalendarViewColorFiledPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SelectCalendarViewColorFiledActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class SelectCalendarViewColorFiledActivity_MembersInjector implements MembersInjector<SelectCalendarViewColorFiledActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ISelectCalendarViewColorFiledPresenter> mPresenterProvider;

  public SelectCalendarViewColorFiledActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectCalendarViewColorFiledPresenter> mPresenterProvider) {
    // These checks run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectCalendarViewColorFiledActivity instance) {
    // Rejects a null instance before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled before the presenter, following the class hierarchy from the
    // top down.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per call; whether that yields a shared or a new presenter is up
    // to the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectCalendarViewColorFiledActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectCalendarViewColorFiledPresenter> mPresenterProvider) {
    return new SelectCalendarViewColorFiledActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
