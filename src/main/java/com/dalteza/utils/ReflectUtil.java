/*
 * Reads and writes a named field on an object through reflection, looking in the object's own
 * class first and then each superclass, so private and inherited fields both work.
 */
package com.dalteza.utils;

import java.lang.reflect.Field;

/**
 * Desc:反射读写对象（含父类）的私有字段；找不到字段时抛出 IllegalStateException，不能访问时抛出 IllegalAccessException
 */
public class ReflectUtil {

    private static Field findField(String fieldName, Object target) {
        // The first class that declares the name wins, so a subclass field hides a superclass
        // field of the same name.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                // Made accessible before returning so get and set work on private fields.
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignore) {
                // 继续找父类
            }
        }
        // Reached only after every class up to Object lacks the field.
        throw new IllegalStateException("no field " + fieldName + " in " + target.getClass().getName());
    }

    public static Object getValue(String fieldName, Object target) throws IllegalAccessException {
        return findField(fieldName, target).get(target);
    }

    public static void setValue(String fieldName, Object target, Object value) throws IllegalAccessException {
        findField(fieldName, target).set(target, value);
    }
}
