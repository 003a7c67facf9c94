/*
 * Declares an empty public class with no fields or methods.
 */
package com.lorbedor.presentation.reactnative.util;

public class RNModuleUtil {
}
