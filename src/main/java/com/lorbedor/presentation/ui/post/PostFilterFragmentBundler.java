/*
 * Passes an optional PostFilter to PostFilterFragment as a Parcelable stored under m_post_filter
 * in the fragment's arguments. The Builder writes the key only for a non-null filter, and create
 * attaches that bundle to a new fragment. Parser.into copies the value into the target's
 * mPostFilter only when the key exists. saveState returns the supplied bundle, or a new one for
 * null, without writing any fields.
 */
package com.lorbedor.presentation.ui.post;

import android.os.Bundle;

import com.lorbedor.presentation.ui.post.model.PostFilter;

public class PostFilterFragmentBundler {
    public static final String TAG = "PostFilterFragmentBundler";

    public interface Keys {
        String M_POST_FILTER = "m_post_filter";
    }

    public static Bundle saveState(PostFilterFragment target, Bundle state) {
        Bundle bundle;
        if (state == null) {
            bundle = new Bundle();
        } else {
            bundle = state;
        }
        return bundle;
    }

    public static void restoreState(PostFilterFragment target, Bundle savedInstanceState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Returns false for a null bundle as well as for a missing key, so into never touches the
         * target in either case.
         */
        public boolean hasMPostFilter() {
            return !isNull() && bundle.containsKey(Keys.M_POST_FILTER);
        }

        public PostFilter mPostFilter() {
            return !isNull() ? (PostFilter)bundle.getParcelable(Keys.M_POST_FILTER) : null;
        }

        public void into(PostFilterFragment target) {
            if (hasMPostFilter()) {
                target.mPostFilter = mPostFilter();
            }
        }
    }

    public static class Builder {
        private PostFilter mPostFilter;

        private Builder() {
        }

        public Builder mPostFilter(PostFilter mPostFilter) {
            this.mPostFilter = mPostFilter;
            return this;
        }

        /**
         * Each call returns a new Bundle, so two create calls on one Builder give fragments
         * separate argument bundles.
         */
        public Bundle bundle() {
            Bundle bundler = new Bundle();
            if (mPostFilter != null) {
                bundler.putParcelable(Keys.M_POST_FILTER, mPostFilter);
            }
            return bundler;
        }

        public PostFilterFragment create() {
            PostFilterFragment fragment = new PostFilterFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
