package com.dalteza.utils;

import java.lang.reflect.Field;

/**
 * Desc:反射读写对象（含父类）的私有字段，找不到字段或不能访问时抛出 IllegalStateException
 */
public class ReflectUtil {

    private static Field findField(String fieldName, Object target) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignore) {
                // 继续找父类
            }
        }
        throw new IllegalStateException("no field " + fieldName + " in " + target.getClass().getName());
    }

    public static Object getValue(String fieldName, Object target) {
        try {
            return findField(fieldName, target).get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setValue(String fieldName, Object target, Object value) {
        try {
            findField(fieldName, target).set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
