/*
 * Dagger factory for ScheduleViewData: get() fetches an IScheduleRepository and the GlobalEntity
 * from their providers and returns ViewDataModule.provideScheduleViewData's result for them. It
 * throws if that result is null.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps provideScheduleViewData. No instance is retained, so each get() returns a new ScheduleViewData.
 */
public final class ViewDataModule_ProvideScheduleViewDataFactory implements Factory<ScheduleViewData> {
  private final ViewDataModule module;
  private final Provider<IScheduleRepository> scheduleRepositoryProvider;
  /**
   * Provider of GlobalEntity, the type the repositories shown here read their token from.
   */
  private final Provider<GlobalEntity> globalEntityProvider;

  public ViewDataModule_ProvideScheduleViewDataFactory(ViewDataModule module, Provider<IScheduleRepository> scheduleRepositoryProvider, Provider<GlobalEntity> globalEntityProvider) {  
    // Checked only with assertions enabled. Otherwise a null is kept and fails at get().
    assert module != null;
    this.module = module;
    assert scheduleRepositoryProvider != null;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override 
  public ScheduleViewData get() {  
    // Both providers are called on each get(), the repository first, before the module method
    // runs.
    ScheduleViewData provided = module.provideScheduleViewData(scheduleRepositoryProvider.get(), globalEntityProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as the constructor, but typed as Factory.
   */
  public static Factory<ScheduleViewData> create(ViewDataModule module, Provider<IScheduleRepository> scheduleRepositoryProvider, Provider<GlobalEntity> globalEntityProvider) {  
    return new ViewDataModule_ProvideScheduleViewDataFactory(module, scheduleRepositoryProvider, globalEntityProvider);
  }
}
