/*
 * Produces the ICardLoader binding by pulling each of its six dependencies from a provider and
 * handing them to UtilModule.provideCardLoader. The constructor and the static create method only
 * store the module and the providers. get() does the actual work on every call and keeps nothing
 * between calls, and a null result from the module becomes a NullPointerException at once.
 */
package com.lorbedor.presentation.common.di.module;

import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.util.cardloader.ICardLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilModule_ProvideCardLoaderFactory implements Factory<ICardLoader> {
  /**
   * Module instance whose provideCardLoader builds the object. The providers below are queried in
   * the order that method's parameters expect.
   */
  private final UtilModule module;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  private final Provider<ITaskRepository> taskRepositoryProvider;

  private final Provider<IPostRepository> postRepositoryProvider;

  private final Provider<IScheduleRepository> scheduleRepositoryProvider;

  private final Provider<IWorksheetRepository> worksheetRepositoryProvider;

  private final Provider<IResUtil> resUtilProvider;

  public UtilModule_ProvideCardLoaderFactory(UtilModule module,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<ITaskRepository> taskRepositoryProvider,
      Provider<IPostRepository> postRepositoryProvider,
      Provider<IScheduleRepository> scheduleRepositoryProvider,
      Provider<IWorksheetRepository> worksheetRepositoryProvider,
      Provider<IResUtil> resUtilProvider) {
    // These checks run only when Java assertions are enabled. With them off, a null provider is
    // stored and fails only later, as a NullPointerException, when get() calls it.
    assert module != null;
    this.module = module;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
    assert taskRepositoryProvider != null;
    this.taskRepositoryProvider = taskRepositoryProvider;
    assert postRepositoryProvider != null;
    this.postRepositoryProvider = postRepositoryProvider;
    assert scheduleRepositoryProvider != null;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    assert worksheetRepositoryProvider != null;
    this.worksheetRepositoryProvider = worksheetRepositoryProvider;
    assert resUtilProvider != null;
    this.resUtilProvider = resUtilProvider;
  }

  @Override
  public ICardLoader get() {
    // Java evaluates the arguments left to right, so the preference manager is resolved first. The
    // task, post, schedule and worksheet repositories and the resource util follow in that order.
    // Each call asks every provider again and runs the module method again, so any single-instance
    // behaviour depends on how this factory is wrapped.
    ICardLoader provided = module.provideCardLoader(preferenceManagerProvider.get(), taskRepositoryProvider.get(), postRepositoryProvider.get(), scheduleRepositoryProvider.get(), worksheetRepositoryProvider.get(), resUtilProvider.get());
    // The module method is not marked @Nullable, so a null return is rejected here instead of
    // reaching the injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point equivalent to the constructor; it returns the factory under the Factory
   * interface.
   */
  public static Factory<ICardLoader> create(UtilModule module,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<ITaskRepository> taskRepositoryProvider,
      Provider<IPostRepository> postRepositoryProvider,
      Provider<IScheduleRepository> scheduleRepositoryProvider,
      Provider<IWorksheetRepository> worksheetRepositoryProvider,
      Provider<IResUtil> resUtilProvider) {
    return new UtilModule_ProvideCardLoaderFactory(module, preferenceManagerProvider, taskRepositoryProvider, postRepositoryProvider, scheduleRepositoryProvider, worksheetRepositoryProvider, resUtilProvider);
  }
}
