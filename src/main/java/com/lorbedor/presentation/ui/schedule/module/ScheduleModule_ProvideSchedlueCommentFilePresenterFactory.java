/*
 * A Dagger Factory that builds an ISchedlueCommentFilePresenter. Each get() takes a
 * ScheduleViewData and a DiscussionViewData from their providers and passes both to
 * ScheduleModule.provideSchedlueCommentFilePresenter. An instance is made through create or the
 * constructor and holds only the module and the two providers.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedlueCommentFilePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleModule_ProvideSchedlueCommentFilePresenterFactory implements Factory<ISchedlueCommentFilePresenter> {
  private final ScheduleModule module;

  private final Provider<ScheduleViewData> scheduleViewDataProvider;

  private final Provider<DiscussionViewData> discussionViewDataProvider;

  public ScheduleModule_ProvideSchedlueCommentFilePresenterFactory(
      ScheduleModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    // These null checks take effect only when assertions are enabled. Without them the arguments
    // are stored as given.
    assert module != null;
    this.module = module;
    assert scheduleViewDataProvider != null;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
    assert discussionViewDataProvider != null;
    this.discussionViewDataProvider = discussionViewDataProvider;
  }

  @Override
  public ISchedlueCommentFilePresenter get() {
    // Both providers are asked again on every call, so whether the view data is shared or new
    // depends on how they are scoped. The arguments go in schedule, then discussion order.
    ISchedlueCommentFilePresenter provided = module.provideSchedlueCommentFilePresenter(scheduleViewDataProvider.get(), discussionViewDataProvider.get());
    // A null from the module becomes a NullPointerException here instead of being handed to the
    // injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that only forwards its arguments to the constructor.
   */
  public static Factory<ISchedlueCommentFilePresenter> create(
      ScheduleModule module,
      Provider<ScheduleViewData> scheduleViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    return new ScheduleModule_ProvideSchedlueCommentFilePresenterFactory(module, scheduleViewDataProvider, discussionViewDataProvider);
  }
}
