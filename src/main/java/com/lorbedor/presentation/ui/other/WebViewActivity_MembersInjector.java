/*
 * Dagger MembersInjector for WebViewActivity. It fills the fields inherited from BaseActivityV2,
 * then sets the field named presenter, not mPresenter, from an IWebViewPresenter provider.
 */
package com.lorbedor.presentation.ui.other;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.other.presenter.IWebViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IWebViewPresenter> presenterProvider;

  public WebViewActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWebViewPresenter> presenterProvider) {
    // These null checks run only when assertions are enabled; otherwise a null argument fails
    // later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected before presenter is assigned.
    supertypeInjector.injectMembers(instance);
    // The provider's binding decides whether this is a new presenter instance.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<WebViewActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWebViewPresenter> presenterProvider) {
    return new WebViewActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
