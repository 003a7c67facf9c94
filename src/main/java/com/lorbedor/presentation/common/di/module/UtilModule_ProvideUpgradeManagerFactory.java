/*
 * Builds an IUpgradeManager by asking seven providers for their values and passing them to
 * UtilModule.provideUpgradeManager. The values are a resource helper, a preference manager, a
 * download dialog helper, a download interactor, the Application, an upgrade repository and the
 * app parameters. create() and the constructor only store the module and the providers, so no
 * dependency is touched until get() runs. A null from the module becomes a NullPointerException,
 * so consumers receive either a manager or an exception.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.repository.upgrade.IUpgradeRepository;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.util.downloaddialog.IDownloadDialogUtil;
import com.lorbedor.presentation.util.upgrade.IUpgradeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for the upgrade manager. The arguments follow the module method's order.
 */
public final class UtilModule_ProvideUpgradeManagerFactory implements Factory<IUpgradeManager> {
  /**
   * The module whose provideUpgradeManager does the actual construction; this factory only gathers
   * its arguments.
   */
  private final UtilModule module;

  /**
   * Each provider field below feeds exactly one parameter of provideUpgradeManager.
   */
  private final Provider<IResUtil> resUtilProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  private final Provider<IDownloadDialogUtil> downloadDialogUtilProvider;

  private final Provider<IDownloadInteractor> downloadInteractorProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<IUpgradeRepository> upgradeRepositoryProvider;

  private final Provider<IAppParam> appParamProvider;

  public UtilModule_ProvideUpgradeManagerFactory(UtilModule module, Provider<IResUtil> resUtilProvider, Provider<IPreferenceManager> preferenceManagerProvider, Provider<IDownloadDialogUtil> downloadDialogUtilProvider, Provider<IDownloadInteractor> downloadInteractorProvider, Provider<Application> applicationProvider, Provider<IUpgradeRepository> upgradeRepositoryProvider, Provider<IAppParam> appParamProvider) {
    // Java asserts run only when assertions are enabled; without them a null provider is kept and
    // surfaces as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert resUtilProvider != null;
    this.resUtilProvider = resUtilProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
    assert downloadDialogUtilProvider != null;
    this.downloadDialogUtilProvider = downloadDialogUtilProvider;
    assert downloadInteractorProvider != null;
    this.downloadInteractorProvider = downloadInteractorProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert upgradeRepositoryProvider != null;
    this.upgradeRepositoryProvider = upgradeRepositoryProvider;
    assert appParamProvider != null;
    this.appParamProvider = appParamProvider;
  }

  @Override
  public IUpgradeManager get() {
    // Every provider is asked once per get(), left to right, so a new call may see new values from
    // unscoped providers; if any provider throws, the module method is never reached and nothing
    // is returned.
    IUpgradeManager provided = module.provideUpgradeManager(resUtilProvider.get(), preferenceManagerProvider.get(), downloadDialogUtilProvider.get(), downloadInteractorProvider.get(), applicationProvider.get(), upgradeRepositoryProvider.get(), appParamProvider.get());
    // This guard keeps a null manager from being injected into a consumer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point taking the same arguments in the same order as the constructor, which it
   * calls directly.
   */
  public static Factory<IUpgradeManager> create(UtilModule module, Provider<IResUtil> resUtilProvider, Provider<IPreferenceManager> preferenceManagerProvider, Provider<IDownloadDialogUtil> downloadDialogUtilProvider, Provider<IDownloadInteractor> downloadInteractorProvider, Provider<Application> applicationProvider, Provider<IUpgradeRepository> upgradeRepositoryProvider, Provider<IAppParam> appParamProvider) {
    return new UtilModule_ProvideUpgradeManagerFactory(module, resUtilProvider, preferenceManagerProvider, downloadDialogUtilProvider, downloadInteractorProvider, applicationProvider, upgradeRepositoryProvider, appParamProvider);
  }
}
