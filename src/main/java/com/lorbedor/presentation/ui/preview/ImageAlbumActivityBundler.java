/*
 * Passes the three ImageAlbumActivity arguments (caller class, caller id and image list) through
 * Intent extras, and keeps them across instance state. Builder writes the non-null values under
 * the Keys strings, and Parser.into copies back the keys that are present. saveState and
 * restoreState use the field names as keys instead of the Keys strings, so saved state and launch
 * extras use separate key sets.
 */
package com.lorbedor.presentation.ui.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class ImageAlbumActivityBundler {

    public static final String TAG = "ImageAlbumActivityBundler";

    /**
     * Keys for launch extras only. Instance state uses the plain field names instead.
     */
    public interface Keys {
        String M_FROM_CLASS = "m_from_class";
        String M_FROM_ID = "m_from_id";
        String M_IMAGES = "m_images";

    }

    /**
     * Only non-null fields are written, under "mFromClass", "mFromId" and "mImages". restoreState
     * must read exactly these strings.
     */
    public static Bundle saveState(ImageAlbumActivity _bundleTarget, Bundle _state) {
        if (_state == null) {
            _state = new Bundle();
        }
        if (_bundleTarget.mFromClass != null) {
            _state.putSerializable("mFromClass", _bundleTarget.mFromClass);
        }
        if (_bundleTarget.mFromId != null) {
            _state.putString("mFromId", _bundleTarget.mFromId);
        }
        if (_bundleTarget.mImages != null) {
            _state.putParcelableArrayList("mImages", _bundleTarget.mImages);
        }
        return _state;
    }

    /**
     * A null state is a no-op, and only keys that are present overwrite fields. If "mFromClass"
     * holds something other than a Class, the cast throws ClassCastException.
     */
    public static void restoreState(ImageAlbumActivity _bundleTarget, Bundle _state) {
        if (_state == null) return;

        if (_state.containsKey("mFromClass")) {
            _bundleTarget.mFromClass = (Class) _state.getSerializable("mFromClass");
        }
        if (_state.containsKey("mFromId")) {
            _bundleTarget.mFromId = _state.getString("mFromId");
        }
        if (_state.containsKey("mImages")) {
            _bundleTarget.mImages = _state.getParcelableArrayList("mImages");
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle _bundle) {
        return new Parser(_bundle);
    }

    /**
     * A null intent, or one without extras, gives a Parser over null, whose getters all return
     * null.
     */
    public static Parser parse(Intent _intent) {
        if(_intent == null) {
            return new Parser(null);
        }
        return parse(_intent.getExtras());
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle _bundle) {
            this.bundle = _bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }


        // Field #0
        public boolean hasMFromClass() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_CLASS);
        }

        /**
         * Checks presence first, so an absent key returns null without going through
         * Utils.silentCast.
         */
        public java.lang.Class mFromClass() {
            if (hasMFromClass())
                return Utils.silentCast("mFromClass", bundle.getSerializable(Keys.M_FROM_CLASS), "java.lang.Class", null, "ImageAlbumActivityBundler");
            return null;
        }


        // Field #1
        public boolean hasMFromId() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_ID);
        }

        public java.lang.String mFromId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_FROM_ID);
        }


        // Field #2
        public boolean hasMImages() {
            return !isNull() && bundle.containsKey(Keys.M_IMAGES);
        }

        /**
         * Returns the list stored in the Bundle. A null Bundle gives null.
         */
        public ArrayList<PreviewImage> mImages() {
            if (isNull()) return null;
            return bundle.getParcelableArrayList(Keys.M_IMAGES);
        }


        /**
         * Fields whose keys are missing keep their current values. A partial bundle, for example
         * one holding only m_images, leaves mFromClass and mFromId as they were.
         */
        public void into(ImageAlbumActivity _bundleTarget) {
            if (hasMFromClass())
                _bundleTarget.mFromClass = mFromClass();
            if (hasMFromId())
                _bundleTarget.mFromId = mFromId();
            if (hasMImages())
                _bundleTarget.mImages = mImages();
        }
    }

    /**
     * All three fields start null and are written only when set. A Builder with nothing set
     * produces an empty extras Bundle.
     */
    public static class Builder {

        private java.lang.Class mFromClass;
        private java.lang.String mFromId;
        private ArrayList<PreviewImage> mImages;

        private int flags = 0;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }


        /**
         * Field #0
         */
        public Builder mFromClass(Class mFromClass) {
            this.mFromClass = mFromClass;
            return this;
        }

        /**
         * Field #1
         */
        public Builder mFromId(String mFromId) {
            this.mFromId = mFromId;
            return this;
        }

        /**
         * Field #2
         */
        public Builder mImages(ArrayList<PreviewImage> mImages) {
            this.mImages = mImages;
            return this;
        }

        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        /**
         * @param enterAnimRes A resource ID of the animation resource to use for the incoming activity.  Use 0 for no animation.
         */
        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        /**
         * @param exitAnimRes  A resource ID of the animation resource to use for the outgoing activity.  Use 0 for no animation.
         */
        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * An empty but non-null image list is still written, so the activity receives an empty
         * list rather than null.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mFromClass != null)
                bundle.putSerializable(Keys.M_FROM_CLASS, mFromClass);
            if (mFromId != null)
                bundle.putString(Keys.M_FROM_ID, mFromId);
            if (mImages != null)
                bundle.putParcelableArrayList(Keys.M_IMAGES, mImages);

            return bundle;
        }

        /**
         * Uses the flags collected by addFlag, and setFlags replaces any flags already on the new
         * Intent.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, ImageAlbumActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * With options set, they are passed to startActivity. The transition override applies only
         * when the context is an Activity, and ids left at 0 mean no animation.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            if (context instanceof Activity) {
                ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

    }
}
