package com.lorbedor.data.net.common.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Hands out the Retrofit services. getProxy gives a service whose calls go through the
 * ProxyHandler (network check, token refresh); getNoProxy gives the bare Retrofit service, for
 * calls that must not refresh the token or end the session, such as logout.
 */
public class ApiServiceProxy {
    private final Retrofit mRetrofit;
    private final ProxyHandler mProxyHandler;
    private final Map<Class<?>, Object> mProxies = new HashMap<>();
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    public ApiServiceProxy(Retrofit retrofit, ProxyHandler proxyHandler) {
        mRetrofit = retrofit;
        mProxyHandler = proxyHandler;
    }

    public synchronized <T> T getProxy(Class<T> tClass) {
        Object proxy = mProxies.get(tClass);
        if (proxy == null) {
            final T service = getNoProxy(tClass);
            proxy = Proxy.newProxyInstance(tClass.getClassLoader(), new Class<?>[] {tClass}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    return mProxyHandler.invoke(service, method, args);
                }
            });
            mProxies.put(tClass, proxy);
        }
        return tClass.cast(proxy);
    }

    public synchronized <T> T getNoProxy(Class<T> tClass) {
        Object service = mServices.get(tClass);
        if (service == null) {
            service = mRetrofit.create(tClass);
            mServices.put(tClass, service);
        }
        return tClass.cast(service);
    }
}
