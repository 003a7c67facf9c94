/*
 * Obtains an ITaskCommentEditPresenter from TaskModule.provideTaskCommentEditPresenter, which
 * takes no arguments, so the module is this factory's only dependency.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.presentation.ui.task.presenter.ITaskCommentEditPresenter;

import dagger.internal.Factory;

/**
 * Dagger factory for ITaskCommentEditPresenter, built from the module alone every time get is called.
 */
public final class TaskModule_ProvideTaskCommentEditPresenterFactory implements Factory<ITaskCommentEditPresenter> {
  private final TaskModule module;

  public TaskModule_ProvideTaskCommentEditPresenterFactory(TaskModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ITaskCommentEditPresenter get() {  
    // The module is called on every get with no caching, and a null return is thrown as
    // NullPointerException instead of being handed on.
    ITaskCommentEditPresenter provided = module.provideTaskCommentEditPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ITaskCommentEditPresenter> create(TaskModule module) {  
    return new TaskModule_ProvideTaskCommentEditPresenterFactory(module);
  }
}
