/*
 * Fills a SelectJobFragment: the BaseFragmentV2 injector runs first for the inherited fields, then
 * mPresenter takes an ISelectJobPresenter from its provider. create just calls the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectJobPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SelectJobFragment: the fields of BaseFragmentV2 first, then its presenter.
 */
public final class SelectJobFragment_MembersInjector implements MembersInjector<SelectJobFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<ISelectJobPresenter> mPresenterProvider;

  public SelectJobFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ISelectJobPresenter> mPresenterProvider) {
    // Java asserts are skipped unless assertions are enabled, so these lines may store a null
    // argument.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectJobFragment instance) {
    // Throws on a null fragment before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Set last, after the inherited fields; a new provider call on each injection.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectJobFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ISelectJobPresenter> mPresenterProvider) {
    return new SelectJobFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
