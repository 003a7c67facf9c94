/*
 * Dagger MembersInjector for ApiSettingActivity. It fills the fields the activity inherits from
 * BaseActivityV2 through the supertype injector, then sets mPresenter from an IApiSettingPresenter
 * provider.
 */
package com.lorbedor.presentation.ui.other;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.other.presenter.IApiSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiSettingActivity_MembersInjector implements MembersInjector<ApiSettingActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IApiSettingPresenter> mPresenterProvider;

  public ApiSettingActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IApiSettingPresenter> mPresenterProvider) {
    // These null checks run only when assertions are enabled; otherwise a null argument fails
    // later, when injectMembers dereferences it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ApiSettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are injected before mPresenter is set.
    supertypeInjector.injectMembers(instance);
    // Whether each call yields a fresh presenter depends on the provider's binding.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<ApiSettingActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IApiSettingPresenter> mPresenterProvider) {
    return new ApiSettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
