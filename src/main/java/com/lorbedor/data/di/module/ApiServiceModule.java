/*
 * Builds the network stack in dependency order: the OkHttpClient, the Retrofit on top of it, the
 * token repository on that Retrofit, the ProxyHandler around the token repository, and the
 * ApiServiceProxy joining Retrofit and handler. Every binding is a singleton, so the client,
 * Retrofit and handler are shared, and the OkHttp manager cancels calls on that same client.
 */
package com.lorbedor.data.di.module;

import com.dalteza.assist.BuildConfigHelper;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.common.proxy.ProxyHandler;
import com.lorbedor.data.net.converter.GsonConverterFactory;
import com.lorbedor.data.net.converter.HttpLoggingInterceptor;
import com.lorbedor.data.repository.token.ITokenRepository;
import com.lorbedor.data.repository.token.impl.TokenRepositoryImpl;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.data.util.IOkHttpManager;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * The HTTP client, Retrofit and the proxy the repositories reach the server through.
 */
@dagger.Module
public class ApiServiceModule {

    @Provides @Singleton
    OkHttpClient provideOkHttpClient(IAppUrl appUrl) {
        // Connect, read and write each wait up to 30000 ms, that is 30 seconds, before the call
        // fails.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(30000, TimeUnit.MILLISECONDS)
                .readTimeout(30000, TimeUnit.MILLISECONDS)
                .writeTimeout(30000, TimeUnit.MILLISECONDS);
        // Full request and response bodies are logged only in debug builds.
        if (BuildConfigHelper.DEBUG) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            clientBuilder.addInterceptor(logging);
        }
        return clientBuilder.build();
    }

    /**
     * Service responses are unwrapped from the server's envelope by the converter, and calls
     * return rx Observables.
     */
    @Provides @Singleton
    Retrofit provideRetrofitApi(OkHttpClient okHttpClient, IAppUrl appUrl) {
        // getHttpHostAddress is read once, when this singleton is built; Retrofit rejects a base
        // URL whose path does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(appUrl.getHttpHostAddress())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Built on the bare Retrofit: the proxy handler refreshes the token through this repository.
     */
    @Provides @Singleton
    ITokenRepository provideTokenRepository(Retrofit retrofit, GlobalEntity globalEntity, IAppParam appParam) {
        return new TokenRepositoryImpl(globalEntity, retrofit, appParam);
    }

    @Provides @Singleton
    ProxyHandler provideProxyHandler(ITokenRepository tokenRepository, GlobalEntity globalEntity,
                                     INetworkManager networkManager, IMDGlobalManager mdGlobalManager) {
        // Gets the same singleton token repository and GlobalEntity that the rest of the graph
        // sees.
        return new ProxyHandler(tokenRepository, globalEntity, networkManager, mdGlobalManager);
    }

    @Provides @Singleton
    ApiServiceProxy provideApiServiceProxy(Retrofit retrofit, ProxyHandler proxyHandler) {
        return new ApiServiceProxy(retrofit, proxyHandler);
    }

    @Provides @Singleton
    IOkHttpManager provideOkHttpManager(final OkHttpClient okHttpClient) {
        return new IOkHttpManager() {
            @Override
            public void cancelAllRequests() {
                // Cancels every queued and running call of the shared client, so it stops requests
                // made through Retrofit as well; the parameter is final so the anonymous class can
                // capture it.
                okHttpClient.dispatcher().cancelAll();
            }
        };
    }
}
