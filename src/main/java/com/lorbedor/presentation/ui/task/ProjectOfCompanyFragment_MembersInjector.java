/*
 * Dagger members injector for ProjectOfCompanyFragment: create wraps the BaseFragmentV2 injector
 * and an IProjectOfCompanyPresenter provider, and injectMembers first delegates inherited fields
 * to the base injector, then assigns one provided presenter to mPresenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectOfCompanyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class ProjectOfCompanyFragment_MembersInjector implements MembersInjector<ProjectOfCompanyFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IProjectOfCompanyPresenter> mPresenterProvider;

  public ProjectOfCompanyFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IProjectOfCompanyPresenter> mPresenterProvider) {
    // These asserts are checked only with assertions enabled; otherwise a null argument is kept
    // and the failure surfaces in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectOfCompanyFragment instance) {
    // A null fragment is rejected before any injection work starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so a second injection overwrites mPresenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectOfCompanyFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IProjectOfCompanyPresenter> mPresenterProvider) {
    return new ProjectOfCompanyFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
