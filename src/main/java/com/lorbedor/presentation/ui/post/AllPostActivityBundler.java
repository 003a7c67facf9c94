/*
 * Builds launch intents for AllPostActivity and reads its arguments back. Builder stores an
 * optional PostFilter under one fixed key, together with intent flags, start options and
 * transition animations. Parser reads that same key from a Bundle or an Intent and can copy it
 * onto the activity field. saveState returns the bundle it is given, or a new one, with nothing
 * added, and restoreState returns on a null bundle and otherwise changes nothing.
 */
package com.lorbedor.presentation.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.ui.post.model.PostFilter;

public class AllPostActivityBundler {

    public static final String TAG = AllPostActivityBundler.class.getSimpleName();

    public interface Keys {

        /**
         * Same string as the literal used in bundle() and in Parser; all three must match for the
         * filter to round-trip.
         */
        String M_POST_FILTER = "m_post_filter";

    }

    public static Bundle saveState(AllPostActivity allPostActivity, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    public static void restoreState(AllPostActivity allPostActivity, Bundle savedState) {
        if (savedState == null) {
            return;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser whose isNull is true, so every accessor returns false or
        // null instead of throwing.
        return (intent == null) ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {

        private com.lorbedor.presentation.ui.post.model.PostFilter mPostFilter;

        private int flags;

        private int enterAnimRes;

        private int exitAnimRes;

        private android.os.Bundle options;

        private Builder() {
        }

        public Builder mPostFilter(com.lorbedor.presentation.ui.post.model.PostFilter value) {
            this.mPostFilter = value;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags are ORed together, so calls add up: addFlag(0x1) then addFlag(0x4) leaves 0x5.
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int resId) {
            this.enterAnimRes = resId;
            return this;
        }

        public Builder exitAnimRes(int resId) {
            this.exitAnimRes = resId;
            return this;
        }

        public Builder options(android.os.Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundler = new Bundle();
            // A null filter leaves the key out, so hasMPostFilter is false on the other side and
            // the activity keeps its default filter.
            if (mPostFilter != null) {
                bundler.putParcelable("m_post_filter", mPostFilter);
            }
            return bundler;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, AllPostActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the accumulated value, which is 0 when no
            // flag was added.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options != null)
                context.startActivity(intent(context), options);
            else
                context.startActivity(intent(context));
            // Transition resources apply only when the context is an Activity; left unset, both
            // are 0, which Android treats as no animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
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

        public boolean hasMPostFilter() {
            return !isNull() && bundle.containsKey("m_post_filter");
        }

        public com.lorbedor.presentation.ui.post.model.PostFilter mPostFilter() {
            return isNull() ? null : (PostFilter) bundle.getParcelable("m_post_filter");
        }

        public void into(com.lorbedor.presentation.ui.post.AllPostActivity activity) {
            // Assigns only when the key exists, so the field's initial value survives otherwise; a
            // key that is present with a null value would set the field to null.
            if (hasMPostFilter()) activity.mPostFilter = mPostFilter();
        }
    }
}
