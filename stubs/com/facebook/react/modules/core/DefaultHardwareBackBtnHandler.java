// Stand-in for the React Native runtime's DefaultHardwareBackBtnHandler (com.facebook.react), which no reachable registry serves.
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
