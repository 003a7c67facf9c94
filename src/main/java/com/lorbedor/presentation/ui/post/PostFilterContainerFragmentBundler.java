/*
 * Carries an optional PostFilter into PostFilterContainerFragment through its arguments Bundle,
 * under the m_post_filter key. Builder.create makes the fragment and sets arguments that hold the
 * filter only if it is non-null. Parser reads them back, and into overwrites the fragment's
 * mPostFilter only when the key is present, so the field's default survives an empty bundle.
 * saveState and restoreState write and read no fields.
 */
package com.lorbedor.presentation.ui.post;

import android.os.Bundle;

import com.lorbedor.presentation.ui.post.model.PostFilter;

public class PostFilterContainerFragmentBundler {
    public static final String TAG = "PostFilterContainerFragmentBundler";

    public interface Keys {
        String M_POST_FILTER = "m_post_filter";
    }

    public static Bundle saveState(PostFilterContainerFragment target, Bundle state) {
        Bundle bundle;
        if (state == null) {
            bundle = new Bundle();
        } else {
            bundle = state;
        }
        return bundle;
    }

    public static void restoreState(PostFilterContainerFragment target, Bundle savedInstanceState) {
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

        public boolean hasMPostFilter() {
            return !isNull() && bundle.containsKey(Keys.M_POST_FILTER);
        }

        public PostFilter mPostFilter() {
            // getParcelable returns null for a missing key, and the cast then also yields null.
            // Use hasMPostFilter to tell an absent key from a present one.
            return !isNull() ? (PostFilter)bundle.getParcelable(Keys.M_POST_FILTER) : null;
        }

        public void into(PostFilterContainerFragment target) {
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

        public Bundle bundle() {
            Bundle bundler = new Bundle();
            if (mPostFilter != null) {
                bundler.putParcelable(Keys.M_POST_FILTER, mPostFilter);
            }
            return bundler;
        }

        /**
         * Arguments are set on the new fragment before it is attached, as setArguments requires,
         * and the framework keeps them across recreation.
         */
        public PostFilterContainerFragment create() {
            PostFilterContainerFragment fragment = new PostFilterContainerFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
