/*
 * Injects a MessageScheduleActivity in two steps: the supertype injector fills what
 * MessageBaseActivity<MessageSchedule> declares, then mPresenter gets an IMessageSchedulePresenter
 * from its provider.
 */
package com.lorbedor.presentation.ui.message;

import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.presentation.ui.message.presenter.IMessageSchedulePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageScheduleActivity_MembersInjector implements MembersInjector<MessageScheduleActivity> {
  private final MembersInjector<MessageBaseActivity<MessageSchedule>> supertypeInjector;
  private final Provider<IMessageSchedulePresenter> mPresenterProvider;

  public MessageScheduleActivity_MembersInjector(
      MembersInjector<MessageBaseActivity<MessageSchedule>> supertypeInjector,
      Provider<IMessageSchedulePresenter> mPresenterProvider) {
    // With assertions disabled, as is the Java default, these checks do nothing and a null
    // dependency only surfaces as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MessageScheduleActivity instance) {
    // A null activity is rejected before either injector runs, so no fields are touched on that
    // path.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are injected first, then this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Same as calling the constructor with these two arguments.
   */
  public static MembersInjector<MessageScheduleActivity> create(
      MembersInjector<MessageBaseActivity<MessageSchedule>> supertypeInjector,
      Provider<IMessageSchedulePresenter> mPresenterProvider) {
    return new MessageScheduleActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
