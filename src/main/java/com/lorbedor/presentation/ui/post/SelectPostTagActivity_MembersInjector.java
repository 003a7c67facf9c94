/*
 * Injects SelectPostTagActivity for Dagger: injectMembers first runs the BaseActivityV2 injector
 * for inherited fields, then assigns mSelectPostTagPresenter from its provider.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostTagPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPostTagActivity_MembersInjector implements MembersInjector<SelectPostTagActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ISelectPostTagPresenter> mSelectPostTagPresenterProvider;

  public SelectPostTagActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectPostTagPresenter> mSelectPostTagPresenterProvider) {
    // These asserts check only when assertions are enabled; otherwise a null dependency is stored
    // and fails later on use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSelectPostTagPresenterProvider != null;
    this.mSelectPostTagPresenterProvider = mSelectPostTagPresenterProvider;
  }

  @Override
  public void injectMembers(SelectPostTagActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the subclass field.
    supertypeInjector.injectMembers(instance);
    // get is called once per injection; whether it returns a shared instance depends on the
    // provider's scope.
    instance.mSelectPostTagPresenter = mSelectPostTagPresenterProvider.get();
  }

  public static MembersInjector<SelectPostTagActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectPostTagPresenter> mSelectPostTagPresenterProvider) {
    return new SelectPostTagActivity_MembersInjector(supertypeInjector, mSelectPostTagPresenterProvider);
  }
}
