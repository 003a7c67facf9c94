/*
 * Fills a WidgetCustomBtnClickHandleActivity's injected fields. The base activity's members go in
 * first through the supertype injector, then the presenter from its provider. Both collaborators
 * are fixed at construction and reused for every injection.
 */
package com.lorbedor.widget;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.widget.presenter.IWidgetCustomBtnClickPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetCustomBtnClickHandleActivity_MembersInjector implements MembersInjector<WidgetCustomBtnClickHandleActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IWidgetCustomBtnClickPresenter> mPresenterProvider;

  public WidgetCustomBtnClickHandleActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWidgetCustomBtnClickPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WidgetCustomBtnClickHandleActivity instance) {
    // A null instance fails at once, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields go in before this class's own. The presenter is asked of the provider on
    // each call, so its scope decides whether activities share one.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WidgetCustomBtnClickHandleActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWidgetCustomBtnClickPresenter> mPresenterProvider) {
    // A static factory with the same effect as the constructor.
    return new WidgetCustomBtnClickHandleActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
