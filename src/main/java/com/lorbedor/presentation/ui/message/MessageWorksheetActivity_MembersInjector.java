/*
 * Performs member injection for MessageWorksheetActivity, chaining to the
 * MessageBaseActivity<MessageWorksheet> injector before assigning mPresenter from its provider.
 */
package com.lorbedor.presentation.ui.message;

import com.lorbedor.data.model.local.message.MessageWorksheet;
import com.lorbedor.presentation.ui.message.presenter.MessageWorksheetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageWorksheetActivity_MembersInjector implements MembersInjector<MessageWorksheetActivity> {
  private final MembersInjector<MessageBaseActivity<MessageWorksheet>> supertypeInjector;
  /**
   * Typed to the concrete MessageWorksheetPresenter, so it must be fed by a binding of that exact
   * class, such as MessageModule's worksheet method, not by an interface binding.
   */
  private final Provider<MessageWorksheetPresenter> mPresenterProvider;

  public MessageWorksheetActivity_MembersInjector(
      MembersInjector<MessageBaseActivity<MessageWorksheet>> supertypeInjector,
      Provider<MessageWorksheetPresenter> mPresenterProvider) {
    // The checks rely on Java assertions, which are off unless enabled, so they cannot be counted
    // on to reject null arguments.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MessageWorksheetActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are injected first, then this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Overwrites any value already in mPresenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MessageWorksheetActivity> create(
      MembersInjector<MessageBaseActivity<MessageWorksheet>> supertypeInjector,
      Provider<MessageWorksheetPresenter> mPresenterProvider) {
    return new MessageWorksheetActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
