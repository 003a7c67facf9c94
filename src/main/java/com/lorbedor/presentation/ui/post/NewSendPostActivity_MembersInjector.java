/*
 * Implements Dagger's MembersInjector for NewSendPostActivity. injectMembers first runs the
 * injector for BaseActivityV2 fields, then sets mSendPostPresenter from its provider. Each
 * injection asks the provider once, so whether instances are shared depends on the provider's
 * scope. create() is the factory that wires both dependencies.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.post.ipresenter.ISendPostPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewSendPostActivity_MembersInjector implements MembersInjector<NewSendPostActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ISendPostPresenter> mSendPostPresenterProvider;

  public NewSendPostActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISendPostPresenter> mSendPostPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSendPostPresenterProvider != null;
    this.mSendPostPresenterProvider = mSendPostPresenterProvider;
  }

  @Override
  public void injectMembers(NewSendPostActivity instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, before the presenter field is set.
    supertypeInjector.injectMembers(instance);
    instance.mSendPostPresenter = mSendPostPresenterProvider.get();
  }

  public static MembersInjector<NewSendPostActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISendPostPresenter> mSendPostPresenterProvider) {
    return new NewSendPostActivity_MembersInjector(supertypeInjector, mSendPostPresenterProvider);
  }
}
