/*
 * Fills the injectable fields of a SelectFileV4Fragment. The supertype injector first sets
 * everything BaseV4DialogFragment declares, and then the fragment's mPresenter is set from the
 * IKCRecentUsedFilePresenter provider. The provider is queried on every injectMembers call, so
 * whether two injections share one presenter depends on how that provider is scoped.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.base.BaseV4DialogFragment;
import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectFileV4Fragment_MembersInjector implements MembersInjector<SelectFileV4Fragment> {
  private final MembersInjector<BaseV4DialogFragment> supertypeInjector;
  private final Provider<IKCRecentUsedFilePresenter> mPresenterProvider;

  public SelectFileV4Fragment_MembersInjector(
      MembersInjector<BaseV4DialogFragment> supertypeInjector,
      Provider<IKCRecentUsedFilePresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectFileV4Fragment instance) {
    // A null target is rejected before any field is written, so no partial injection can happen.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The dialog-fragment base fields go first, and only after that does the fragment's own
    // presenter arrive.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectFileV4Fragment> create(
      MembersInjector<BaseV4DialogFragment> supertypeInjector,
      Provider<IKCRecentUsedFilePresenter> mPresenterProvider) {
    return new SelectFileV4Fragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
