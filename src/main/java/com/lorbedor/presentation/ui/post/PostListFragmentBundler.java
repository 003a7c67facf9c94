/*
 * Carries the arguments of a PostListFragment through an Android Bundle under fixed string keys.
 * Builder collects optional values and writes only the ones that were set into a new Bundle.
 * create then attaches that Bundle to a new fragment as its arguments. Parser wraps a Bundle that
 * may be null: each has-method checks whether a key is present, and each getter falls back to null
 * or to a default the caller passes. into copies only the keys that are present onto the
 * fragment's fields, so a missing key leaves that field's current value in place.
 */
package com.lorbedor.presentation.ui.post;

import android.os.Bundle;

import com.lorbedor.presentation.ui.post.model.PostFilter;

public class PostListFragmentBundler {
    public static final String TAG = "PostListFragmentBundler";

    /**
     * Returns state itself, or a new empty Bundle when state is null, without adding any entries.
     */
    public static Bundle saveState(PostListFragment target,
                                   Bundle state) {
        Bundle bundle = state == null ? new Bundle() : state;
        return bundle;
    }

    public static void restoreState(PostListFragment target,
                                    Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        /**
         * Boxed types let bundle() tell an unset value (null) apart from a set zero or false, so
         * only values that were set become keys.
         */
        private Integer mPostTye;
        private String mSourceId;
        private String mSourceTitle;
        private Boolean hasBackground;
        private PostFilter mPostFilter;

        private Builder() {
        }

        public Builder mPostTye(int mPostTye) {
            this.mPostTye = mPostTye;
            return this;
        }

        public Builder mSourceId(String mSourceId) {
            this.mSourceId = mSourceId;
            return this;
        }

        public Builder mSourceTitle(String mSourceTitle) {
            this.mSourceTitle = mSourceTitle;
            return this;
        }

        public Builder hasBackground(boolean hasBackground) {
            this.hasBackground = hasBackground;
            return this;
        }

        public Builder mPostFilter(PostFilter mPostFilter) {
            this.mPostFilter = mPostFilter;
            return this;
        }

        /**
         * Each value is written only when its builder field is non-null. For example,
         * build().mSourceId("7").bundle() holds only "m_source_id", and a Parser over that Bundle
         * reports hasMPostTye() as false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mPostTye != null) {
                bundle.putInt("m_post_tye", mPostTye);
            }
            if (mSourceId != null) {
                bundle.putString("m_source_id", mSourceId);
            }
            if (mSourceTitle != null) {
                bundle.putString("m_source_title", mSourceTitle);
            }
            if (hasBackground != null) {
                bundle.putBoolean("has_background", hasBackground);
            }
            if (mPostFilter != null) {
                bundle.putParcelable("m_post_filter", mPostFilter);
            }

            return bundle;
        }

        /**
         * Gives a fresh fragment a new Bundle from bundle() as its arguments. Call it after all
         * setters, because setter calls made afterwards do not reach a fragment that already
         * exists.
         */
        public PostListFragment create() {
            PostListFragment fragment = new PostListFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Every other accessor checks this first, so a Parser built on a null Bundle returns null
         * or the caller's default instead of throwing.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMPostTye() {
            return !isNull() && bundle.containsKey("m_post_tye");
        }

        /**
         * The caller's default is returned both when the Bundle is null and when the key is
         * missing.
         */
        public int mPostTye(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt("m_post_tye", defaultValue);
        }

        public boolean hasMSourceId() {
            return !isNull() && bundle.containsKey("m_source_id");
        }

        public String mSourceId() {
            return isNull() ? null : bundle.getString("m_source_id");
        }

        public boolean hasMSourceTitle() {
            return !isNull() && bundle.containsKey("m_source_title");
        }

        public String mSourceTitle() {
            return isNull() ? null : bundle.getString("m_source_title");
        }

        public boolean hasHasBackground() {
            return !isNull() && bundle.containsKey("has_background");
        }

        public boolean hasBackground(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean("has_background", defaultValue);
        }

        public boolean hasMPostFilter() {
            return !isNull() && bundle.containsKey("m_post_filter");
        }

        public PostFilter mPostFilter() {
            return isNull() ? null : bundle.getParcelable("m_post_filter");
        }

        /**
         * Each assignment is guarded by the matching has-method. For the int and boolean fields,
         * the fragment's current value is passed as the default, so a stored value of another type
         * leaves the field unchanged.
         */
        public void into(PostListFragment target) {
            if (hasMPostTye()) {
                target.mPostTye = mPostTye(target.mPostTye);
            }
            if (hasMSourceId()) {
                target.mSourceId = mSourceId();
            }
            if (hasMSourceTitle()) {
                target.mSourceTitle = mSourceTitle();
            }
            if (hasHasBackground()) {
                target.hasBackground = hasBackground(target.hasBackground);
            }
            if (hasMPostFilter()) {
                target.mPostFilter = mPostFilter();
            }
        }
    }

    public interface Keys {
        /**
         * These values match the literals used in Builder and Parser; code that reads or writes
         * the same Bundle directly should use these names.
         */
        String M_POST_TYE = "m_post_tye";
        String M_SOURCE_ID = "m_source_id";
        String M_SOURCE_TITLE = "m_source_title";
        String HAS_BACKGROUND = "has_background";
        String M_POST_FILTER = "m_post_filter";
    }
}
