/*
 * Dagger members injector for MultipleLevelControlSelectDialogFragment: injectMembers first runs
 * the superclass injector, then sets the fragment's mPresenter from a provider. create is a static
 * factory for the same constructor. The provider is asked on every injectMembers call, so what
 * each fragment receives is whatever the provider yields at that moment.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.presentation.util.view.bottomsheet.BaseToolbarDownBottomSheetDialogFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelControlSelectDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MultipleLevelControlSelectDialogFragment: the fields of BaseToolbarDownBottomSheetDialogFragment first, then its presenter.
 */
public final class MultipleLevelControlSelectDialogFragment_MembersInjector implements MembersInjector<MultipleLevelControlSelectDialogFragment> {
  private final MembersInjector<BaseToolbarDownBottomSheetDialogFragment> supertypeInjector;
  private final Provider<IMultipleLevelControlSelectDialogPresenter> mPresenterProvider;

  public MultipleLevelControlSelectDialogFragment_MembersInjector(
      MembersInjector<BaseToolbarDownBottomSheetDialogFragment> supertypeInjector,
      Provider<IMultipleLevelControlSelectDialogPresenter> mPresenterProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MultipleLevelControlSelectDialogFragment instance) {
    // A null fragment is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MultipleLevelControlSelectDialogFragment> create(
      MembersInjector<BaseToolbarDownBottomSheetDialogFragment> supertypeInjector,
      Provider<IMultipleLevelControlSelectDialogPresenter> mPresenterProvider) {
    return new MultipleLevelControlSelectDialogFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
