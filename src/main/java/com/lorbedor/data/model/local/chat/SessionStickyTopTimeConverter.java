/*
 * Stores a session's sticky-top time in the database as one string and rebuilds the entity from
 * that string.
 */
package com.lorbedor.data.model.local.chat;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.annotation.TypeConverter;

@TypeConverter
public class SessionStickyTopTimeConverter
        extends com.raizlabs.android.dbflow.converter.TypeConverter<String, SessionMsgTopEntity> {
    @Override
    public String getDBValue(SessionMsgTopEntity model) {
        // Returns time only when isTop is set and time is non-empty. Otherwise the column is
        // stored as null, so a non-sticky session reads back as a null entity.
        return model.isTop && !TextUtils.isEmpty(model.time) ? model.time : null;
    }

    @Override
    public SessionMsgTopEntity getModelValue(String data) {
        return !TextUtils.isEmpty(data) ? new SessionMsgTopEntity(data) : null;
    }
}
