/*
 * Dagger members injector for MultipleLevelSelectDatasFragment: it fills the BaseFragmentV2 fields
 * through the supertype injector, then assigns mPresenter from its provider, getting a fresh value
 * from the provider on each call.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelSelectDatasPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MultipleLevelSelectDatasFragment: the fields of BaseFragmentV2 first, then its presenter.
 */
public final class MultipleLevelSelectDatasFragment_MembersInjector implements MembersInjector<MultipleLevelSelectDatasFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IMultipleLevelSelectDatasPresenter> mPresenterProvider;

  public MultipleLevelSelectDatasFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IMultipleLevelSelectDatasPresenter> mPresenterProvider) {
    // These checks are skipped when assertions are off, leaving a null to surface as an exception
    // during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MultipleLevelSelectDatasFragment instance) {
    // Rejecting null here means neither injector step runs on a missing fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The presenter is written after the superclass step, so it is the last field set.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MultipleLevelSelectDatasFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IMultipleLevelSelectDatasPresenter> mPresenterProvider) {
    return new MultipleLevelSelectDatasFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
