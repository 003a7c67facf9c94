/*
 * Builds an ISelectWorkingMemberPresenter from one TaskViewData and one ContactViewData, each
 * taken from its own provider, via TaskModule.provideSelectWorkingMemberPresenter.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ISelectWorkingMemberPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ISelectWorkingMemberPresenter, built from TaskViewData and ContactViewData every time get is called.
 */
public final class TaskModule_ProvideSelectWorkingMemberPresenterFactory implements Factory<ISelectWorkingMemberPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<ContactViewData> contactViewDataProvider;

  /**
   * Stores three final references; the asserts check each for null only when assertions are
   * enabled, so in normal runs a null is detected first inside get.
   */
  public TaskModule_ProvideSelectWorkingMemberPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<ContactViewData> contactViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
    assert contactViewDataProvider != null;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public ISelectWorkingMemberPresenter get() {  
    // Java evaluates the arguments left to right, so the task provider is read before the contact
    // provider, and both are read again on every call.
    ISelectWorkingMemberPresenter provided = module.provideSelectWorkingMemberPresenter(taskViewDataProvider.get(), contactViewDataProvider.get());
    // Refusing a null here means any caller of get can rely on a non-null presenter.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISelectWorkingMemberPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<ContactViewData> contactViewDataProvider) {  
    return new TaskModule_ProvideSelectWorkingMemberPresenterFactory(module, taskViewDataProvider, contactViewDataProvider);
  }
}
