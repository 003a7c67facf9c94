/*
 * Fills the injectable fields of a YouzanIntentService. injectMembers first runs the
 * BaseIntentService injector for the inherited fields, then sets mYouzanPath from its provider,
 * asking the provider again on every call.
 */
package com.lorbedor.presentation.service.other;

import com.lorbedor.domain.interactor.service.YouzanPath;
import com.lorbedor.presentation.service.common.BaseIntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YouzanIntentService_MembersInjector implements MembersInjector<YouzanIntentService> {
  private final MembersInjector<BaseIntentService> supertypeInjector;
  private final Provider<YouzanPath> mYouzanPathProvider;

  public YouzanIntentService_MembersInjector(
      MembersInjector<BaseIntentService> supertypeInjector,
      Provider<YouzanPath> mYouzanPathProvider) {
    // These null checks on the constructor arguments run only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mYouzanPathProvider != null;
    this.mYouzanPathProvider = mYouzanPathProvider;
  }

  @Override
  public void injectMembers(YouzanIntentService instance) {
    // A null instance fails at once with a clear message rather than inside the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mYouzanPath = mYouzanPathProvider.get();
  }

  public static MembersInjector<YouzanIntentService> create(
      MembersInjector<BaseIntentService> supertypeInjector,
      Provider<YouzanPath> mYouzanPathProvider) {
    return new YouzanIntentService_MembersInjector(supertypeInjector, mYouzanPathProvider);
  }
}
