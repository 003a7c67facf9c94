/*
 * Injects an HRFragment by first delegating to the BaseFragmentV2 injector and then assigning
 * mPresenter from an IHrPresenter provider. The injector is built once with both collaborators and
 * can be reused for any number of fragments.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import com.lorbedor.presentation.ui.apk.presenter.IHrPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class HRFragment_MembersInjector
    implements MembersInjector<HRFragment> {

  private final MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentV2>
      supertypeInjector;

  private final Provider<IHrPresenter> mPresenterProvider;

  public HRFragment_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentV2> supertypeInjector,
      Provider<IHrPresenter> mPresenterProvider) {
    // The checks apply only when assertions are enabled; otherwise nulls are caught only when
    // injectMembers dereferences them.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(HRFragment instance) {
    // A null target fails right away, before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype goes first, then the subclass's own field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<HRFragment> create(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentV2> supertypeInjector,
      Provider<IHrPresenter> mPresenterProvider) {
    return new HRFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
