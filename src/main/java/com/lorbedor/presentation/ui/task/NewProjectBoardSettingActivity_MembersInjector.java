/*
 * Injects a NewProjectBoardSettingActivity in a fixed order: the BaseActivityV2 injector runs on
 * the instance, then mPresenter is assigned from the INewProjectBoardSettingPresenter provider.
 * The two collaborators are supplied once through create or the constructor and reused for every
 * injectMembers call.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.INewProjectBoardSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class NewProjectBoardSettingActivity_MembersInjector implements MembersInjector<NewProjectBoardSettingActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<INewProjectBoardSettingPresenter> mPresenterProvider;

  public NewProjectBoardSettingActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<INewProjectBoardSettingPresenter> mPresenterProvider) {
    // These null checks rely on assertions being enabled; otherwise nulls pass silently and
    // injectMembers throws a NullPointerException on first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewProjectBoardSettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on each call rather than cached here.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewProjectBoardSettingActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<INewProjectBoardSettingPresenter> mPresenterProvider) {
    return new NewProjectBoardSettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
