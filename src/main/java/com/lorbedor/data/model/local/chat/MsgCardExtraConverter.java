/*
 * Turns MsgCardExtra into JSON text for a DBFlow column and back. A null model is stored as null,
 * and null or empty text loads as null. A new Gson instance is built on every call.
 */
package com.lorbedor.data.model.local.chat;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.annotation.TypeConverter;

@TypeConverter
public class MsgCardExtraConverter extends com.raizlabs.android.dbflow.converter.TypeConverter<String, MsgCardExtra> {

    @Override
    public String getDBValue(MsgCardExtra model) {
        return model != null ? new Gson().toJson(model) : null;
    }

    @Override
    public MsgCardExtra getModelValue(String data) {
        return !TextUtils.isEmpty(data) ? new Gson().fromJson(data, MsgCardExtra.class) : null;
    }

}
