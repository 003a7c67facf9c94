/*
 * Fills a SelectWorkSheetOptionFragment in two steps: the BaseFragmentV2 injector sets the
 * inherited fields, then mPresenter takes an ISelectWorkSheetOptionPresenter from its provider.
 * The static create factory only wraps the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetOptionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SelectWorkSheetOptionFragment: the fields of BaseFragmentV2 first, then its presenter.
 */
public final class SelectWorkSheetOptionFragment_MembersInjector implements MembersInjector<SelectWorkSheetOptionFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<ISelectWorkSheetOptionPresenter> mPresenterProvider;

  public SelectWorkSheetOptionFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ISelectWorkSheetOptionPresenter> mPresenterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null injector or
    // provider is stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectWorkSheetOptionFragment instance) {
    // A null fragment is refused before either step, so it is never half filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // One provider call per injection; whether presenters are shared is up to the binding.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectWorkSheetOptionFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ISelectWorkSheetOptionPresenter> mPresenterProvider) {
    return new SelectWorkSheetOptionFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
