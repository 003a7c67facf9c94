/*
 * Injects a FolderMemberActivity in two steps: the BaseActivityV2 injector runs on the instance
 * first, then mPresenter receives the object returned by the presenter provider. The static create
 * factory and the constructor just keep both collaborators for later calls.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.knowledge.presenter.IFolderMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FolderMemberActivity_MembersInjector implements MembersInjector<FolderMemberActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IFolderMemberPresenter> mPresenterProvider;

  public FolderMemberActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IFolderMemberPresenter> mPresenterProvider) {
    // These checks run only with Java assertions enabled; otherwise a null collaborator surfaces
    // as a NullPointerException on the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(FolderMemberActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A fresh get() call is made on each injection, and assigning the field directly requires
    // mPresenter to be visible from this package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<FolderMemberActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IFolderMemberPresenter> mPresenterProvider) {
    return new FolderMemberActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
