/*
 * Fills the injectable fields of a ScheduleCommentsFragment. Those declared by
 * BaseTaskDetailTabFragment are set through the supertype injector, and then mPresenter is set
 * from the IScheduleCommentsPresenter provider. Both collaborators are fixed at construction, so
 * one injector serves any number of fragments.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCommentsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ScheduleCommentsFragment_MembersInjector
    implements MembersInjector<ScheduleCommentsFragment> {

  private final MembersInjector<com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment>
      supertypeInjector;

  private final Provider<IScheduleCommentsPresenter> mPresenterProvider;

  /**
   * Both arguments are required; the assert statements check this only when the JVM runs with
   * assertions enabled.
   */
  public ScheduleCommentsFragment_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment> supertypeInjector,
      Provider<IScheduleCommentsPresenter> mPresenterProvider) {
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
  public void injectMembers(ScheduleCommentsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ScheduleCommentsFragment> create(
      MembersInjector<com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment> supertypeInjector,
      Provider<IScheduleCommentsPresenter> mPresenterProvider) {
    return new ScheduleCommentsFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
