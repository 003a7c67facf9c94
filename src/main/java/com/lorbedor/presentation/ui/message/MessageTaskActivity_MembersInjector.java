/*
 * Sets up a MessageTaskActivity: the superclass injector handles MessageBaseActivity<MessageTask>,
 * then an IMessageTaskPresenter from the provider lands in mPresenter.
 */
package com.lorbedor.presentation.ui.message;

import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.presentation.ui.message.presenter.IMessageTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageTaskActivity_MembersInjector implements MembersInjector<MessageTaskActivity> {
  private final MembersInjector<MessageBaseActivity<MessageTask>> supertypeInjector;
  /**
   * Keeps a provider rather than a presenter, so the instance is only requested when injectMembers
   * runs.
   */
  private final Provider<IMessageTaskPresenter> mPresenterProvider;

  public MessageTaskActivity_MembersInjector(
      MembersInjector<MessageBaseActivity<MessageTask>> supertypeInjector,
      Provider<IMessageTaskPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MessageTaskActivity instance) {
    // Guarding here gives a clear NullPointerException message instead of a failure deep inside
    // the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are injected first, then this class's own fields.
    supertypeInjector.injectMembers(instance);
    // The value is not null-checked here; whatever the provider yields is stored as is.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MessageTaskActivity> create(
      MembersInjector<MessageBaseActivity<MessageTask>> supertypeInjector,
      Provider<IMessageTaskPresenter> mPresenterProvider) {
    return new MessageTaskActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
