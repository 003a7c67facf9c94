/*
 * Fills the injectable fields of a ScheduleCreateOrEditActivity. Those declared by BaseActivityV2
 * are set through the supertype injector, and then mPresenter is set from the
 * IScheduleCreateOrEditPresenter provider. Both collaborators are fixed at construction, so one
 * injector serves any number of activities.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCreateOrEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ScheduleCreateOrEditActivity_MembersInjector
    implements MembersInjector<ScheduleCreateOrEditActivity> {

  private final MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2>
      supertypeInjector;

  private final Provider<IScheduleCreateOrEditPresenter> mPresenterProvider;

  /**
   * Both arguments are required; the assert statements check this only when the JVM runs with
   * assertions enabled.
   */
  public ScheduleCreateOrEditActivity_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2> supertypeInjector,
      Provider<IScheduleCreateOrEditPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * A null instance fails before anything is set. Base-class fields come first, then mPresenter,
   * which is written directly and so cannot be private; the provider is asked once per call.
   */
  @Override
  public void injectMembers(ScheduleCreateOrEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ScheduleCreateOrEditActivity> create(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2> supertypeInjector,
      Provider<IScheduleCreateOrEditPresenter> mPresenterProvider) {
    return new ScheduleCreateOrEditActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
