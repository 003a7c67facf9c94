/*
 * Injects BindEmailFragment: injectMembers first lets the BaseFragmentV2 injector fill the
 * inherited fields, then sets mPresenter from the provider, which is asked again on every call.
 * The field is written directly, so it must stay non-private and visible from this package.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.mine.presenter.IBindEmailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindEmailFragment_MembersInjector implements MembersInjector<BindEmailFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IBindEmailPresenter> mPresenterProvider;

  public BindEmailFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IBindEmailPresenter> mPresenterProvider) {
    // Asserts act only when assertions are on; otherwise nulls are accepted here.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BindEmailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype first, so BaseFragmentV2's fields are in place before the subclass field is set.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<BindEmailFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IBindEmailPresenter> mPresenterProvider) {
    return new BindEmailFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
