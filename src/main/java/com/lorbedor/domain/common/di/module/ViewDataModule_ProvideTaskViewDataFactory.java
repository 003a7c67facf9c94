/*
 * Dagger factory for TaskViewData: get() fetches an ITaskRepository, an IDiscussionRepository and
 * the GlobalEntity from three providers. It returns what ViewDataModule.provideTaskViewData builds
 * from them, throwing if that is null. The fields hold only the module and the providers.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.domain.viewdata.task.TaskViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps provideTaskViewData. No instance is retained, so each get() returns a new TaskViewData.
 */
public final class ViewDataModule_ProvideTaskViewDataFactory implements Factory<TaskViewData> {
  private final ViewDataModule module;
  private final Provider<ITaskRepository> taskRepositoryProvider;
  private final Provider<IDiscussionRepository> discussionRepositoryProvider;
  /**
   * The schedule view data factory takes a GlobalEntity provider too, so both view data types can
   * share one GlobalEntity if that provider is scoped.
   */
  private final Provider<GlobalEntity> globalEntityProvider;

  public ViewDataModule_ProvideTaskViewDataFactory(ViewDataModule module, Provider<ITaskRepository> taskRepositoryProvider, Provider<IDiscussionRepository> discussionRepositoryProvider, Provider<GlobalEntity> globalEntityProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null is stored and fails at
    // get().
    assert module != null;
    this.module = module;
    assert taskRepositoryProvider != null;
    this.taskRepositoryProvider = taskRepositoryProvider;
    assert discussionRepositoryProvider != null;
    this.discussionRepositoryProvider = discussionRepositoryProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override 
  public TaskViewData get() {  
    // On every get() the providers are called in the order task, discussion, global entity,
    // matching provideTaskViewData's parameters.
    TaskViewData provided = module.provideTaskViewData(taskRepositoryProvider.get(), discussionRepositoryProvider.get(), globalEntityProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TaskViewData> create(ViewDataModule module, Provider<ITaskRepository> taskRepositoryProvider, Provider<IDiscussionRepository> discussionRepositoryProvider, Provider<GlobalEntity> globalEntityProvider) {  
    return new ViewDataModule_ProvideTaskViewDataFactory(module, taskRepositoryProvider, discussionRepositoryProvider, globalEntityProvider);
  }
}
