/*
 * injectMembers fills a SearchScheduleDataListFragment in two steps: the BaseFragmentV2 injector
 * handles the inherited members, then the presenter provider supplies mPresenter; create is a
 * static factory for the same pair.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.schedule.presenter.IScheduleSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SearchScheduleDataListFragment_MembersInjector
    implements MembersInjector<SearchScheduleDataListFragment> {

  private final MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentV2>
      supertypeInjector;

  private final Provider<IScheduleSearchPresenter> mPresenterProvider;

  public SearchScheduleDataListFragment_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentV2> supertypeInjector,
      Provider<IScheduleSearchPresenter> mPresenterProvider) {
    // These checks run only when assertions are enabled; otherwise a null is stored and fails
    // later inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SearchScheduleDataListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected first, so the presenter is set last.
    supertypeInjector.injectMembers(instance);
    // get is called on every injection; whether the same presenter comes back depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SearchScheduleDataListFragment> create(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentV2> supertypeInjector,
      Provider<IScheduleSearchPresenter> mPresenterProvider) {
    return new SearchScheduleDataListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
