/*
 * Fills the injected fields of a ClipBoardStringSplitActivity that already exists. create wires a
 * base class injector and a presenter provider into a new instance. injectMembers then fills the
 * fields declared by BaseActivityV2 and afterwards assigns mPresenter, refusing a null activity
 * before either step.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IClipBoardStringSplitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ClipBoardStringSplitActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class ClipBoardStringSplitActivity_MembersInjector implements MembersInjector<ClipBoardStringSplitActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IClipBoardStringSplitPresenter> mPresenterProvider;

  public ClipBoardStringSplitActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IClipBoardStringSplitPresenter> mPresenterProvider) {
    // These asserts are skipped unless assertions are enabled; a null would then fail in
    // injectMembers instead.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ClipBoardStringSplitActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs first so the inherited fields are set before the subclass's presenter.
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again, so whether presenters are shared depends on the
    // provider, not on this class.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ClipBoardStringSplitActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IClipBoardStringSplitPresenter> mPresenterProvider) {
    return new ClipBoardStringSplitActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
