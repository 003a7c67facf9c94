/*
 * Fills the Dagger-injected fields of a MessagePostActivity: injectMembers first delegates to the
 * injector for its MessageBaseActivity superclass, then stores a presenter taken from the provider
 * into the activity's mPresenter field.
 */
package com.lorbedor.presentation.ui.message;

import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.presentation.ui.message.presenter.IMessagePostPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagePostActivity_MembersInjector implements MembersInjector<MessagePostActivity> {
  private final MembersInjector<MessageBaseActivity<MessagePost>> supertypeInjector;
  private final Provider<IMessagePostPresenter> mPresenterProvider;

  public MessagePostActivity_MembersInjector(
      MembersInjector<MessageBaseActivity<MessagePost>> supertypeInjector,
      Provider<IMessagePostPresenter> mPresenterProvider) {
    // Asserts run only when assertions are enabled; otherwise a null argument is kept and throws a
    // NullPointerException at the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MessagePostActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are injected first, then this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so the activity receives whatever instance the provider
    // returns at that moment.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MessagePostActivity> create(
      MembersInjector<MessageBaseActivity<MessagePost>> supertypeInjector,
      Provider<IMessagePostPresenter> mPresenterProvider) {
    return new MessagePostActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
