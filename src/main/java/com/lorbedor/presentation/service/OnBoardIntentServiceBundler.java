/*
 * Builds and parses the extras for OnBoardIntentService, which takes no arguments. Keys is empty,
 * Builder's bundle is always empty, and Parser.into changes nothing. Builder.intent targets the
 * service class with those empty extras, and start passes that intent to Context.startService.
 */
package com.lorbedor.presentation.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class OnBoardIntentServiceBundler {
    public static final String TAG = "OnBoardIntentServiceBundler";

    public static Bundle saveState(OnBoardIntentService OnBoardIntentService, Bundle state) {
        if(state == null) state = new Bundle();
        return state;
    }

    public static void restoreState(OnBoardIntentService OnBoardIntentService, Bundle state) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a parser whose isNull is true, instead of throwing.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public interface Keys {
    }

    public static class Builder {
        private Builder() {  }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, OnBoardIntentService.class);
            intent.putExtras(bundle());

            return intent;
        }

        public void start(Context context) {
            // Goes through Context.startService, not through the enqueueWork method on the
            // service.
            context.startService(intent(context));
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) { this.bundle = bundle; }

        public boolean isNull() { return bundle == null; }

        public void into(OnBoardIntentService OnBoardIntentService) {

        }
    }
}
