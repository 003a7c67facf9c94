/*
 * Fills the injectable fields of a ScheduleCategorySelectActivity. Those declared by
 * BaseActivityV2 are set through the supertype injector, and then mPresenter is set from the
 * IScheduleCategorySelectPresenter provider. Both collaborators are fixed at construction, so one
 * injector can serve any number of activities.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategorySelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ScheduleCategorySelectActivity_MembersInjector
    implements MembersInjector<ScheduleCategorySelectActivity> {

  private final MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2>
      supertypeInjector;

  private final Provider<IScheduleCategorySelectPresenter> mPresenterProvider;

  /**
   * Both arguments are required; the assert statements check this only when the JVM runs with
   * assertions enabled.
   */
  public ScheduleCategorySelectActivity_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2> supertypeInjector,
      Provider<IScheduleCategorySelectPresenter> mPresenterProvider) {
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
  public void injectMembers(ScheduleCategorySelectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ScheduleCategorySelectActivity> create(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2> supertypeInjector,
      Provider<IScheduleCategorySelectPresenter> mPresenterProvider) {
    return new ScheduleCategorySelectActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
