/*
 * Produces the IKF5Manager binding. The constructor or the static create method stores the module
 * and six providers. Each get() resolves the application, global entity, resource util, push
 * manager, preference manager and toaster in that order, passes them to
 * UtilModule.provideKF5Manager and rejects a null result. Whatever the push manager and toaster
 * providers do to supply their objects happens inside this get().
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.util.kf5.IKF5Manager;
import com.lorbedor.presentation.util.push.IPushManager;
import com.lorbedor.presentation.util.toast.IToastor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilModule_ProvideKF5ManagerFactory implements Factory<IKF5Manager> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  private final Provider<IResUtil> resUtilProvider;

  private final Provider<IPushManager> pushManagerProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  private final Provider<IToastor> toastorProvider;

  public UtilModule_ProvideKF5ManagerFactory(UtilModule module,
      Provider<Application> applicationProvider, Provider<GlobalEntity> globalEntityProvider,
      Provider<IResUtil> resUtilProvider, Provider<IPushManager> pushManagerProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<IToastor> toastorProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails only when get() calls it.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
    assert resUtilProvider != null;
    this.resUtilProvider = resUtilProvider;
    assert pushManagerProvider != null;
    this.pushManagerProvider = pushManagerProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
    assert toastorProvider != null;
    this.toastorProvider = toastorProvider;
  }

  @Override
  public IKF5Manager get() {
    // No instance is kept between calls; each get() repeats all six provider lookups and the
    // module call. The argument order must match provideKF5Manager's parameters exactly.
    IKF5Manager provided = module.provideKF5Manager(applicationProvider.get(), globalEntityProvider.get(), resUtilProvider.get(), pushManagerProvider.get(), preferenceManagerProvider.get(), toastorProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as calling the constructor, returning the factory under the Factory interface.
   */
  public static Factory<IKF5Manager> create(UtilModule module,
      Provider<Application> applicationProvider, Provider<GlobalEntity> globalEntityProvider,
      Provider<IResUtil> resUtilProvider, Provider<IPushManager> pushManagerProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<IToastor> toastorProvider) {
    return new UtilModule_ProvideKF5ManagerFactory(module, applicationProvider, globalEntityProvider, resUtilProvider, pushManagerProvider, preferenceManagerProvider, toastorProvider);
  }
}
