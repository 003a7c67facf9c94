/*
 * Packs the launch arguments of DialogActivity into an Intent and reads them back into the
 * activity's fields. Builder collects an optional show type, ShowDownDialogEvent and text under
 * the three Keys, writes only the ones that were set, and starts the activity. Parser wraps the
 * received extras and copies only the keys that are present into the target. The writing side and
 * the reading side share nothing but the key strings, so both must use Keys. saveState and
 * restoreState keep no fields.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.ui.knowledge.event.ShowDownDialogEvent;

public class DialogActivityBundler {
    public static final String TAG = "DialogActivityBundler";

    public interface Keys {
        String M_SHOW_TYPE = "m_show_type";
        String M_EVENT = "m_event";
        String M_EXT = "m_ext";
    }

    /**
     * Returns the given state unchanged, or a new empty Bundle when state is null; nothing is
     * written into it.
     */
    public static Bundle saveState(DialogActivity target, Bundle state) {
        Bundle data = state != null ? state : new Bundle();
        return data;
    }

    public static void restoreState(DialogActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent, or an intent whose getExtras is null, gives a Parser whose has methods
        // all return false and whose getters return the fallback or null.
        return intent == null ? new Parser(null) : parse((intent.getExtras()));
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMShowType() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_TYPE);
        }

        /**
         * The fallback is returned both when the bundle is null and when the key is absent.
         */
        public int mShowType(int fallback) {
            return !isNull() ? bundle.getInt(Keys.M_SHOW_TYPE, fallback) : fallback;
        }

        public boolean hasMEvent() {
            return !isNull() && bundle.containsKey(Keys.M_EVENT);
        }

        public ShowDownDialogEvent mEvent() {
            return isNull() ? null : (ShowDownDialogEvent) bundle.getParcelable(Keys.M_EVENT);
        }

        public boolean hasMExt() {
            return !isNull() && bundle.containsKey(Keys.M_EXT);
        }

        public String mExt() {
            return isNull() ? null : (String) bundle.getString(Keys.M_EXT);
        }

        /**
         * Overwrites a field only when its key is present, so a missing key keeps the field's
         * current value; for example, extras holding only m_show_type=2 set mShowType to 2 and
         * leave mEvent and mExt as they were.
         */
        public void into(DialogActivity target) {
            if (hasMShowType()) target.mShowType = mShowType(target.mShowType);
            if (hasMEvent()) target.mEvent = mEvent();
            if (hasMExt()) target.mExt = mExt();
        }
    }

    public static class Builder {
        /**
         * Boxed so that null means not set; bundle() then leaves the key out, which lets into keep
         * the activity's own default instead of writing 0.
         */
        private Integer mShowType;
        private ShowDownDialogEvent mEvent;
        private String mExt;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mShowType(int mShowType) {
            this.mShowType = mShowType;
            return this;
        }

        public Builder mEvent(ShowDownDialogEvent mEvent) {
            this.mEvent = mEvent;
            return this;
        }

        public Builder mExt(String mExt) {
            this.mExt = mExt;
            return this;
        }

        /**
         * Flags accumulate by OR; intent() then replaces the Intent's flags with this total, so
         * addFlag(a).addFlag(b) gives a | b.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int res) {
            this.enterAnimRes = res;
            return this;
        }

        public Builder exitAnimRes(int res) {
            this.exitAnimRes = res;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mShowType != null) bundle.putInt(Keys.M_SHOW_TYPE, mShowType);
            if (mEvent != null) bundle.putParcelable(Keys.M_EVENT, mEvent);
            if (mExt != null) bundle.putString(Keys.M_EXT, mExt);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, DialogActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * When context is not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK, which must
         * come in through addFlag.
         */
        public void start(Context context) {
            // Options, when set, go to startActivity as activity options rather than into the
            // extras.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition override applies only when started from an Activity; if neither res
            // was set both are 0, which Android treats as no animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
