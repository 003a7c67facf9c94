package com.lorbedor.presentation.util.retrofit;

import com.dalteza.utils.ReflectUtil;

import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;

public class RetrofitUtil {

    private RetrofitUtil() {}

    /**
     * 为了简单通过反射来修改baseUrl，{@link Retrofit#baseUrl}
     *
     * @param retrofit 需要改变baseUrl的retrofit实例
     * @param baseUrl 新的baseUrl
     */
    public static void setBaseUrl(Retrofit retrofit, String baseUrl) {
        // An identical URL string returns early, so the reflective writes below happen only when
        // the address really changes.
        if (retrofit.baseUrl().toString().equals(baseUrl)) {
            return;
        }
        HttpUrl httpUrlNew = HttpUrl.parse(baseUrl);
        try {
            // Retrofit keeps its base URL in a field, and this swaps it by field name. A renamed
            // field makes the write fail, and the catch below hides that failure.
            ReflectUtil.setValue("baseUrl", retrofit, httpUrlNew);
            // Each service method parsed earlier keeps its own baseUrl, in its request factory.
            // Those cached entries get the same new URL, so calls already set up also go to the
            // new host.
            Map<Method, Object> serviceMethodCache = (Map<Method, Object>) ReflectUtil.getValue("serviceMethodCache", retrofit);
            for (Object object : serviceMethodCache.values()) {
                ReflectUtil.setValue("baseUrl", ReflectUtil.getValue("requestFactory", object), httpUrlNew);
            }
        } catch (Exception e) {
        }

    }
}
