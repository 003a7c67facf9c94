/*
 * Dagger members injector for SearchActivity: it first runs the injector for BaseActivityV2's
 * members, then sets mPresenter from its provider.
 */
package com.lorbedor.presentation.ui.search;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.search.presenter.ISearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ISearchPresenter> mPresenterProvider;

  public SearchActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISearchPresenter> mPresenterProvider) {
    // A Java assert checks only when assertions are enabled; otherwise a null argument is stored
    // as it is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // A null activity fails here, before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() runs on each injection; DaggerSearchComponent passes a scoped provider, so every
    // activity it injects gets the same presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SearchActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISearchPresenter> mPresenterProvider) {
    return new SearchActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
