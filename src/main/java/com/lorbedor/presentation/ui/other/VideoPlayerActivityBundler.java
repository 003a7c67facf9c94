/*
 * Carries a video URL and a thumbnail image URL into VideoPlayerActivity as intent extras, and
 * reads them back out. Builder collects the values and optional launch settings, turns them into a
 * Bundle, wraps that in an explicit Intent and starts it. Parser wraps the received extras and
 * copies each value that is present onto the activity's fields. The Keys strings are the only link
 * between the writing side and the reading side.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class VideoPlayerActivityBundler {
    public static final String TAG = "VideoPlayerActivityBundler";
    public interface Keys {
        String M_VIDEO_URL = "m_video_url";
        String M_THUMB_IMAGE_URL = "m_thumb_image_url";
    }

    /**
     * Does nothing, so neither URL is restored from saved instance state here.
     */
    public static void restoreState(VideoPlayerActivity instance, Bundle savedInstanceState) {
    }
    /**
     * Reuses outState when it is given and allocates a new Bundle only for null, then returns it
     * without writing any activity field into it.
     */
    public static Bundle saveState(VideoPlayerActivity instance, Bundle outState) {
        Bundle bundle;
        if (outState == null) {
            bundle = new Bundle();
        } else {
            bundle = outState;
        }
        return bundle;
    }
    public static class Builder {
        private String mVideoUrl;
        private String mThumbImageUrl;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;
        private Builder() {
        }
        public Builder mVideoUrl(String mVideoUrl) {
            this.mVideoUrl = mVideoUrl;
            return this;
        }
        public Builder mThumbImageUrl(String mThumbImageUrl) {
            this.mThumbImageUrl = mThumbImageUrl;
            return this;
        }
        /**
         * Flags accumulate by bitwise OR, so addFlag(0x1) followed by addFlag(0x4) leaves 0x5;
         * nothing here removes a flag once it is added.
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
         * A null URL is left out of the bundle rather than stored as null, so the Parser's
         * has-checks report it as absent.
         */
        public Bundle bundle() {
            Bundle bundler = new Bundle();
            if(mVideoUrl != null) bundler.putString(Keys.M_VIDEO_URL, mVideoUrl);
            if(mThumbImageUrl != null) bundler.putString(Keys.M_THUMB_IMAGE_URL, mThumbImageUrl);
            return bundler;
        }
        public Intent intent(final Context context) {
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with the accumulated value, which is 0
            // when addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }
        /**
         * The options bundle is passed to startActivity only when one was set. The transition
         * override runs only for an Activity context, and if neither animation was set both ids
         * stay 0, which Android treats as no animation.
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
        /**
         * The bundle may be null, for a null intent or for an intent with no extras, so every
         * accessor checks isNull before touching it.
         */
        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }
        public boolean isNull(){
            return bundle == null;
        }
        public boolean hasMVideoUrl() {
            return !isNull() && bundle.containsKey(Keys.M_VIDEO_URL);
        }
        public String mVideoUrl() {
            return isNull() ? null : bundle.getString(Keys.M_VIDEO_URL);
        }
        public boolean hasMThumbImageUrl() {
            return !isNull() && bundle.containsKey(Keys.M_THUMB_IMAGE_URL);
        }
        public String mThumbImageUrl() {
            return isNull() ? null : bundle.getString(Keys.M_THUMB_IMAGE_URL);
        }
        /**
         * Copies a value only when its key is present, so a field the activity already holds keeps
         * its value when that extra is missing.
         */
        public void into(VideoPlayerActivity instance) {
            if (hasMVideoUrl()) instance.mVideoUrl = mVideoUrl();
            if (hasMThumbImageUrl()) instance.mThumbImageUrl = mThumbImageUrl();
        }
    }

    public static Builder build() {
        return new Builder();
    }
    public static Parser parse(final Bundle bundle) {
        return new Parser(bundle);
    }
    public static Parser parse(final Intent intent) {
        // A null intent and an intent whose getExtras returns null both produce a Parser with no
        // bundle, on which every has-check returns false.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }
}
