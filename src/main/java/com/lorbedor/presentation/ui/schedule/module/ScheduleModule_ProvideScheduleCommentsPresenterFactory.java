/*
 * A Dagger Factory that builds an IScheduleCommentsPresenter from two inputs. Each get() takes a
 * ScheduleViewData and a DiscussionViewData from their providers and passes them to
 * ScheduleModule.provideScheduleCommentsPresenter. The factory keeps no state beyond the module
 * and the providers.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCommentsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleModule_ProvideScheduleCommentsPresenterFactory implements Factory<IScheduleCommentsPresenter> {
  private final ScheduleModule module;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  private final Provider<DiscussionViewData> discussionViewDataProvider;

  public ScheduleModule_ProvideScheduleCommentsPresenterFactory(
      ScheduleModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    // The assert checks apply only when assertions are enabled. Otherwise the arguments are stored
    // without checking.
    assert module != null;
    this.module = module;
    assert scheduleViewDataProvider != null;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
    assert discussionViewDataProvider != null;
    this.discussionViewDataProvider = discussionViewDataProvider;
  }

  @Override
  public IScheduleCommentsPresenter get() {
    // Both providers are asked on every call, and the arguments go in schedule, then discussion
    // order. Sharing of view data follows the providers' scoping.
    IScheduleCommentsPresenter provided = module.provideScheduleCommentsPresenter(scheduleViewDataProvider.get(), discussionViewDataProvider.get());
    // A null presenter from the module is rejected right here with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static factory method that calls the constructor with the same arguments.
   */
  public static Factory<IScheduleCommentsPresenter> create(
      ScheduleModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    return new ScheduleModule_ProvideScheduleCommentsPresenterFactory(module, scheduleViewDataProvider, discussionViewDataProvider);
  }
}
