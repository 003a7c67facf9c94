/*
 * Fills the injectable fields of a ScheduleCommentFilesFragment. Those declared by
 * BaseTaskDetailTabFragment are set through the supertype injector, and then mPresenter is set
 * from the ISchedlueCommentFilePresenter provider. Both collaborators are fixed at construction,
 * so one injector serves any number of fragments.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.schedule.presenter.ISchedlueCommentFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ScheduleCommentFilesFragment_MembersInjector
    implements MembersInjector<ScheduleCommentFilesFragment> {

  private final MembersInjector<com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment>
      supertypeInjector;

  private final Provider<ISchedlueCommentFilePresenter> mPresenterProvider;

  /**
   * Both arguments are required; the assert statements check this only when the JVM runs with
   * assertions enabled.
   */
  public ScheduleCommentFilesFragment_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment> supertypeInjector,
      Provider<ISchedlueCommentFilePresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * A null instance fails before anything is set. Base-class fields come first, then mPresenter,
   * which is written directly and so cannot be private; the provider is asked once per call.
   */
  @Override
  public void injectMembers(ScheduleCommentFilesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ScheduleCommentFilesFragment> create(
      MembersInjector<com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment> supertypeInjector,
      Provider<ISchedlueCommentFilePresenter> mPresenterProvider) {
    return new ScheduleCommentFilesFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
