/*
 * Wires a MessageSystemActivity: after the MessageBaseActivity<MessageSystem> injector has run,
 * the activity's mPresenter is set from an IMessageSystemPresenter provider.
 */
package com.lorbedor.presentation.ui.message;

import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.presentation.ui.message.presenter.IMessageSystemPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageSystemActivity_MembersInjector implements MembersInjector<MessageSystemActivity> {
  private final MembersInjector<MessageBaseActivity<MessageSystem>> supertypeInjector;
  /**
   * The presenter is fetched through this provider on every injectMembers call rather than held
   * here, so reuse of an instance depends entirely on the provider passed in.
   */
  private final Provider<IMessageSystemPresenter> mPresenterProvider;

  public MessageSystemActivity_MembersInjector(
      MembersInjector<MessageBaseActivity<MessageSystem>> supertypeInjector,
      Provider<IMessageSystemPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MessageSystemActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are injected first, then this class's own fields.
    supertypeInjector.injectMembers(instance);
    // mPresenter is written directly, so it must stay visible to this package; making it private
    // would break this line.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MessageSystemActivity> create(
      MembersInjector<MessageBaseActivity<MessageSystem>> supertypeInjector,
      Provider<IMessageSystemPresenter> mPresenterProvider) {
    return new MessageSystemActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
