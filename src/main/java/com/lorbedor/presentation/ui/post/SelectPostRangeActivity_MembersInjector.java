/*
 * Fills a SelectPostRangeActivity's injected fields: the BaseActivityV2 injector runs first, then
 * mSelectPostRangePresenter is taken from its provider.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostRangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPostRangeActivity_MembersInjector implements MembersInjector<SelectPostRangeActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ISelectPostRangePresenter> mSelectPostRangePresenterProvider;

  public SelectPostRangeActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectPostRangePresenter> mSelectPostRangePresenterProvider) {
    // The asserts run only when assertions are enabled; otherwise a null argument surfaces later,
    // at injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSelectPostRangePresenterProvider != null;
    this.mSelectPostRangePresenterProvider = mSelectPostRangePresenterProvider;
  }

  @Override
  public void injectMembers(SelectPostRangeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider anew; whether that yields a shared instance depends on the
    // provider's scope.
    instance.mSelectPostRangePresenter = mSelectPostRangePresenterProvider.get();
  }

  public static MembersInjector<SelectPostRangeActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectPostRangePresenter> mSelectPostRangePresenterProvider) {
    return new SelectPostRangeActivity_MembersInjector(supertypeInjector, mSelectPostRangePresenterProvider);
  }
}
