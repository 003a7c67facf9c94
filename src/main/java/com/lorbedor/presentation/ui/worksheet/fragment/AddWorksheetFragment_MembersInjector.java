/*
 * Injects an AddWorksheetFragment in a fixed order: the BaseFragmentV2 injector fills the fields
 * declared there, then mPresenter takes a presenter from its provider. create only wraps the
 * constructor.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorksheetFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills AddWorksheetFragment: the fields of BaseFragmentV2 first, then its presenter.
 */
public final class AddWorksheetFragment_MembersInjector implements MembersInjector<AddWorksheetFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IAddWorksheetFragmentPresenter> mPresenterProvider;

  public AddWorksheetFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IAddWorksheetFragmentPresenter> mPresenterProvider) {
    // These asserts check only when Java assertions are enabled; without them a null argument is
    // stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AddWorksheetFragment instance) {
    // A null fragment is rejected before either step, so no fragment is left half injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection, so whether two fragments share one presenter
    // depends on the provider's binding.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AddWorksheetFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IAddWorksheetFragmentPresenter> mPresenterProvider) {
    return new AddWorksheetFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
