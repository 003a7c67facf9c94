/*
 * Carries the launch arguments of KcSelectPicActivity, which include the origin, the folder, the
 * camera switch, the image count, the selection mode and a preselected list of strings. saveState
 * and restoreState copy the activity's fields to and from a saved-state Bundle keyed by field
 * name. Builder gathers optional values, writes them under the Keys constants into an Intent and
 * starts the activity with any flags, options and transition. Parser reads those Keys back from an
 * Intent or Bundle, and into() assigns only the values that are present. The state keys and the
 * Keys constants differ, so a Bundle from saveState cannot be read by Parser.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.knowledge.Node;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class KcSelectPicActivityBundler {
    public static final String TAG = "KcSelectPicActivityBundler";

    /**
     * Reuses the given state Bundle when it is non-null, otherwise creates one, and returns
     * whichever was written to.
     */
    public static Bundle saveState(KcSelectPicActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        // fromClass, fromId, mFolder and defaultSelectedResult are written only when non-null; a
        // null field simply has no key.
        if (target.fromClass != null) {
            bundle.putSerializable("fromClass", target.fromClass);
        }
        if (target.fromId != null) {
            bundle.putString("fromId", target.fromId);
        }
        // isFromHome, mIsShowCamera, mImageCount and selectMode are primitives and are always
        // written, so after a saveState round trip their keys are always present.
        bundle.putBoolean("isFromHome", target.isFromHome);
        bundle.putBoolean("mIsShowCamera", target.mIsShowCamera);
        if (target.mFolder != null) {
            bundle.putParcelable("mFolder", target.mFolder);
        }
        bundle.putInt("mImageCount", target.mImageCount);
        bundle.putInt("selectMode", target.selectMode);
        if (target.defaultSelectedResult != null) {
            bundle.putStringArrayList("defaultSelectedResult", target.defaultSelectedResult);
        }
        return bundle;
    }

    /**
     * Does nothing for a null state; otherwise each object field changes only when its key exists.
     */
    public static void restoreState(KcSelectPicActivity target, Bundle state) {
        if (state != null) {
            if (state.containsKey("fromClass")) {
                target.fromClass = (Class) state.getSerializable("fromClass");
            }
            if (state.containsKey("fromId")) {
                target.fromId = state.getString("fromId");
            }
            // Each primitive read uses the target's current value as its default, so a missing key
            // leaves that field as it was.
            target.isFromHome = state.getBoolean("isFromHome", target.isFromHome);
            target.mIsShowCamera = state.getBoolean("mIsShowCamera", target.mIsShowCamera);
            if (state.containsKey("mFolder")) {
                target.mFolder = (Node) state.getParcelable("mFolder");
            }
            // For example, if mImageCount is 9 and the state has no "mImageCount" key, getInt
            // returns the default 9 and the field stays 9.
            target.mImageCount = state.getInt("mImageCount", target.mImageCount);
            target.selectMode = state.getInt("selectMode", target.selectMode);
            if (state.containsKey("defaultSelectedResult")) {
                target.defaultSelectedResult = state.getStringArrayList("defaultSelectedResult");
            }
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle source) {
        return new Parser(source);
    }

    /**
     * A null intent, or an intent whose getExtras() is null, yields a Parser for which every
     * has-method is false.
     */
    public static Parser parse(Intent intent) {
        return intent == null ? new Parser((Bundle) null) : parse(intent.getExtras());
    }

    /**
     * Keys that Builder writes and Parser reads; they are not the names used by saveState.
     */
    public interface Keys {
        String FROM_CLASS = "from_class";
        String FROM_ID = "from_id";
        String IS_FROM_HOME = "is_from_home";
        String M_IS_SHOW_CAMERA = "m_is_show_camera";
        String M_FOLDER = "m_folder";
        String M_IMAGE_COUNT = "m_image_count";
        String SELECT_MODE = "select_mode";
        String DEFAULT_SELECTED_RESULT = "default_selected_result";
    }

    public static class Builder {
        private Class fromClass;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;
        private String fromId;
        /**
         * The boxed Boolean and Integer fields distinguish "not set" (null) from false or 0, so
         * bundle() can leave unset keys out entirely.
         */
        private Boolean isFromHome;
        private Boolean mIsShowCamera;
        private Node mFolder;
        private Integer mImageCount;
        private Integer selectMode;
        /**
         * The list is stored as passed, and the Bundle receives that same reference when bundle()
         * runs.
         */
        private ArrayList<String> defaultSelectedResult;

        private Builder() {}

        public Builder fromClass(Class fromClass) {
            this.fromClass = fromClass;
            return this;
        }

        public Builder fromId(String fromId) {
            this.fromId = fromId;
            return this;
        }

        public Builder isFromHome(boolean isFromHome) {
            this.isFromHome = isFromHome;
            return this;
        }

        public Builder mIsShowCamera(boolean mIsShowCamera) {
            this.mIsShowCamera = mIsShowCamera;
            return this;
        }

        public Builder mFolder(Node mFolder) {
            this.mFolder = mFolder;
            return this;
        }

        public Builder mImageCount(int mImageCount) {
            this.mImageCount = mImageCount;
            return this;
        }

        public Builder selectMode(int selectMode) {
            this.selectMode = selectMode;
            return this;
        }

        public Builder defaultSelectedResult(ArrayList<String> defaultSelectedResult) {
            this.defaultSelectedResult = defaultSelectedResult;
            return this;
        }

        /**
         * Each call ORs another flag in, so repeated calls combine: 1 and then 4 give 5.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int resId) {
            enterAnimRes = resId;
            return this;
        }

        public Builder exitAnimRes(int resId) {
            exitAnimRes = resId;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }


        /**
         * Only set values become extras, so a receiver using Parser sees hasX() false for anything
         * the caller skipped.
         */
        public Bundle bundle() {
            Bundle b = new Bundle();
            if (fromClass != null) {
                b.putSerializable(Keys.FROM_CLASS, fromClass);
            }
            if (fromId != null) {
                b.putString(Keys.FROM_ID, fromId);
            }
            if (isFromHome != null) {
                b.putBoolean(Keys.IS_FROM_HOME, isFromHome);
            }
            if (mIsShowCamera != null) {
                b.putBoolean(Keys.M_IS_SHOW_CAMERA, mIsShowCamera);
            }
            if (mFolder != null) {
                b.putParcelable(Keys.M_FOLDER, mFolder);
            }
            // Auto-unboxing here is safe only because of the null check just before it.
            if (mImageCount != null) {
                b.putInt(Keys.M_IMAGE_COUNT, mImageCount);
            }
            if (selectMode != null) {
                b.putInt(Keys.SELECT_MODE, selectMode);
            }
            if (defaultSelectedResult != null) {
                b.putStringArrayList(Keys.DEFAULT_SELECTED_RESULT, defaultSelectedResult);
            }
            return b;

        }

        /**
         * The intent targets KcSelectPicActivity explicitly, and setFlags overwrites any flags
         * with the accumulated value.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, KcSelectPicActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The intent is started with the options Bundle only when one was supplied; otherwise the
         * one-argument startActivity is used.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // overridePendingTransition exists only on Activity, so a non-Activity context starts
            // without it; unset ids stay 0, meaning no animation.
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

        public boolean hasFromClass() {
            return !isNull() && bundle.containsKey(Keys.FROM_CLASS);
        }

        public Class fromClass() {
            // The stored value is passed through Utils.silentCast with the field name, the
            // expected type name "java.lang.Class", a null fallback and TAG, and the method
            // returns null when the key is absent.
            return hasFromClass() ? (Class) Utils.silentCast("fromClass", bundle.getSerializable(Keys.FROM_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasFromId() {
            return !isNull() && bundle.containsKey(Keys.FROM_ID);
        }

        public String fromId() {
            // Unlike fromClass, this does not call hasFromId; Bundle.getString already returns
            // null for a missing key.
            return isNull() ? null : bundle.getString(Keys.FROM_ID);
        }

        public boolean hasIsFromHome() {
            return !isNull() && bundle.containsKey(Keys.IS_FROM_HOME);
        }

        public boolean isFromHome(boolean _default) {
            // The caller supplies the fallback, which is used when there is no bundle or no key.
            return !isNull() ? bundle.getBoolean(Keys.IS_FROM_HOME, _default) : _default;
        }

        public boolean hasMIsShowCamera() {
            return !isNull() && bundle.containsKey(Keys.M_IS_SHOW_CAMERA);
        }

        public boolean mIsShowCamera(boolean _default) {
            return !isNull() ? bundle.getBoolean(Keys.M_IS_SHOW_CAMERA, _default) : _default;
        }

        public boolean hasMFolder() {
            return !isNull() && bundle.containsKey(Keys.M_FOLDER);
        }

        public Node mFolder() {
            // The Parcelable is cast to Node; a missing key gives null.
            return isNull() ? null : (Node) bundle.getParcelable(Keys.M_FOLDER);
        }

        public boolean hasMImageCount() {
            return !isNull() && bundle.containsKey(Keys.M_IMAGE_COUNT);
        }

        public int mImageCount(int _default) {
            // For example, if m_image_count is absent and mImageCount(6) is called, the result is
            // 6; if the Builder set it to 3, the result is 3.
            return !isNull() ? bundle.getInt(Keys.M_IMAGE_COUNT, _default) : _default;
        }

        public boolean hasSelectMode() {
            return !isNull() && bundle.containsKey(Keys.SELECT_MODE);
        }

        public int selectMode(int _default) {
            // Same fallback rule as the other primitive getters: the caller's _default covers both
            // a null bundle and a missing key.
            return !isNull() ? bundle.getInt(Keys.SELECT_MODE, _default) : _default;
        }

        public boolean hasDefaultSelectedResult() {
            return !isNull() && bundle.containsKey(Keys.DEFAULT_SELECTED_RESULT);
        }

        public ArrayList<String> defaultSelectedResult() {
            // A missing key gives null, not an empty list.
            return isNull() ? null : bundle.getStringArrayList(Keys.DEFAULT_SELECTED_RESULT);
        }


        /**
         * Each field is assigned only when its key exists, and the primitive getters receive the
         * target's current value as the fallback, so a bundle holding just select_mode changes
         * only selectMode.
         */
        public void into(KcSelectPicActivity target) {
            if (hasFromClass()) {
                target.fromClass = fromClass();
            }
            if (hasFromId()) {
                target.fromId = fromId();
            }
            if (hasIsFromHome()) {
                target.isFromHome = isFromHome(target.isFromHome);
            }
            if (hasMIsShowCamera()) {
                target.mIsShowCamera = mIsShowCamera(target.mIsShowCamera);
            }
            if (hasMFolder()) {
                target.mFolder = mFolder();
            }
            if (hasMImageCount()) {
                target.mImageCount = mImageCount(target.mImageCount);
            }
            if (hasSelectMode()) {
                target.selectMode = selectMode(target.selectMode);
            }
            // When the key is present, the target receives the list that the Bundle holds.
            if (hasDefaultSelectedResult()) {
                target.defaultSelectedResult = defaultSelectedResult();
            }
        }


    }

}
