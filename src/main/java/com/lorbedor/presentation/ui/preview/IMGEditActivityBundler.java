/*
 * Passes launch arguments to IMGEditActivity through Intent extras. Builder collects optional
 * values, and bundle() writes only the non-null ones under the Keys strings. intent() and start()
 * wrap that Bundle in an Intent aimed at IMGEditActivity. On the receiving side, parse() wraps the
 * extras in a Parser, and into() copies each key that is present onto the activity's fields,
 * leaving fields for absent keys as they were. saveState and restoreState carry no fields for this
 * activity.
 */
package com.lorbedor.presentation.ui.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lorbedor.presentation.ui.preview.model.PreviewModel;

import in.workarounds.bundler.annotations.Utils;

import me.kareluo.imaging.core.IMGMode;

public class IMGEditActivityBundler {

    public static final String TAG = "IMGEditActivityBundler";

    /**
     * Builder.bundle writes with these strings and the matching Parser getters read with them, so
     * each string must stay the same on both sides or the value is silently lost.
     */
    public interface Keys {
        String M_URI = "m_uri";
        String M_SAVE_PATH = "m_save_path";
        String M_PREVIEW_MODEL = "m_preview_model";
        String M_TYPE_FROM = "m_type_from";
        String M_SOURCE_ID = "m_source_id";
        String M_SOURCE_NAME = "m_source_name";
        String M_ROOT_ID = "m_root_id";
        String M_PARENT_ID = "m_parent_id";
        String M_CLASS = "m_class";
        String M_EXTENDS_ID = "m_extends_id";
        String M_DEFAULT_MODE = "m_default_mode";
        String MIS_OCR = "mis_ocr";
    }

    /**
     * Keeps no fields: it only turns a null state into a new empty Bundle and returns it, so
     * callers always get a non-null Bundle back.
     */
    public static Bundle saveState(IMGEditActivity _bundleTarget, Bundle _state) {
        if (_state == null) {
            _state = new Bundle();
        }
        return _state;
    }

    /**
     * Returns early on null, and reads nothing from a non-null state either.
     */
    public static void restoreState(IMGEditActivity _bundleTarget, Bundle _state) {
        if (_state == null) return;

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle _bundle) {
        return new Parser(_bundle);
    }

    /**
     * A null intent gives a Parser over a null Bundle. An intent without extras does too, because
     * getExtras then returns null. Every getter on such a Parser returns null or its fallback.
     */
    public static Parser parse(Intent _intent) {
        if(_intent == null) {
            return new Parser(null);
        }
        return parse(_intent.getExtras());
    }

    public static class Parser {

        /**
         * May be null. Every has and get method checks isNull first, so a null bundle never throws
         * here.
         */
        private Bundle bundle;

        private Parser(Bundle _bundle) {
            this.bundle = _bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }


        // Field #0
        public boolean hasMUri() {
            // The has methods separate a missing key from a stored value. into relies on them so
            // that absent keys keep whatever the activity already holds.
            return !isNull() && bundle.containsKey(Keys.M_URI);
        }

