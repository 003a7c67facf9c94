// Stands in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty):
// a column whose field goes through a TypeConverter, so the values of its conditions do too.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;

public class TypeConvertedProperty<T, V> extends Property<V> {

    /** Gives the converter when a value is compared, since the adapter holds it. */
    public interface TypeConverterGetter {
        TypeConverter getTypeConverter(Class<?> modelClass);
    }

    private final boolean convertToDB;
    private final TypeConverterGetter getter;

    public TypeConvertedProperty(Class<?> table, String columnName, boolean convertToDB,
                                 TypeConverterGetter getter) {
        super(table, columnName);
        this.convertToDB = convertToDB;
        this.getter = getter;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Object toDatabaseValue(Object value) {
        if (convertToDB && value != null) {
            return getter.getTypeConverter(getTable()).getDBValue(value);
        }
        return value;
    }
}
