// Stand-in for ApiMock's MockInterceptor (me.brucezz.apimock), which no reachable registry serves.
// The real interceptor answers requests from mock files in debug builds; with no mocks configured
// it passes every request on unchanged, which is what this stand-in does.
package me.brucezz.apimock;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class MockInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
