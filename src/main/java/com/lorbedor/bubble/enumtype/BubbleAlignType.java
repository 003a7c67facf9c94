/*
 * Maps the left, center and right bubble alignments to int codes 0 to 2 and back. mapIntToValue
 * does a linear scan over values() and returns LEFT for any code that matches none.
 */
package com.lorbedor.bubble.enumtype;

/**
 * 气泡位置
 */
public enum BubbleAlignType {
    /**
     * 居左
     */
    LEFT(0),
    /**
     * 居中
     */
    CENTER(1),
    /**
     * 居右
     */
    RIGHT(2);

    private int mValue;

    BubbleAlignType(int value) {
        mValue = value;
    }

    /**
     * For example, 1 gives CENTER, and 3 falls through to LEFT.
     */
    public static BubbleAlignType mapIntToValue(final int stateInt) {
        for (BubbleAlignType value : BubbleAlignType.values()) {
            if (stateInt == value.getIntValue()) {
                return value;
            }
        }
        return getDefault();
    }

    public static BubbleAlignType getDefault() {
        return LEFT;
    }

    public int getIntValue() {
        return mValue;
    }

}
