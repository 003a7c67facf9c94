/*
 * Dagger member injector for RouterActivity: it runs the BaseActivityV2 injector first and then
 * sets the router presenter from its provider. RouterActivity calls its own inject before
 * initData, so the presenter field is set before load() uses it.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.login.presenter.IRouterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouterActivity_MembersInjector implements MembersInjector<RouterActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IRouterPresenter> mRouterPresenterProvider;

  public RouterActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IRouterPresenter> mRouterPresenterProvider) {  
    // These asserts apply only when assertions are enabled; otherwise a null provider fails when
    // injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mRouterPresenterProvider != null;
    this.mRouterPresenterProvider = mRouterPresenterProvider;
  }

  @Override
  public void injectMembers(RouterActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity fields are injected before the presenter, so anything the base class needs
    // is set first.
    supertypeInjector.injectMembers(instance);
    instance.mRouterPresenter = mRouterPresenterProvider.get();
  }

  public static MembersInjector<RouterActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IRouterPresenter> mRouterPresenterProvider) {  
      return new RouterActivity_MembersInjector(supertypeInjector, mRouterPresenterProvider);
  }
}
