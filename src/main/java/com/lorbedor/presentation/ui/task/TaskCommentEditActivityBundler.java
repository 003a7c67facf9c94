/*
 * Carries the optional comment text to TaskCommentEditActivity and reads it back on the other
 * side. Builder collects the text, Intent flags, transition animation resources and start options.
 * start builds the Intent, launches it, and applies the transitions when the context is an
 * Activity. Parser wraps a Bundle that may be null and copies the text into the activity only when
 * the key is present. saveState and restoreState keep no fields.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class TaskCommentEditActivityBundler {

    public static final String TAG = TaskCommentEditActivityBundler.class.getSimpleName();

    /**
     * Returns the given Bundle, or a new empty one when it is null, without writing any field into
     * it.
     */
    public static Bundle saveState(TaskCommentEditActivity target, Bundle state) {
        if (state == null)
            state = new Bundle();
        return state;
    }

    public static void restoreState(TaskCommentEditActivity target, Bundle state) { }

    public static Builder build() { return new Builder(); }

    @NonNull
    public static Parser parse(@Nullable Bundle bundle) { return new Parser(bundle); }

    @NonNull
    public static Parser parse(@Nullable Intent intent) {
        // A null Intent gives a Parser over null, so isNull is true and every getter returns null.
        return (intent  == null) ? new Parser(null) : parse(intent.getExtras());
    }
    public static interface Keys {
        /**
         * Parser reads the literal "m_content" instead of this constant, so the two must stay
         * equal or parsing finds nothing.
         */
        String M_CONTENT = "m_content";
    }

    public static class Builder {
        private String mContent;
        private int enterAnimRes;
        private int exitAnimRes;
        private int flags;
        private Bundle options;

        private Builder() { }

        public Builder mContent(String mContent) {
            this.mContent = mContent;
            return this;
        }

        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int res) {
            enterAnimRes = res;
            return this;
        }

        public Builder exitAnimRes(int res) {
            exitAnimRes = res;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            // Null content adds no key, so hasMContent later reports false and into leaves the
            // activity's field untouched.
            if (mContent != null) { bundle.putString(Keys.M_CONTENT, mContent); }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, TaskCommentEditActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the Intent with the OR of every addFlag call, so
            // addFlag(1) then addFlag(4) sets 5.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The transition is set after startActivity and only for an Activity context; if no
            // resources were given, both values stay 0.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static class Parser {
        private Bundle bundle;
        private Parser(@Nullable Bundle bundle) { this.bundle = bundle; }

        public boolean isNull() { return bundle == null; }

        public boolean hasMContent() { return !isNull() && bundle.containsKey("m_content"); }

        public String mContent() {
            return isNull() ? null : bundle.getString("m_content");
        }

        public void into(TaskCommentEditActivity target) {
            // Copies only when the key exists, so a missing key keeps the activity's current value
            // rather than overwriting it with null.
            if (hasMContent()) { target.mContent = mContent(); }
        }

    }
}
