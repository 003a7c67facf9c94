/*
 * Fills the injected members of a ScheduleMemberFragment. The supertype injector first handles
 * whatever BaseFragmentV2 needs. Then mScheduleMemberPresenter is taken from its provider.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleMemberFragment_MembersInjector implements MembersInjector<ScheduleMemberFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IScheduleMemberPresenter> mScheduleMemberPresenterProvider;

  public ScheduleMemberFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IScheduleMemberPresenter> mScheduleMemberPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null would be stored
    // unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mScheduleMemberPresenterProvider != null;
    this.mScheduleMemberPresenterProvider = mScheduleMemberPresenterProvider;
  }

  @Override
  public void injectMembers(ScheduleMemberFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    // get is called again on every injection; whether the same presenter comes back depends on the
    // provider.
    instance.mScheduleMemberPresenter = mScheduleMemberPresenterProvider.get();
  }

  public static MembersInjector<ScheduleMemberFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IScheduleMemberPresenter> mScheduleMemberPresenterProvider) {
    return new ScheduleMemberFragment_MembersInjector(supertypeInjector, mScheduleMemberPresenterProvider);
  }
}
