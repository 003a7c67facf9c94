/*
 * Fills the injected members of an AttachmentUploadActivity. The supertype injector is typed for
 * BaseActivityV2, so injectMembers first fills the members that class declares. Only then does it
 * set mPresenter from its provider. Instances are built through create, which takes the same two
 * collaborators as the constructor.
 */
package com.lorbedor.presentation.ui.reactnative;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.reactnative.presenter.IAttachmentUploadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttachmentUploadActivity_MembersInjector implements MembersInjector<AttachmentUploadActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IAttachmentUploadPresenter> mPresenterProvider;

  public AttachmentUploadActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IAttachmentUploadPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AttachmentUploadActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent members are filled first, so they are in place before the presenter is assigned.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injection; whether the same presenter comes back depends on
    // the provider passed in.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AttachmentUploadActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IAttachmentUploadPresenter> mPresenterProvider) {
    return new AttachmentUploadActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
