/*
 * Packs a post id and a Post into a Bundle or Intent for launching PostDetailActivity, and reads
 * them back into that activity's fields. Builder collects the values and writes only the non-null
 * ones under the Keys strings. It also sets intent flags and can add launch options and transition
 * animations. Parser wraps a possibly null Bundle and copies each key it finds into the target's
 * mPostId and mPost fields. Both sides must use the same Keys constants for a value to round-trip.
 */
package com.lorbedor.presentation.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.post.Post;

public class PostDetailActivityBundler {
    public static final String TAG = "PostDetailActivityBundler";

    public interface Keys {
        String M_POST_ID = "m_post_id";

        String M_POST = "m_post";
    }

    /**
     * Returns the given state bundle, or a new empty one when state is null, so the caller always
     * gets a non-null Bundle. No fields of target are written into it.
     */
    public static Bundle saveState(PostDetailActivity target, Bundle state) {
        Bundle bundle;
        if (state == null) {
            bundle = new Bundle();
        } else {
            bundle = state;
        }
        return bundle;
    }

    public static void restoreState(PostDetailActivity target, Bundle savedInstanceState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent yields a Parser over null. Every has method on it then returns false and every
     * getter returns null, instead of throwing.
     */
    public static Parser parse(Intent intent) {
        if ( intent == null ) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMPostId() {
            return !isNull() && bundle.containsKey(Keys.M_POST_ID);
        }

        public String mPostId() {
            return !isNull() ? bundle.getString(Keys.M_POST_ID) : null;
        }

        public boolean hasMPost() {
            return !isNull() && bundle.containsKey(Keys.M_POST);
        }

        public Post mPost() {
            return !isNull() ? (Post)bundle.getParcelable(Keys.M_POST) : null;
        }

        /**
         * Only keys present in the bundle overwrite the target, so an absent key leaves the
         * field's current value. A key stored with a null value still counts as present and sets
         * the field to null.
         */
        public void into(PostDetailActivity target) {
            if (hasMPostId()) {
                target.mPostId = mPostId();
            }
            if (hasMPost()) {
                target.mPost = mPost();
            }
        }
    }

    public static class Builder {
        private String mPostId;

        private Post mPost;

        private Bundle options;

        private int flags;

        private int enterAnimRes;

        private int exitAnimRes;

        private Builder() {
        }

        public Builder mPostId(String mPostId) {
            this.mPostId = mPostId;
            return this;
        }

        public Builder mPost(Post mPost) {
            this.mPost = mPost;
            return this;
        }

        /**
         * Flags accumulate by bitwise OR, so repeated calls combine: 0x1 then 0x4 leaves flags at
         * 0x5. Once a flag is added, nothing here clears it.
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
         * Null values are skipped. A Parser over the result therefore reports hasMPostId as false,
         * rather than finding a present key that holds null.
         */
        public Bundle bundle() {
            Bundle bundler = new Bundle();
            if (mPostId != null) {
                bundler.putString(Keys.M_POST_ID, mPostId);
            }
            if (mPost != null) {
                bundler.putParcelable(Keys.M_POST, mPost);
            }
            return bundler;
        }

        /**
         * setFlags replaces any flags on the new intent with the accumulated value, which is 0
         * when addFlag was never called.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, PostDetailActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // overridePendingTransition must follow startActivity to apply to this launch, and
            // only an Activity context offers it. With any other context the animation values are
            // ignored, and res ids left unset stay 0, which means no animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);

            }
        }
    }
}
