/*
 * Builds a MessageWorkflowPresenter for Dagger by forwarding to
 * MessageModule.providerMessageWorkflowPresenter. The constructor or the static create stores the
 * module and three providers. Each get() then pulls a MessageViewData, a WorkflowViewData and an
 * IChatDataSource, in that order, and passes them to the module. Nothing is cached here, so every
 * get() calls the module again, and any reuse depends on the providers and the module.
 */
package com.lorbedor.presentation.ui.message.module;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.message.presenter.MessageWorkflowPresenter;

import dagger.internal.Factory;

public final class MessageModule_ProviderMessageWorkflowPresenterFactory implements Factory<MessageWorkflowPresenter> {
  private final MessageModule module;

  private final javax.inject.Provider<MessageViewData> messageViewDataProvider;

  private final javax.inject.Provider<WorkflowViewData> workflowViewDataProvider;

  private final javax.inject.Provider<IChatDataSource> chatDataSourceProvider;

  public MessageModule_ProviderMessageWorkflowPresenterFactory(
      MessageModule module,
      javax.inject.Provider<MessageViewData> messageViewDataProvider,
      javax.inject.Provider<WorkflowViewData> workflowViewDataProvider,
      javax.inject.Provider<IChatDataSource> chatDataSourceProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and shows up only when get() runs.
    assert module != null;
    this.module = module;
    assert messageViewDataProvider != null;
    this.messageViewDataProvider = messageViewDataProvider;
    assert workflowViewDataProvider != null;
    this.workflowViewDataProvider = workflowViewDataProvider;
    assert chatDataSourceProvider != null;
    this.chatDataSourceProvider = chatDataSourceProvider;
  }

  @Override
  public MessageWorkflowPresenter get() {
    MessageWorkflowPresenter provided = module.providerMessageWorkflowPresenter(messageViewDataProvider.get(), workflowViewDataProvider.get(), chatDataSourceProvider.get());
    // The module method is not marked @Nullable, so a null presenter is turned into an exception
    // here instead of reaching the injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MessageWorkflowPresenter> create(
      MessageModule module,
      javax.inject.Provider<MessageViewData> messageViewDataProvider,
      javax.inject.Provider<WorkflowViewData> workflowViewDataProvider,
      javax.inject.Provider<IChatDataSource> chatDataSourceProvider) {
    return new MessageModule_ProviderMessageWorkflowPresenterFactory(module, messageViewDataProvider, workflowViewDataProvider, chatDataSourceProvider);
  }
}
