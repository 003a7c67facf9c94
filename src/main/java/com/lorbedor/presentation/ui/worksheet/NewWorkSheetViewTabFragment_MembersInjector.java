/*
 * Lets Dagger fill an already created NewWorkSheetViewTabFragment: the BaseFragmentNoShdow
 * injector runs on it, then a single presenter from the provider is assigned directly to
 * mPresenter, so that field must stay visible to this package.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewTabPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills NewWorkSheetViewTabFragment: the fields of BaseFragmentNoShdow first, then its presenter.
 */
public final class NewWorkSheetViewTabFragment_MembersInjector implements MembersInjector<NewWorkSheetViewTabFragment> {
  private final MembersInjector<BaseFragmentNoShdow> supertypeInjector;
  /**
   * Asked for a presenter on each injectMembers call; the binding's scope decides whether
   * fragments share one instance.
   */
  private final Provider<INewWorkSheetViewTabPresenter> mPresenterProvider;

  public NewWorkSheetViewTabFragment_MembersInjector(
      MembersInjector<BaseFragmentNoShdow> supertypeInjector,
      Provider<INewWorkSheetViewTabPresenter> mPresenterProvider) {
    // Only enforced with assertions on; without them a null provider is kept and surfaces as a
    // NullPointerException on injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewWorkSheetViewTabFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A failing get() leaves the inherited fields already set and mPresenter unchanged.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewWorkSheetViewTabFragment> create(
      MembersInjector<BaseFragmentNoShdow> supertypeInjector,
      Provider<INewWorkSheetViewTabPresenter> mPresenterProvider) {
    return new NewWorkSheetViewTabFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
