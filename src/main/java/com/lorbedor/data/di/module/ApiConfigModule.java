package com.lorbedor.data.di.module;

import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.NetConstant;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * The server address and the app's own credentials for its OAuth endpoints.
 */
@dagger.Module
public class ApiConfigModule {
    static final String APP_KEY = "lorbedor_android";
    static final String APP_SECRET = "lorbedor_android_secret";

    /**
     * The address is read from NetConstant.API on each call, so a change made at start or on the
     * API setting screen is seen at once.
     */
    @Provides @Singleton
    IAppUrl provideAppUrl() {
        return new IAppUrl() {
            @Override
            public String getHttpHostAddress() {
                return NetConstant.API;
            }
        };
    }

    @Provides @Singleton
    IAppParam provideAppParam() {
        return new IAppParam() {
            @Override
            public String getAppKey() {
                return APP_KEY;
            }

            @Override
            public String getAppSecret() {
                return APP_SECRET;
            }
        };
    }
}
