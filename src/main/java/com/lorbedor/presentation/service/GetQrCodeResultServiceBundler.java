/*
 * Writes and reads the intent extras that carry GetQrCodeResultService's scanned text. Builder
 * stores text under Keys.TEXT only when it was set, wraps the bundle in an Intent for the service
 * and can start it. Parser reads the key back, and into copies it onto the service only when
 * present. saveState and restoreState keep nothing; saveState only turns a null Bundle into an
 * empty one.
 */
package com.lorbedor.presentation.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Inner bundler for com.lorbedor.presentation.service.GetQrCodeResultService
 */
public class GetQrCodeResultServiceBundler {
    public static final String TAG = "GetQrCodeResultServiceBundler";

    public static Bundle saveState(GetQrCodeResultService target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(GetQrCodeResultService target, Bundle state) {
    }

    /**
     * Builder for com.lorbedor.presentation.service.GetQrCodeResultService
     */
    public static class Builder {
        private String text;

        private Builder() {
        }

        public Builder text(String value) {
            text = value;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            // A null text is left out of the bundle, so a service handling that intent keeps
            // whatever text it held before.
            if (text != null) {
                bundle.putString(Keys.TEXT, text);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, GetQrCodeResultService.class);
            intent.putExtras(bundle());
            return intent;
        }

       public void start(Context context) {
            context.startService(intent(context));
        }
    }

    /**
     * Parser for com.lorbedor.presentation.service.GetQrCodeResultService
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasText() {
            return !isNull() && bundle.containsKey(Keys.TEXT);
        }

        /**
         * Returns null both for a null bundle and for a missing key. hasText is what tells absence
         * apart from a stored value.
         */
        public String text() {
            return isNull() ? null : bundle.getString(Keys.TEXT);
        }

        public void into(GetQrCodeResultService target) {
            if (hasText()) {
                target.text = text();
            }

        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent, or one without extras, yields a Parser whose queries all report absence.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public interface Keys {
        String TEXT = "text";
    }
}
