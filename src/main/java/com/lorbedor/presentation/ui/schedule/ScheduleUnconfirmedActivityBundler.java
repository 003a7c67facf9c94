/*
 * Carries the three optional activity arguments through an Intent. Builder collects them and
 * writes each non-null one into a Bundle under the Keys names. start launches the activity with
 * that bundle, the accumulated flags, optional launch options and transition animations. On the
 * receiving side, parse wraps the intent extras in a Parser whose into copies only the keys
 * actually present onto the activity's fields, so absent arguments leave those fields untouched.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import in.workarounds.bundler.annotations.Utils;

public class ScheduleUnconfirmedActivityBundler {

    public static final String TAG = ScheduleUnconfirmedActivityBundler.class.getSimpleName();
    /**
     * Returns the given bundle, or a new empty one when it is null; no fields are written, and
     * restoreState reads none back.
     */
    public static Bundle saveState(ScheduleUnconfirmedActivity clz, Bundle bundle) {
        if(bundle == null) bundle = new Bundle();
        return bundle;
    }

    public static void restoreState(ScheduleUnconfirmedActivity clz, Bundle state) {

    }

    public static Parser parse(@NonNull Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent yields a Parser over a null bundle, for which isNull is true and every getter
     * returns null.
     */
    public static Parser parse(@Nullable Intent intent) {
        if(intent == null) {
            return parse((Bundle) null);
        } else {
            return parse(intent.getExtras());
        }
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Bundle keys shared by Builder and Parser; the fragment bundler uses the same strings.
     */
    public interface Keys {
        String CLAZZ = "clazz";
        String ID = "id";
        String M_SCHEDULE_ID = "m_schedule_id";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(@Nullable Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasClazz() {
            return !isNull() && bundle.containsKey(Keys.CLAZZ);
        }

        /**
         * Returns null when the key is absent; otherwise the stored value is passed to
         * Utils.silentCast with the field name, expected type and TAG.
         */
        public Class clazz() {
              return hasClazz() ? (Class) Utils.silentCast("clazz", bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasId() {
            return !isNull() && bundle.containsKey(Keys.ID);
        }

        /**
         * Unlike clazz, this does not check hasId first; Bundle.getString returns null for a
         * missing key, so the result is the same.
         */
        public String id() {
            return isNull() ? null : bundle.getString(Keys.ID);
        }

        public boolean hasMScheduleId() {
            return !isNull() && bundle.containsKey(Keys.M_SCHEDULE_ID);
        }

        public String mScheduleId() {
            return isNull() ? null : bundle.getString(Keys.M_SCHEDULE_ID);
        }

        /**
         * Only keys present in the bundle overwrite the target's fields, so a field whose key is
         * missing keeps its current value.
         */
        public void into(ScheduleUnconfirmedActivity clz) {
            if(hasClazz()) clz.clazz = clazz();
            if(hasId()) clz.id = id();
            if(hasMScheduleId()) clz.mScheduleId = mScheduleId();
        }

    }

    public static class Builder {
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;
        private Class clazz;
        private String id;
        private String mScheduleId;

        private Builder() {

        }

        public Builder clazz(Class clazz) {
            this.clazz = clazz;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder mScheduleId(String mScheduleId) {
            this.mScheduleId = mScheduleId;
            return this;
        }

        /**
         * Flags are OR-ed together, e.g. adding 0x1 and then 0x4 leaves 0x5; intent later sets
         * them as the Intent's whole flag value.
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

        @NonNull
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Null fields are skipped, so the receiving Parser sees their keys as absent instead
            // of holding null.
            if(this.clazz != null) bundle.putSerializable(Keys.CLAZZ, this.clazz);
            if(this.id != null) bundle.putString(Keys.ID, this.id);
            if(this.mScheduleId != null) bundle.putString(Keys.M_SCHEDULE_ID, this.mScheduleId);
            return bundle;
        }

        @NonNull
        public Intent intent(Context context) {
            Intent intent = new Intent(context, ScheduleUnconfirmedActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The two-argument startActivity is used only when options were set. The transition
         * override runs only when context is an Activity; unset animation fields stay 0, which
         * Android treats as no animation.
         */
        public void start(Context context) {
            if(options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if(context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
