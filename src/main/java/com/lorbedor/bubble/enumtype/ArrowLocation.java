/*
 * Maps each arrow side to a fixed int code from 0 to 3 and back again. mapIntToValue scans
 * values() for a matching code and falls back to LEFT, so any unknown int becomes LEFT.
 */
package com.lorbedor.bubble.enumtype;

/**
 * 箭头位置
 */
public enum ArrowLocation {
    /**
     * 箭头在左边
     */
    LEFT(0),
    /**
     * 箭头在右边
     */
    RIGHT(1),
    /**
     * 箭头在顶部
     */
    TOP(2),
    /**
     * 箭头在底部
     */
    BOTTOM(3);

    private int mValue;

    ArrowLocation(int value) {
        mValue = value;
    }

    /**
     * For example, 2 gives TOP, while 4 or -1 match nothing and return LEFT through getDefault.
     */
    public static ArrowLocation mapIntToValue(final int stateInt) {
        for (ArrowLocation value : ArrowLocation.values()) {
            if (stateInt == value.getIntValue()) {
                return value;
            }
        }
        return getDefault();
    }

    public static ArrowLocation getDefault() {
        return LEFT;
    }

    public int getIntValue() {
        return mValue;
    }

}
