/*
 * Moves a service's widget id array through Intent and Bundle extras under one key. Builder writes
 * the array and Parser reads it and copies it into the service field. saveState only makes sure a
 * Bundle is returned, and restoreState does nothing.
 */
package com.lorbedor.widget.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WidgetCustomBtnServiceBundler {

    public static final String TAG = "WidgetCustomBtnServiceBundler";
    public static Bundle saveState(WidgetCustomBtnService target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(WidgetCustomBtnService target, Bundle state) {

    }

    public interface Keys {
        /**
         * Builder and Parser share this key, so both sides read and write the same extra.
         */
        String APP_WIDGET_IDS = "app_widget_ids";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over a null Bundle, whose checks return false and whose
        // getter returns null.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private int[] appWidgetIds;

        private Builder() {
        }

        public Builder appWidgetIds(int[] appWidgetIds) {
            this.appWidgetIds = appWidgetIds;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null array leaves the key out, so Parser.into keeps the target's current value.
            if (appWidgetIds != null) {
                bundle.putIntArray(WidgetCustomBtnServiceBundler.Keys.APP_WIDGET_IDS, this.appWidgetIds);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WidgetCustomBtnService.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            // Starts the service directly with startService, not through enqueueWork.
            context.startService(intent(context));
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasAppWidgetIds() {
            return !isNull() && bundle.containsKey(WidgetCustomBtnServiceBundler.Keys.APP_WIDGET_IDS);
        }

        public int[] appWidgetIds() {
            return isNull() ? null : bundle.getIntArray(WidgetCustomBtnServiceBundler.Keys.APP_WIDGET_IDS);
        }

        /**
         * Overwrites only when the key exists, so a missing extra leaves the earlier ids on a
         * reused service instance.
         */
        public void into(WidgetCustomBtnService target) {
            if (hasAppWidgetIds()) {
                target.appWidgetIds = appWidgetIds();
            }
        }
    }
}
