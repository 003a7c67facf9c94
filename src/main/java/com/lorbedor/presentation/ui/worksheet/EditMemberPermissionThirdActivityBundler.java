/*
 * Carries the activity's three @Arg values through an Intent. Builder collects mClass, mId and
 * mPermissionType along with launch flags, options and animations, writes the non-null values into
 * a Bundle under the Keys names, and start launches the activity with it. On the receiving side,
 * Parser wraps the extras and into copies each present value onto the activity's fields. saveState
 * and restoreState keep no field state.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.worksheet.PermissionType;

import in.workarounds.bundler.annotations.Utils;

public class EditMemberPermissionThirdActivityBundler {

    public static final String TAG = "EditMemberPermissionThirdActivityBundler";

    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_PERMISSION_TYPE = "m_permission_type";
    }

    /**
     * Only guarantees a non-null bundle. A null state becomes a new empty Bundle, and any other
     * bundle is returned unchanged with nothing added.
     */
    public static Bundle saveState(EditMemberPermissionThirdActivity object, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(EditMemberPermissionThirdActivity object, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Convenience method to create {@link Parser} with a bundle.
     *
     * @param bundle from which you wish to get data from
     * @return New Parser object that wraps the bundle passed in
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Convenience method to create {@link Parser} from Intent
     *
     * @param intent from which you wish to get data from
     * @return New Parser object that wraps the bundle passed in
     */
    public static Parser parse(Intent intent) {
        // A null intent still yields a Parser. Its isNull is true, every has check is false and
        // every getter returns null, so callers need not check for null first.
        if (intent == null) {
            return new Parser(null);
        }

        Bundle bundle = intent.getExtras();
        return parse(bundle);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // A missing key yields null without reading the bundle. Otherwise the stored
            // Serializable goes through Utils.silentCast with TAG instead of a plain cast.
            return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            // Unlike mClass, this reads without a containsKey check. Bundle.getString returns null
            // for an absent key, so the result is the same.
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMPermissionType() {
            return !isNull() && bundle.containsKey(Keys.M_PERMISSION_TYPE);
        }

        public PermissionType mPermissionType() {
            return isNull() ? null : bundle.getParcelable(Keys.M_PERMISSION_TYPE);
        }

        /**
         * Copies only keys that are present, so a field whose extra was left out keeps its current
         * value instead of being overwritten with null.
         */
        public void into(EditMemberPermissionThirdActivity object) {
            if (hasMClass()) {
                object.mClass = mClass();
            }

            if (hasMId()) {
                object.mId = mId();
            }

            if (hasMPermissionType()) {
                object.mPermissionType = mPermissionType();
            }
        }
    }

    public static class Builder {

        private PermissionType mPermissionType;
        private String mId;
        private Class mClass;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;
        private int flags;

        private Builder() {
            /* no-op */
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mPermissionType(PermissionType mPermissionType) {
            this.mPermissionType = mPermissionType;
            return this;
        }

        /**
         * Flags are OR-ed together, so repeated calls accumulate. intent then applies them with
         * setFlags, which replaces any flags on the new Intent.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnim) {
            this.enterAnimRes = enterAnim;
            return this;
        }

        public Builder exitAnimRes(int exitAnim) {
            this.exitAnimRes = exitAnim;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Null values are skipped rather than stored. The matching has check on the Parser side is
         * then false for them, and into leaves those fields alone.
         */
        public Bundle bundle() {
            Bundle state = new Bundle();
            if (mClass != null) {
                state.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                state.putString(Keys.M_ID, mId);
            }
            if (mPermissionType != null) {
                state.putParcelable(Keys.M_PERMISSION_TYPE, mPermissionType);
            }
            return state;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, EditMemberPermissionThirdActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * When options is set, the startActivity overload that takes an options Bundle is used.
         * The transition override applies only when context is an Activity. With no animations
         * set, both ids are 0, which Android treats as no animation.
         */
        public void start(Context context) {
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
}
