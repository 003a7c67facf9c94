/*
 * Fills the injectable fields of a SelectFolderActivity. The supertype injector first fills the
 * fields that BaseActivityV2 declares, then mPresenter receives an ISelectFolderPresenter from the
 * provider.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectFolderActivity_MembersInjector implements MembersInjector<SelectFolderActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ISelectFolderPresenter> mPresenterProvider;

  public SelectFolderActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectFolderPresenter> mPresenterProvider) {
    // A null argument only trips these asserts when assertions are enabled; without them the
    // constructor accepts it silently.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectFolderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is injected first, so the base fields are filled before the presenter field;
    // keeping this order keeps the supertype's fields in place before the subclass's.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectFolderActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectFolderPresenter> mPresenterProvider) {
    return new SelectFolderActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
