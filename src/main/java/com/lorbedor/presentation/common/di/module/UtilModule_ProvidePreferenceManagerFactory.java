/*
 * Produces the IPreferenceManager binding. get() takes the global entity and the Application from
 * their providers and hands them to UtilModule.providePreferenceManager, which obtains the manager
 * from PreferenceManagerImpl.getInstance.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilModule_ProvidePreferenceManagerFactory implements Factory<IPreferenceManager> {
  private final UtilModule module;

  private final Provider<GlobalEntity> globalEntityProvider;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvidePreferenceManagerFactory(UtilModule module,
      Provider<GlobalEntity> globalEntityProvider, Provider<Application> applicationProvider) {
    // Assertions run only when enabled. Otherwise a null provider is stored and fails only when
    // get() calls it.
    assert module != null;
    this.module = module;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IPreferenceManager get() {
    // Provider order follows the module method: global entity, then application. The module itself
    // passes them to getInstance in the reverse order.
    IPreferenceManager provided = module.providePreferenceManager(globalEntityProvider.get(), applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IPreferenceManager> create(UtilModule module,
      Provider<GlobalEntity> globalEntityProvider, Provider<Application> applicationProvider) {
    return new UtilModule_ProvidePreferenceManagerFactory(module, globalEntityProvider, applicationProvider);
  }
}
