/*
 * Carries the list of app widget ids to WidgetNumberService through a Bundle or Intent and reads
 * it back on the service side. Builder collects the ids; bundle() stores them under one shared
 * key, intent() wraps that bundle in an explicit Intent for the service, and start() launches it.
 * Parser wraps a possibly null bundle and answers every query without throwing. into() copies the
 * ids onto the service's appWidgetIds field only when the key is present.
 */
package com.lorbedor.widget.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WidgetNumberServiceBundler {

    public static final String TAG = "WidgetNumberServiceBundler";

    public interface Keys{
        /**
         * Builder writes and Parser reads this one key, so both sides must use the same constant.
         */
        String APP_WIDGET_IDS = "app_widget_ids";
    }

    public static Bundle saveState(WidgetNumberService target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(WidgetNumberService target, Bundle state) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent yields a Parser over a null bundle, so isNull() is true, hasAppWidgetIds() is
     * false and appWidgetIds() returns null.
     */
    public static Parser parse(Intent intent) {
        return intent == null
                ? new Parser(null)
                : parse(intent.getExtras());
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
            // When no ids were set, the key is left out entirely, so the parsing side sees
            // hasAppWidgetIds() as false.
            if (appWidgetIds != null) {
                bundle.putIntArray(Keys.APP_WIDGET_IDS, appWidgetIds);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WidgetNumberService.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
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
            return !isNull() && bundle.containsKey(Keys.APP_WIDGET_IDS);
        }

        /**
         * Gives null both when there is no bundle and when the key is missing, so callers cannot
         * tell the two cases apart here.
         */
        public int[] appWidgetIds() {
            return isNull()
                    ? null
                    : bundle.getIntArray(Keys.APP_WIDGET_IDS);
        }


        public void into(WidgetNumberService target) {

            // When the key is absent, the service keeps whatever appWidgetIds value it already
            // held.
            if (hasAppWidgetIds()) {
                target.appWidgetIds = appWidgetIds();
            }
        }
    }
}
