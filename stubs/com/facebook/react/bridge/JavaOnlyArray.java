// Stand-in for the React Native bridge's JavaOnlyArray (com.facebook.react), which no reachable registry serves.
// Held in Java: a list of values.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JavaOnlyArray implements WritableArray {

    private final List<Object> mValues;

    public JavaOnlyArray(Object... values) {
        mValues = new ArrayList<>(Arrays.asList(values));
    }

    @Override
    public int size() {
        return mValues.size();
    }

    @Override
    public int getInt(int index) {
        return ((Number) mValues.get(index)).intValue();
    }

    @Override
    public String getString(int index) {
        return (String) mValues.get(index);
    }

    @Override
    public ReadableMap getMap(int index) {
        return (ReadableMap) mValues.get(index);
    }

    @Override
    public String toString() {
        return mValues.toString();
    }
}
