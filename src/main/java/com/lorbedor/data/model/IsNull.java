package com.lorbedor.data.model;

/**
 * A model that can stand for "nothing": an empty answer or an object with no data yet.
 */
public interface IsNull {
    boolean isNull();
}
