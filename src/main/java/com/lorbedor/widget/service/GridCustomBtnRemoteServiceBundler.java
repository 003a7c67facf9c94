/*
 * Builds and parses intents for GridCustomBtnRemoteService with no declared keys, so its bundles
 * are empty and saveState, restoreState and Parser.into change nothing on the target. Builder
 * makes a fresh empty Bundle per call; intent wraps it in an explicit intent for the service, and
 * start passes that to startService. parse(Intent) falls back to a Parser over null for a null
 * intent, and getExtras returns null when there are no extras, so isNull reports both cases alike.
 */
package com.lorbedor.widget.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class GridCustomBtnRemoteServiceBundler {
    public static final String TAG = "GridCustomBtnRemoteServiceBundler";

    public interface Keys {
    }

    public static Bundle saveState(GridCustomBtnRemoteService target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(GridCustomBtnRemoteService target, Bundle state) {
    }

    public static class Builder {
        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, GridCustomBtnRemoteService.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startService(intent(context));
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(GridCustomBtnRemoteService target) {
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }
}
