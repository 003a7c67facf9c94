/*
 * Injects a NewAddProjectActivity. The stored BaseActivityV2 injector fills the inherited fields,
 * then the stored INewAddProjectPresenter provider supplies mPresenter and is asked once per
 * injectMembers call. Obtain the injector from create or the constructor.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.INewAddProjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class NewAddProjectActivity_MembersInjector implements MembersInjector<NewAddProjectActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<INewAddProjectPresenter> mPresenterProvider;

  public NewAddProjectActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<INewAddProjectPresenter> mPresenterProvider) {
    // These asserts are active only when Java assertions are turned on; when they are off, null is
    // accepted here and fails during injection instead.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewAddProjectActivity instance) {
    // A null activity ends injection with a NullPointerException before anything is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewAddProjectActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<INewAddProjectPresenter> mPresenterProvider) {
    return new NewAddProjectActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
