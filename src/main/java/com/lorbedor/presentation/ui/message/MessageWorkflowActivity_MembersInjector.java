/*
 * Injects a MessageWorkflowActivity: the MessageBaseActivity<MessageWorkflow> injector runs first,
 * then mPresenter receives a presenter from the provider.
 */
package com.lorbedor.presentation.ui.message;

import com.lorbedor.data.model.local.message.MessageWorkflow;
import com.lorbedor.presentation.ui.message.presenter.MessageWorkflowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageWorkflowActivity_MembersInjector implements MembersInjector<MessageWorkflowActivity> {
  private final MembersInjector<MessageBaseActivity<MessageWorkflow>> supertypeInjector;
  /**
   * Unlike the post, schedule, system and task injectors, this one asks for the concrete
   * MessageWorkflowPresenter, matching the concrete return type of the workflow binding in
   * MessageModule.
   */
  private final Provider<MessageWorkflowPresenter> mPresenterProvider;

  public MessageWorkflowActivity_MembersInjector(
      MembersInjector<MessageBaseActivity<MessageWorkflow>> supertypeInjector,
      Provider<MessageWorkflowPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MessageWorkflowActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are injected first, then this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Reached only when instance is non-null; the provider is queried once per call.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Convenience factory; behaves exactly like the public constructor.
   */
  public static MembersInjector<MessageWorkflowActivity> create(
      MembersInjector<MessageBaseActivity<MessageWorkflow>> supertypeInjector,
      Provider<MessageWorkflowPresenter> mPresenterProvider) {
    return new MessageWorkflowActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
