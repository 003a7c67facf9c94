// Stand-in for react-native-prompt-android's RNPromptModule (im.shimo.react.prompt), which no reachable registry serves.
package im.shimo.react.prompt;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RNPromptModule extends ReactContextBaseJavaModule {

    public RNPromptModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "PromptAndroid";
    }
}
