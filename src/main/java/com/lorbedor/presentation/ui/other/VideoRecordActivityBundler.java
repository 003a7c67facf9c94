/*
 * Carries a string id and a Class object into VideoRecordActivity as intent extras, and reads them
 * back out. Builder stores the id as a string and the Class as a Serializable in a Bundle, wraps
 * that in an explicit Intent and starts it with optional flags, options and transition animations.
 * Parser reads the same keys from the received extras and copies each value that is present onto
 * the activity.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class VideoRecordActivityBundler {
    public static final String TAG = "VideoRecordActivityBundler";
    public interface Keys {
        String M_ID = "m_id";
        String M_CLASS = "m_class";
    }

    /**
     * Does nothing, so mId and mClass are not restored from saved instance state here.
     */
    public static void restoreState(VideoRecordActivity instance, Bundle savedInstanceState) {
    }
    public static Bundle saveState(VideoRecordActivity instance, Bundle outState) {
        Bundle bundle;
        if (outState == null) {
            bundle = new Bundle();
        } else {
            bundle = outState;
        }
        return bundle;
    }
    public static class Builder {
        private String mId;
        /**
         * Written with putSerializable, which works because java.lang.Class implements
         * Serializable.
         */
        private Class mClass;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;
        private Builder() {
        }
        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }
        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }
        /**
         * Flags are ORed together; adding the same flag twice leaves the value unchanged.
         */
        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }
        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }
        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }
        /**
         * A null id or class is left out rather than stored, so Parser.hasMId and hasMClass report
         * it as absent.
         */
        public Bundle bundle() {
            Bundle bundler = new Bundle();
            if(mId != null) bundler.putString(Keys.M_ID, mId);
            if(mClass != null) bundler.putSerializable(Keys.M_CLASS, mClass);
            return bundler;
        }
        public Intent intent(final Context context) {
            Intent intent = new Intent(context, VideoRecordActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }
        /**
         * The options bundle is used only when it was set. The animation override applies only
         * when the context is an Activity, and ids left at 0 mean no animation.
         */
        public void start(final Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
    public static class Parser {
        private Bundle bundle;
        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }
        public boolean isNull(){
            return bundle == null;
        }
        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }
        /**
         * Returns null both when there is no bundle and when the key is missing; use hasMId to
         * tell the two apart.
         */
        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }
        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }
        /**
         * Unlike mId, this checks that the key is present before reading. It then passes the
         * stored serializable to Utils.silentCast, together with the expected type name, the TAG
         * and a null fallback.
         */
        public Class mClass() {
            return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }
        /**
         * Each field is assigned only when its key exists, so a value the activity already holds
         * is kept if that extra was not sent.
         */
        public void into(VideoRecordActivity instance) {
            if (hasMId()) instance.mId = mId();
            if (hasMClass()) instance.mClass = mClass();
        }
    }

    public static Builder build() {
        return new Builder();
    }
    public static Parser parse(final Bundle bundle) {
        return new Parser(bundle);
    }
    public static Parser parse(final Intent intent) {
        // A null intent, or an intent without extras, yields a Parser whose bundle is null.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }
}
