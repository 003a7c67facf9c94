/*
 * Null-tolerant collection helpers, plus a comma-joined string form of a collection and its
 * inverse.
 */
package com.dalteza.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Desc:集合相关工具类
 */
public class CollectionUtil {

    private static final String SEPARATOR = ",";

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** null 时为 0 */
    public static int getSize(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static <T> ArrayList<T> singleItemArrayList(T item) {
        ArrayList<T> list = new ArrayList<>(1);
        list.add(item);
        return list;
    }

    /** 往 list 末尾加 count 个同样的 item */
    public static <T> void addSameItems(List<T> list, T item, int count) {
        // Adds the same reference count times; a zero or negative count adds nothing.
        for (int i = 0; i < count; i++) {
            list.add(item);
        }
    }

    /** 用逗号连接各项，null 或空集合为空串 */
    public static String toString(Collection<?> collection) {
        return isEmpty(collection) ? "" : TextUtils.join(SEPARATOR, collection);
    }

    /** toString 的反过程：按逗号拆开 */
    public static List<String> getListFromString(String str) {
        if (TextUtils.isEmpty(str)) return new ArrayList<>();
        // This reverses toString only for items without commas, e.g. "a,b" gives [a, b].
        // String.split also drops trailing empty pieces, so "a,," gives [a]. The result is copied
        // into an ArrayList so it can be resized.
        return new ArrayList<>(Arrays.asList(str.split(SEPARATOR)));
    }
}
