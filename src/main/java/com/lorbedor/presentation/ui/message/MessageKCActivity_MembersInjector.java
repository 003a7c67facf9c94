/*
 * Dagger members injector for MessageKCActivity. injectMembers lets supertypeInjector fill the
 * fields of MessageBaseActivity for MessageSystem, then sets mPresenter from mPresenterProvider;
 * create is the static factory for the same injector.
 */
package com.lorbedor.presentation.ui.message;

import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.presentation.ui.message.presenter.IMessageKCPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageKCActivity_MembersInjector implements MembersInjector<MessageKCActivity> {
  private final MembersInjector<MessageBaseActivity<MessageSystem>> supertypeInjector;
  private final Provider<IMessageKCPresenter> mPresenterProvider;

  public MessageKCActivity_MembersInjector(
      MembersInjector<MessageBaseActivity<MessageSystem>> supertypeInjector,
      Provider<IMessageKCPresenter> mPresenterProvider) {
    // Java assert statements only run when assertions are enabled, so otherwise a null argument is
    // stored without a check.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MessageKCActivity instance) {
    // A null activity fails here, before any injector or provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are injected first, then this class's own fields.
    supertypeInjector.injectMembers(instance);
    // A new provider call on each injection; whether it yields a new presenter depends on how the
    // provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MessageKCActivity> create(
      MembersInjector<MessageBaseActivity<MessageSystem>> supertypeInjector,
      Provider<IMessageKCPresenter> mPresenterProvider) {
    return new MessageKCActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
