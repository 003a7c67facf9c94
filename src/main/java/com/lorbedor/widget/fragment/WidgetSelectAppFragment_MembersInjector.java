/*
 * Injects a WidgetSelectAppFragment: the base fragment's members go in through the supertype
 * injector, then the fragment's presenter comes from the provider. The injector keeps both
 * collaborators for all later injections.
 */
package com.lorbedor.widget.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.widget.presenter.IWidgetSelectAppPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetSelectAppFragment_MembersInjector implements MembersInjector<WidgetSelectAppFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IWidgetSelectAppPresenter> mPresenterProvider;

  public WidgetSelectAppFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IWidgetSelectAppPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WidgetSelectAppFragment instance) {
    // Rejects a null target before any injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order matters: the base fragment is filled before its subclass field. Scoping of the
    // provider decides whether one presenter is shared.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WidgetSelectAppFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IWidgetSelectAppPresenter> mPresenterProvider) {
    // Equivalent to calling the constructor directly.
    return new WidgetSelectAppFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
