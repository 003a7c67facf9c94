/*
 * Injects a SelectPostAddressActivity in two steps. The BaseActivityV2 injector fills the
 * inherited fields, and then mPresenter receives an ISelectPostAddressPresenter from its provider.
 * The static create method only calls the constructor, so both routes need the same two non-null
 * collaborators. Each call to injectMembers fetches a presenter anew from the provider.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPostAddressActivity_MembersInjector implements MembersInjector<SelectPostAddressActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ISelectPostAddressPresenter> mPresenterProvider;

  public SelectPostAddressActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectPostAddressPresenter> mPresenterProvider) {
    // The null checks here rely on Java asserts, which are usually disabled at run time, so they
    // are not a dependable guard.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectPostAddressActivity instance) {
    // Throws a NullPointerException before touching any field, so a null activity is never
    // half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectPostAddressActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectPostAddressPresenter> mPresenterProvider) {
    return new SelectPostAddressActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
