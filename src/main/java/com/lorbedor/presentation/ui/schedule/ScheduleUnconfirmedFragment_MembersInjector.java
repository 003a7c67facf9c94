/*
 * Supplies the fragment's injected presenter field. injectMembers first lets the base-class
 * injector fill inherited members, then assigns a presenter obtained from the provider. create and
 * the constructor only store these two collaborators.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleUnconfirmedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleUnconfirmedFragment_MembersInjector
    implements MembersInjector<ScheduleUnconfirmedFragment> {
  private final MembersInjector<BaseLoadMoreFragment<ScheduleDetailVM>>
      supertypeInjector;
  private final Provider<IScheduleUnconfirmedPresenter> mScheduleUnconfirmedPresenterProvider;

  public ScheduleUnconfirmedFragment_MembersInjector(
      MembersInjector<BaseLoadMoreFragment<ScheduleDetailVM>> supertypeInjector,
      Provider<IScheduleUnconfirmedPresenter> mScheduleUnconfirmedPresenterProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument fails later,
    // inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mScheduleUnconfirmedPresenterProvider != null;
    this.mScheduleUnconfirmedPresenterProvider = mScheduleUnconfirmedPresenterProvider;
  }

  @Override
  public void injectMembers(ScheduleUnconfirmedFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled first, so the subclass assignment happens last.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again; whether it returns a shared instance depends on the
    // provider's scope.
    instance.mScheduleUnconfirmedPresenter = mScheduleUnconfirmedPresenterProvider.get();
  }

  public static MembersInjector<ScheduleUnconfirmedFragment> create(
      MembersInjector<BaseLoadMoreFragment<ScheduleDetailVM>> supertypeInjector,
      Provider<IScheduleUnconfirmedPresenter> mScheduleUnconfirmedPresenterProvider) {
    return new ScheduleUnconfirmedFragment_MembersInjector(
        supertypeInjector, mScheduleUnconfirmedPresenterProvider);
  }
}
