/*
 * Supplies an ITokenRepository to the Dagger graph by taking a Retrofit, a GlobalEntity and an
 * IAppParam from three providers and passing them to ApiServiceModule.provideTokenRepository. The
 * constructor or create() only stores the module and the providers. get() then resolves all three
 * on every call and rejects a null result.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.repository.token.ITokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideTokenRepositoryFactory implements Factory<ITokenRepository> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  private final Provider<IAppParam> appParamProvider;

  public ApiServiceModule_ProvideTokenRepositoryFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider, Provider<GlobalEntity> globalEntityProvider, Provider<IAppParam> appParamProvider) {  
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored here and shows up later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
    assert appParamProvider != null;
    this.appParamProvider = appParamProvider;
  }

  @Override
  public ITokenRepository get() {  
    // Java evaluates arguments left to right, so the Retrofit, GlobalEntity and IAppParam
    // providers are asked in that order. They are asked again on every call, and this factory
    // caches nothing.
    ITokenRepository provided = module.provideTokenRepository(retrofitProvider.get(), globalEntityProvider.get(), appParamProvider.get());
    // The module method is not marked @Nullable, so a null repository is turned into an immediate
    // exception instead of being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ITokenRepository> create(ApiServiceModule module, Provider<Retrofit> retrofitProvider, Provider<GlobalEntity> globalEntityProvider, Provider<IAppParam> appParamProvider) {  
    return new ApiServiceModule_ProvideTokenRepositoryFactory(module, retrofitProvider, globalEntityProvider, appParamProvider);
  }
}
