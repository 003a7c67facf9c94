/*
 * Dagger member injector for ScheduleDateListFragment that first runs the BaseFragmentV2 injector
 * and then fills the fragment's presenter field from a provider. create() builds an instance from
 * those two dependencies.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDateListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleDateListFragment_MembersInjector implements MembersInjector<ScheduleDateListFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IScheduleDateListPresenter> mScheduleListPresenterProvider;

  public ScheduleDateListFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IScheduleDateListPresenter> mScheduleListPresenterProvider) {  
    // Java assert runs only when assertions are enabled; otherwise a null argument is stored as is
    // and fails later on use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mScheduleListPresenterProvider != null;
    this.mScheduleListPresenterProvider = mScheduleListPresenterProvider;
  }

  @Override
  public void injectMembers(ScheduleDateListFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the presenter, and the provider's get() is called once
    // per injectMembers call.
    supertypeInjector.injectMembers(instance);
    instance.mScheduleListPresenter = mScheduleListPresenterProvider.get();
  }

  public static MembersInjector<ScheduleDateListFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IScheduleDateListPresenter> mScheduleListPresenterProvider) {  
    return new ScheduleDateListFragment_MembersInjector(supertypeInjector, mScheduleListPresenterProvider);
  }
}
