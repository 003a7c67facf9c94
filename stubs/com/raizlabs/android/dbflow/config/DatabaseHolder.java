// Stands in for DBFlow 4.x (com.raizlabs.android.dbflow.config.DatabaseHolder): the type
// converters shared by every table, by the field type they convert.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DatabaseHolder {

    private final Map<Class<?>, TypeConverter> typeConverters = new HashMap<>();

    public DatabaseHolder() {
        typeConverters.put(Date.class, new DateConverter());
    }

    public TypeConverter getTypeConverterForClass(Class<?> clazz) {
        return typeConverters.get(clazz);
    }
}
