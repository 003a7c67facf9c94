/*
 * Injects a CreateProjectActivity with two collaborators held from construction. A BaseActivityV2
 * injector is applied first to the inherited fields, then an ICreateProjectPresenter provider's
 * result is written to mPresenter. Use create or the constructor to obtain the injector.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ICreateProjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class CreateProjectActivity_MembersInjector implements MembersInjector<CreateProjectActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ICreateProjectPresenter> mPresenterProvider;

  public CreateProjectActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICreateProjectPresenter> mPresenterProvider) {
    // These asserts fire only when assertions are enabled; with them disabled, a null argument is
    // stored and breaks injectMembers later.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CreateProjectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The direct assignment needs mPresenter to be non-private.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CreateProjectActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICreateProjectPresenter> mPresenterProvider) {
    return new CreateProjectActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
