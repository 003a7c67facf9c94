/*
 * Dagger factory for ScheduleListViewData: get() fetches an IScheduleRepository, an IResUtil and
 * an IPreferenceManager from three providers. It returns what
 * ViewDataModule.provideScheduleListViewData builds from them, rejecting null. The factory holds
 * only the module and the providers.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps provideScheduleListViewData. No instance is retained, so each get() returns a new ScheduleListViewData.
 */
public final class ViewDataModule_ProvideScheduleListViewDataFactory implements Factory<ScheduleListViewData> {
  private final ViewDataModule module;
  private final Provider<IScheduleRepository> scheduleRepositoryProvider;
  private final Provider<IResUtil> resUtilProvider;
  private final Provider<IPreferenceManager> preferenceManagerProvider;

  public ViewDataModule_ProvideScheduleListViewDataFactory(ViewDataModule module, Provider<IScheduleRepository> scheduleRepositoryProvider, Provider<IResUtil> resUtilProvider, Provider<IPreferenceManager> preferenceManagerProvider) {  
    // Assertions are disabled by default, so a null module or provider may be stored. It then
    // fails only when get() uses it.
    assert module != null;
    this.module = module;
    assert scheduleRepositoryProvider != null;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    assert resUtilProvider != null;
    this.resUtilProvider = resUtilProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override 
  public ScheduleListViewData get() {  
    // One get() makes three provider calls, in the order repository, resource utility, preference
    // manager, then one module call. The providers' scopes decide whether repeated calls share
    // these dependencies.
    ScheduleListViewData provided = module.provideScheduleListViewData(scheduleRepositoryProvider.get(), resUtilProvider.get(), preferenceManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ScheduleListViewData> create(ViewDataModule module, Provider<IScheduleRepository> scheduleRepositoryProvider, Provider<IResUtil> resUtilProvider, Provider<IPreferenceManager> preferenceManagerProvider) {  
    // Equivalent to the constructor, returned as a Factory.
    return new ViewDataModule_ProvideScheduleListViewDataFactory(module, scheduleRepositoryProvider, resUtilProvider, preferenceManagerProvider);
  }
}
