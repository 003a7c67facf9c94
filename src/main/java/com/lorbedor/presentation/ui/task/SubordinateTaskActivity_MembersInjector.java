/*
 * Injects a SubordinateTaskActivity in two steps: the BaseActivityV2 members go through the
 * supertype injector, then mPresenter is set from the ISubordinatePresenter provider. The same
 * injector can be reused for many instances, each call asking the provider again.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ISubordinatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class SubordinateTaskActivity_MembersInjector implements MembersInjector<SubordinateTaskActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ISubordinatePresenter> mPresenterProvider;

  public SubordinateTaskActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISubordinatePresenter> mPresenterProvider) {
    // Like the other assertion, this holds only when assertions are on; a null here would surface
    // as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SubordinateTaskActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SubordinateTaskActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISubordinatePresenter> mPresenterProvider) {
    return new SubordinateTaskActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
