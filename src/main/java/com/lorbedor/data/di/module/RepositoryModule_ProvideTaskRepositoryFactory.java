/*
 * Supplies the task repository interface by taking a TaskRepositoryImpl from its provider and
 * passing it to RepositoryModule.provideTaskRepository, which returns it as ITaskRepository. Each
 * get() asks the provider and the module again.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.task.impl.TaskRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideTaskRepositoryFactory implements Factory<ITaskRepository> {
  private final RepositoryModule module;

  private final Provider<TaskRepositoryImpl> taskRepositoryProvider;

  public RepositoryModule_ProvideTaskRepositoryFactory(RepositoryModule module, Provider<TaskRepositoryImpl> taskRepositoryProvider) {  
    // Only active with assertions enabled; without them a null provider fails on the first get().
    assert module != null;
    this.module = module;
    assert taskRepositoryProvider != null;
    this.taskRepositoryProvider = taskRepositoryProvider;
  }

  @Override
  public ITaskRepository get() {  
    // How the TaskRepositoryImpl is built is left entirely to its provider; this line only
    // forwards it.
    ITaskRepository provided = module.provideTaskRepository(taskRepositoryProvider.get());
    // A null from the module method becomes a NullPointerException here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ITaskRepository> create(RepositoryModule module, Provider<TaskRepositoryImpl> taskRepositoryProvider) {  
    return new RepositoryModule_ProvideTaskRepositoryFactory(module, taskRepositoryProvider);
  }
}
