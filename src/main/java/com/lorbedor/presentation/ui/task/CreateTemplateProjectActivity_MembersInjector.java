/*
 * Injects a CreateTemplateProjectActivity. injectMembers runs the BaseActivityV2 injector on the
 * activity, then sets mPresenter from an ICreateTemplateProjectPresenter provider, the same
 * presenter type that CreateEmptyTemplateProjectActivity's injector uses. The static create method
 * simply calls the constructor.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ICreateTemplateProjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class CreateTemplateProjectActivity_MembersInjector implements MembersInjector<CreateTemplateProjectActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ICreateTemplateProjectPresenter> mPresenterProvider;

  public CreateTemplateProjectActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICreateTemplateProjectPresenter> mPresenterProvider) {
    // The null checks run only when Java assertions are enabled; otherwise a null collaborator is
    // accepted and fails on the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CreateTemplateProjectActivity instance) {
    // Throws a NullPointerException for a null activity before any injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CreateTemplateProjectActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICreateTemplateProjectPresenter> mPresenterProvider) {
    return new CreateTemplateProjectActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
