/*
 * Dagger members injector for RecentlyFragment: create takes an injector for
 * BaseLoadMoreFragment<AssociatedControlsVM> and an IAssociatedControlsPresenter provider, and
 * injectMembers runs that supertype injector on the fragment before assigning one presenter from
 * the provider to mPresenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.domain.viewdata.task.vm.AssociatedControlsVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.task.presenter.IAssociatedControlsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class RecentlyFragment_MembersInjector implements MembersInjector<RecentlyFragment> {
  /**
   * The supertype injector is typed to the generic parent with AssociatedControlsVM, matching the
   * type RecentlyFragment extends.
   */
  private final MembersInjector<BaseLoadMoreFragment<AssociatedControlsVM>> supertypeInjector;
  private final Provider<IAssociatedControlsPresenter> mPresenterProvider;

  public RecentlyFragment_MembersInjector(
      MembersInjector<BaseLoadMoreFragment<AssociatedControlsVM>> supertypeInjector,
      Provider<IAssociatedControlsPresenter> mPresenterProvider) {
    // These asserts are checked only when assertions are enabled, so a null argument can otherwise
    // be kept and fail later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(RecentlyFragment instance) {
    // A null fragment is rejected before either delegate is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call, so re-injecting overwrites mPresenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<RecentlyFragment> create(
      MembersInjector<BaseLoadMoreFragment<AssociatedControlsVM>> supertypeInjector,
      Provider<IAssociatedControlsPresenter> mPresenterProvider) {
    return new RecentlyFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
