/*
 * Converts a Retrofit response body into the value a service method declares. A raw ResponseBody
 * request is returned untouched. AuthEntity, ThirdAuthEntity, UpgradeInfo and explicit ApiModel
 * types are first parsed directly from the JSON, and that result is kept only if it is an IsNull
 * reporting non-null. Every other case parses the same JSON as an ApiModel envelope around the
 * requested type, whose success flag decides between returning its data and throwing an
 * APIException that also goes to crash reporting.
 */
package com.lorbedor.data.net.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.IsNull;
import com.lorbedor.data.model.net.ApiModel;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.login.ThirdAuthEntity;
import com.lorbedor.data.model.net.upgrade.UpgradeInfo;
import com.lorbedor.data.util.CrashReportUtil;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * The output type is Object rather than T because the envelope path returns apiModel.data, not an
 * instance of the declared type itself.
 */
public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, Object> {
    private final Gson gson;
    private final Type type;

    GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public Object convert(ResponseBody responseBody) throws IOException {
        // The body is handed back unread and unclosed, since the close in the finally below only
        // covers the parsing paths, so the caller must close it.
        if (type == ResponseBody.class) {
            return responseBody;
        }
        T valueObj = null;
        try {
            // string() consumes the whole stream once, so both parse attempts below reuse this one
            // String.
            String json = responseBody.string();
            // A failed direct parse, a result that is not IsNull, or one whose isNull() is true
            // all fall through to envelope parsing of the same JSON.
            if (type == AuthEntity.class || type == ThirdAuthEntity.class || type == UpgradeInfo.class
                    || (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == ApiModel.class)) {
                TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
                try {
                    valueObj = (T) adapter.fromJson(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (valueObj != null && valueObj instanceof IsNull && !((IsNull) valueObj).isNull()) {
                    return valueObj;
                }
            }
            // Otherwise parse the body as an ApiModel wrapping the requested type
            ParameterizedType parameterizedType = new ParameterizedType() {
                @Override
                public Type[] getActualTypeArguments() {
                    // Void and Boolean requests parse data as a plain Object, since that value is
                    // discarded or overwritten below; for example, Observable<Boolean> parses
                    // ApiModel<Object>.
                    return type == Void.class || type == Boolean.class ? new Type[] {Object.class} : new Type[] {type};
                }

                @Override
                public Type getOwnerType() {
                    return null;
                }

                @Override
                public Type getRawType() {
                    return ApiModel.class;
                }
            };
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(parameterizedType));
            ApiModel apiModel = null;
            try {
                apiModel = (ApiModel) adapter.fromJson(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null here covers both a caught parse exception and JSON that Gson reads as null.
            if (apiModel == null) {
                APIException apiException = new APIException("数据转换出错");
                CrashReportUtil.postCatchedException(apiException);
                throw apiException;
            }
            if (type == Boolean.class) {
                // For Boolean the result is the success flag itself, so a successful call yields
                // true; on failure data becomes false and travels inside the exception.
                apiModel.data = apiModel.success;
            }
            if (apiModel.success && type == Void.class) {
                return null;
            }
            if (apiModel.success) {
                return apiModel.data;
            }
            // A failed envelope carries the server's error code, message and data into the
            // exception.
            APIException apiException = new APIException(apiModel.error_code, apiModel.error_msg, apiModel.data);
            CrashReportUtil.postCatchedException(apiException);
            throw apiException;
        } finally {
            // Runs for both the returning and the throwing paths, so the body is closed however
            // parsing ends.
            if (responseBody != null) {
                responseBody.close();
            }
        }
    }
}
