/*
 * Dagger MembersInjector for AllPostActivity. It injects the fields inherited from
 * BaseModuleActivity through the supertype injector, then sets mPresenter from an
 * IAllPostPresenter provider.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.post.ipresenter.IAllPostPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllPostActivity_MembersInjector implements MembersInjector<AllPostActivity> {
  private final MembersInjector<BaseModuleActivity> supertypeInjector;
  private final Provider<IAllPostPresenter> mPresenterProvider;

  public AllPostActivity_MembersInjector(
      MembersInjector<BaseModuleActivity> supertypeInjector,
      Provider<IAllPostPresenter> mPresenterProvider) {
    // These null checks run only when assertions are enabled; otherwise a null argument fails
    // later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AllPostActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base module activity fields are filled before mPresenter.
    supertypeInjector.injectMembers(instance);
    // Whether each call returns a new presenter depends on the provider's binding.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<AllPostActivity> create(
      MembersInjector<BaseModuleActivity> supertypeInjector,
      Provider<IAllPostPresenter> mPresenterProvider) {
    return new AllPostActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
