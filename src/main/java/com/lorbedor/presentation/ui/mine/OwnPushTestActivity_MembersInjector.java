/*
 * Injects an OwnPushTestActivity. The BaseActivityV2 injector runs first for the inherited fields,
 * then mPresenter is taken from the provider. Both collaborators arrive through the constructor or
 * create and never change, so the same injector can be reused for every activity instance.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.IOwnPushTestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OwnPushTestActivity_MembersInjector implements MembersInjector<OwnPushTestActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IOwnPushTestPresenter> mPresenterProvider;

  public OwnPushTestActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IOwnPushTestPresenter> mPresenterProvider) {
    // These checks only fire with assertions enabled; otherwise a null shows up later as a
    // NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(OwnPushTestActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider decides whether this is a fresh presenter; MineModule scopes it to the
    // component.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<OwnPushTestActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IOwnPushTestPresenter> mPresenterProvider) {
    return new OwnPushTestActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
