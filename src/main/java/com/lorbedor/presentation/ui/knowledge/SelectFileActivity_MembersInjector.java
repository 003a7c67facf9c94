/*
 * Fills the injectable fields of a SelectFileActivity. The fields that BaseActivityV2 declares are
 * filled first by the supertype injector, then mPresenter is set from the presenter provider;
 * create only wraps the constructor.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectFileActivity_MembersInjector implements MembersInjector<SelectFileActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ISelectFilePresenter> mPresenterProvider;

  public SelectFileActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectFilePresenter> mPresenterProvider) {
    // These asserts only take effect when the JVM runs with assertions enabled. Otherwise a null
    // provider is stored and fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectFileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before mPresenter is assigned, so the base activity's fields are already filled when
    // the subclass field is set.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectFileActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectFilePresenter> mPresenterProvider) {
    return new SelectFileActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
