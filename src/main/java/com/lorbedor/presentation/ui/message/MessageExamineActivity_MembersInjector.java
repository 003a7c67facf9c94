/*
 * Dagger members injector for MessageExamineActivity. injectMembers lets supertypeInjector fill
 * the fields of MessageBaseActivity for MessageExamine, then sets mPresenter from
 * mPresenterProvider; create is the static factory for the same injector.
 */
package com.lorbedor.presentation.ui.message;

import com.lorbedor.data.model.local.message.MessageExamine;
import com.lorbedor.presentation.ui.message.presenter.IMessageExaminePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageExamineActivity_MembersInjector implements MembersInjector<MessageExamineActivity> {
  private final MembersInjector<MessageBaseActivity<MessageExamine>> supertypeInjector;
  private final Provider<IMessageExaminePresenter> mPresenterProvider;

  public MessageExamineActivity_MembersInjector(
      MembersInjector<MessageBaseActivity<MessageExamine>> supertypeInjector,
      Provider<IMessageExaminePresenter> mPresenterProvider) {
    // Java assert statements only run when assertions are enabled, so otherwise a null argument is
    // stored without a check.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MessageExamineActivity instance) {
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

  public static MembersInjector<MessageExamineActivity> create(
      MembersInjector<MessageBaseActivity<MessageExamine>> supertypeInjector,
      Provider<IMessageExaminePresenter> mPresenterProvider) {
    return new MessageExamineActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
