/*
 * Injects the members of a CreateShareFolderActivity for Dagger. The BaseActivityV2 injector runs
 * first and sets the fields the base class declares; then the activity's mPresenter is taken from
 * the presenter provider. The injector keeps no state about any one activity, so a single instance
 * can inject any number of them.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.knowledge.presenter.ICreateShareFolderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateShareFolderActivity_MembersInjector implements MembersInjector<CreateShareFolderActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ICreateShareFolderPresenter> mPresenterProvider;

  public CreateShareFolderActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICreateShareFolderPresenter> mPresenterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument
    // surfaces later as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CreateShareFolderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass field, the same order as construction.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each call, so whether two activities share a presenter
    // depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CreateShareFolderActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICreateShareFolderPresenter> mPresenterProvider) {
    return new CreateShareFolderActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