        public android.net.Uri mUri() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_URI);
        }


        // Field #1
        public boolean hasMSavePath() {
            return !isNull() && bundle.containsKey(Keys.M_SAVE_PATH);
        }

        public java.lang.String mSavePath() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_SAVE_PATH);
        }


        // Field #2
        public boolean hasMPreviewModel() {
            return !isNull() && bundle.containsKey(Keys.M_PREVIEW_MODEL);
        }

        public PreviewModel mPreviewModel() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_PREVIEW_MODEL);
        }


        // Field #3
        public boolean hasMTypeFrom() {
            return !isNull() && bundle.containsKey(Keys.M_TYPE_FROM);
        }

        /**
         * getInt returns the fallback both when the key is absent and when it holds a non-int
         * value. For example, mTypeFrom(0) on extras without the key gives 0.
         */
        public int mTypeFrom(final int fallback) {
            if (isNull()) return fallback;
            return bundle.getInt(Keys.M_TYPE_FROM, fallback);
        }


        // Field #4
        public boolean hasMSourceId() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
        }

        public java.lang.String mSourceId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_SOURCE_ID);
        }


        // Field #5
        public boolean hasMSourceName() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_NAME);
        }

        public java.lang.String mSourceName() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_SOURCE_NAME);
        }


        // Field #6
        public boolean hasMRootId() {
            return !isNull() && bundle.containsKey(Keys.M_ROOT_ID);
        }

        public java.lang.String mRootId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_ROOT_ID);
        }


        // Field #7
        public boolean hasMParentId() {
            return !isNull() && bundle.containsKey(Keys.M_PARENT_ID);
        }

        public java.lang.String mParentId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_PARENT_ID);
        }


        // Field #8
        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the String getters, this checks presence before reading. An absent key therefore
         * returns null without calling Utils.silentCast, which is given the field name, the
         * expected type name and this class name.
         */
        public java.lang.Class mClass() {
            if (hasMClass())
                return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "IMGEditActivityBundler");
            return null;
        }


        // Field #9
        public boolean hasMExtendsId() {
            return !isNull() && bundle.containsKey(Keys.M_EXTENDS_ID);
        }

        public java.lang.String mExtendsId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_EXTENDS_ID);
        }


        // Field #10
        public boolean hasMDefaultMode() {
            return !isNull() && bundle.containsKey(Keys.M_DEFAULT_MODE);
        }

        /**
         * Same presence-first pattern as mClass, so an absent key yields null and never reaches
         * the cast helper.
         */
        public me.kareluo.imaging.core.IMGMode mDefaultMode() {
            if (hasMDefaultMode())
                return Utils.silentCast("mDefaultMode", bundle.getSerializable(Keys.M_DEFAULT_MODE), "me.kareluo.imaging.core.IMGMode", null, "IMGEditActivityBundler");
            return null;
        }


        // Field #11
        public boolean hasMisOcr() {
            return !isNull() && bundle.containsKey(Keys.MIS_OCR);
        }

        /**
         * getBoolean returns the fallback when the key is absent, so misOcr(false) on empty extras
         * gives false.
         */
        public boolean misOcr(final boolean fallback) {
            if (isNull()) return fallback;
            return bundle.getBoolean(Keys.MIS_OCR, fallback);
        }


        /**
         * Each assignment is guarded by its has check, so a partial bundle only overwrites the
         * fields it carries. The int and boolean fields pass their current value as the fallback.
         * If mTypeFrom is 5 and the stored value is not an int, it stays 5.
         */
        public void into(IMGEditActivity _bundleTarget) {
            if (hasMUri())
                _bundleTarget.mUri = mUri();
            if (hasMSavePath())
                _bundleTarget.mSavePath = mSavePath();
            if (hasMPreviewModel())
                _bundleTarget.mPreviewModel = mPreviewModel();
            if (hasMTypeFrom())
                _bundleTarget.mTypeFrom = mTypeFrom(_bundleTarget.mTypeFrom);
            if (hasMSourceId())
                _bundleTarget.mSourceId = mSourceId();
            if (hasMSourceName())
                _bundleTarget.mSourceName = mSourceName();
            if (hasMRootId())
                _bundleTarget.mRootId = mRootId();
            if (hasMParentId())
                _bundleTarget.mParentId = mParentId();
            if (hasMClass())
                _bundleTarget.mClass = mClass();
            if (hasMExtendsId())
                _bundleTarget.mExtendsId = mExtendsId();
            if (hasMDefaultMode())
                _bundleTarget.mDefaultMode = mDefaultMode();
            if (hasMisOcr())
                _bundleTarget.misOcr = misOcr(_bundleTarget.misOcr);
        }
    }

    /**
     * mTypeFrom and misOcr are boxed so that "never set" (null) can be told apart from 0 or false.
     * Only fields that were set reach the Bundle.
     */
    public static class Builder {

        private android.net.Uri mUri;
        private java.lang.String mSavePath;
        private PreviewModel mPreviewModel;
        private java.lang.Integer mTypeFrom;
        private java.lang.String mSourceId;
        private java.lang.String mSourceName;
        private java.lang.String mRootId;
        private java.lang.String mParentId;
        private java.lang.Class mClass;
        private java.lang.String mExtendsId;
        private me.kareluo.imaging.core.IMGMode mDefaultMode;
        private java.lang.Boolean misOcr;

        /**
         * Starts at 0, and addFlag ORs into it. intent() applies the result with setFlags, which
         * replaces any flags the Intent had.
         */
        private int flags = 0;
        /**
         * Both animation ids default to 0, so start() asks for no animation unless they are set.
         */
        private int enterAnimRes;
        private int exitAnimRes;
        /**
         * Stays null unless options() is called. start() uses it to choose which startActivity
         * overload to call.
         */
        private Bundle options;

        private Builder() {
        }


        /**
         * Field #0
         */
        public Builder mUri(android.net.Uri mUri) {
            this.mUri = mUri;
            return this;
        }

        /**
         * Field #1
         */
        public Builder mSavePath(java.lang.String mSavePath) {
            this.mSavePath = mSavePath;
            return this;
        }

        /**
         * Field #2
         */
        public Builder mPreviewModel(PreviewModel mPreviewModel) {
            this.mPreviewModel = mPreviewModel;
            return this;
        }

        /**
         * Field #3
         */
        public Builder mTypeFrom(int mTypeFrom) {
            // Autoboxed into the Integer field, so calling this with 0 still makes bundle() write
            // the key.
            this.mTypeFrom = mTypeFrom;
            return this;
        }

        /**
         * Field #4
         */
        public Builder mSourceId(java.lang.String mSourceId) {
            this.mSourceId = mSourceId;
            return this;
        }

        /**
         * Field #5
         */
        public Builder mSourceName(java.lang.String mSourceName) {
            this.mSourceName = mSourceName;
            return this;
        }

        /**
         * Field #6
         */
        public Builder mRootId(java.lang.String mRootId) {
            this.mRootId = mRootId;
            return this;
        }

        /**
         * Field #7
         */
        public Builder mParentId(java.lang.String mParentId) {
            this.mParentId = mParentId;
            return this;
        }

        /**
         * Field #8
         */
        public Builder mClass(java.lang.Class mClass) {
            this.mClass = mClass;
            return this;
        }

        /**
         * Field #9
         */
        public Builder mExtendsId(java.lang.String mExtendsId) {
            this.mExtendsId = mExtendsId;
            return this;
        }

        /**
         * Field #10
         */
        public Builder mDefaultMode(me.kareluo.imaging.core.IMGMode mDefaultMode) {
            this.mDefaultMode = mDefaultMode;
            return this;
        }

        /**
         * Field #11
         */
        public Builder misOcr(boolean misOcr) {
            this.misOcr = misOcr;
            return this;
        }

        /**
         * Bitwise OR, so adding the same flag twice changes nothing, and flags can only be added,
         * never removed.
         */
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
         * Builds a new Bundle on each call. Only null fields are skipped, so an explicit 0 for
         * mTypeFrom or false for misOcr is still written.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mUri != null)
                bundle.putParcelable(Keys.M_URI, mUri);
            if (mSavePath != null)
                bundle.putString(Keys.M_SAVE_PATH, mSavePath);
            if (mPreviewModel != null)
                bundle.putParcelable(Keys.M_PREVIEW_MODEL, mPreviewModel);
            if (mTypeFrom != null) {
                bundle.putInt(Keys.M_TYPE_FROM, mTypeFrom);
            }
            if (mSourceId != null)
                bundle.putString(Keys.M_SOURCE_ID, mSourceId);
            if (mSourceName != null)
                bundle.putString(Keys.M_SOURCE_NAME, mSourceName);
            if (mRootId != null)
                bundle.putString(Keys.M_ROOT_ID, mRootId);
            if (mParentId != null)
                bundle.putString(Keys.M_PARENT_ID, mParentId);
            if (mClass != null)
                bundle.putSerializable(Keys.M_CLASS, mClass);
            if (mExtendsId != null)
                bundle.putString(Keys.M_EXTENDS_ID, mExtendsId);
            if (mDefaultMode != null)
                bundle.putSerializable(Keys.M_DEFAULT_MODE, mDefaultMode);
            if (misOcr != null) {
                bundle.putBoolean(Keys.MIS_OCR, misOcr);
            }

            return bundle;
        }

        /**
         * Reads the builder's fields at call time, so setters called after one intent() affect the
         * next one.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, IMGEditActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The transition override runs after startActivity and only when the context is an
         * Activity. From any other Context the animation ids are ignored.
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
