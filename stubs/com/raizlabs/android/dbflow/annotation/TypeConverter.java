// Stands in for DBFlow 4.x (com.raizlabs.android.dbflow.annotation.TypeConverter): marks a class
// that converts one field type to a column type.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface TypeConverter {
}
