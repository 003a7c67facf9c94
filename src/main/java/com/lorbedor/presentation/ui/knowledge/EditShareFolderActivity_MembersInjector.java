/*
 * Fills the injectable fields of an EditShareFolderActivity. injectMembers first hands the
 * instance to the BaseActivityV2 injector, then sets mPresenter from the presenter provider.
 * create and the constructor only store the two collaborators, so all the work happens in each
 * injectMembers call.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.knowledge.presenter.IEditShareFolderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditShareFolderActivity_MembersInjector implements MembersInjector<EditShareFolderActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IEditShareFolderPresenter> mPresenterProvider;

  public EditShareFolderActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IEditShareFolderPresenter> mPresenterProvider) {
    // Java assertions run only when they are enabled, so a null argument may pass here and fail
    // later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(EditShareFolderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before the subclass field, so mPresenter is set last.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so which instance is returned depends on how the
    // provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<EditShareFolderActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IEditShareFolderPresenter> mPresenterProvider) {
    return new EditShareFolderActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
