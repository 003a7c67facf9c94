/*
 * Packs launch options for ImageSelectorActivity into an Intent's extras and unpacks them on the
 * receiving side. A caller chains Builder setters, then calls bundle(), intent() or start(). The
 * receiving code gets a Parser from parse() and either queries single values or calls into() to
 * copy every present key onto the activity's fields. Builder and Parser agree only through the
 * strings in Keys, so changing a constant changes what both sides read and write. Builder fields
 * stay null until set, which lets bundle() leave out unset options and lets into() keep the
 * target's own defaults.
 */
package com.lorbedor.presentation.ui.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

/**
 * This class contains a set of helper methods to bundle/restore {@link ImageSelectorActivity}.
 */
public class ImageSelectorActivityBundler {
    /**
     * Passed as the last argument to Utils.silentCast in Parser.mClass().
     */
    public static final String TAG = "ImageSelectorActivityBundler";

    /**
     * Writes no entries. It returns the Bundle passed in, or a fresh empty one when given null, so
     * the caller always gets a non-null Bundle to keep using.
     */
    public static Bundle saveState(ImageSelectorActivity target, Bundle bundle) {
        if(bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Reads nothing from savedState and leaves the target unchanged; within this class, only
     * Parser.into() writes the activity's fields.
     */
    public static void restoreState(ImageSelectorActivity target, Bundle savedState) {}

    /**
     * Extra names used by both Builder.bundle() and the Parser getters. Ten of these strings have
     * the same value in ImageSelectorFragmentBundler.Keys, so for those keys a Bundle written by
     * either Builder can be read by either Parser. m_selected_pic_path_list and is_select_for_post
     * exist only here.
     */
    public interface Keys {
        String IS_SINGLE_SELECT = "is_single_select";
        String M_MAX_SELECT_COUNT = "m_max_select_count";
        String IS_SHOW_CAMERA = "is_show_camera";
        String M_SELECTED_PIC_PATH_LIST = "m_selected_pic_path_list";
        String IS_SELECT_FOR_POST = "is_select_for_post";
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_HAS_VIDEO_FILE = "m_has_video_file";
        String M_HAS_IMAGE_FILE = "m_has_image_file";
        String M_SHOW_TAKE_VIDEO = "m_show_take_video";
        String M_OLD_IMAGES = "m_old_images";
        String M_ORIGIN = "m_origin";
        String M_IS_OCR = "m_is_ocr";
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Accepts null. The Parser then reports isNull(), every hasX() is false, and every getter
     * returns its default or null.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent, or one whose getExtras() returns null because it carries no extras, produces
     * a Parser over a null Bundle, so into() then changes nothing.
     */
    public static Parser parse(Intent intent) {
        return parse(intent == null ? null : intent.getExtras());
    }

    /**
     * Option fields use boxed types so that null means "never set", and bundle() writes only
     * non-null ones. flags, enterAnimRes, exitAnimRes and options never go into the Bundle; they
     * only affect intent() and start().
     */
    public static class Builder {
        private Boolean isSingleSelect;
        private Integer mMaxSelectCount;
        private Boolean isShowCamera;
        private ArrayList<ImageFile> mSelectedPicPathList;
        private Boolean isSelectForPost;
        private Class mClass;
        private String mId;
        private Boolean mHasVideoFile;
        private Boolean mHasImageFile;
        private Boolean mShowTakeVideo;
        private ArrayList<PreviewImage> mOldImages;
        private Boolean mOrigin;
        private Boolean mIsOcr;

        /**
         * Starts at 0 and is built up with bitwise OR by addFlag().
         */
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {

        }
        public Builder isSingleSelect(boolean isSingleSelect) {
            this.isSingleSelect = isSingleSelect;
            return this;
        }
        public Builder mMaxSelectCount(int mMaxSelectCount) {
            this.mMaxSelectCount = mMaxSelectCount;
            return this;
        }
        public Builder isShowCamera(boolean isShowCamera) {
            this.isShowCamera = isShowCamera;
            return this;
        }
        public Builder mSelectedPicPathList(ArrayList<ImageFile> mSelectedPicPathList) {
            this.mSelectedPicPathList = mSelectedPicPathList;
            return this;
        }
        public Builder isSelectForPost(boolean isSelectForPost) {
            this.isSelectForPost = isSelectForPost;
            return this;
        }
        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }
        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }
        public Builder mHasVideoFile(boolean mHasVideoFile) {
            this.mHasVideoFile = mHasVideoFile;
            return this;
        }
        public Builder mHasImageFile(boolean mHasImageFile) {
            this.mHasImageFile = mHasImageFile;
            return this;
        }
        public Builder mShowTakeVideo(boolean mShowTakeVideo) {
            this.mShowTakeVideo = mShowTakeVideo;
            return this;
        }
        public Builder mOldImages(ArrayList<PreviewImage> mOldImages) {
            this.mOldImages = mOldImages;
            return this;
        }
        public Builder mOrigin(boolean mOrigin) {
            this.mOrigin = mOrigin;
            return this;
        }
        public Builder mIsOcr(boolean mIsOcr) {
            this.mIsOcr = mIsOcr;
            return this;
        }

        /**
         * Adds to earlier flags rather than replacing them. For example, addFlag(0x1) then
         * addFlag(0x4) leaves flags at 0x5, and adding the same flag twice changes nothing.
         */
        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        /**
         * Used only by start(), and only when the context is an Activity. The default of 0 asks
         * for no enter animation.
         */
        public Builder enterAnimRes(int res) {
            this.enterAnimRes = res;
            return this;
        }

        public Builder exitAnimRes(int res) {
            this.exitAnimRes = res;
            return this;
        }

        /**
         * When non-null, start() uses the two-argument startActivity overload with these options;
         * they are never copied into the Intent extras.
         */
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Builds a new Bundle on every call. For example, setting only isSingleSelect(false) and
         * mMaxSelectCount(9) yields a Bundle with exactly those two keys. On the receiving side
         * hasIsShowCamera() is then false, and into() keeps the activity's own isShowCamera value.
         */
        public Bundle bundle() {
            Bundle bundle_ = new Bundle();
            if (isSingleSelect != null) {
                bundle_.putBoolean(Keys.IS_SINGLE_SELECT, isSingleSelect);
            }
            if (mMaxSelectCount != null) {
                bundle_.putInt(Keys.M_MAX_SELECT_COUNT, mMaxSelectCount);
            }
            if (isShowCamera != null) {
                bundle_.putBoolean(Keys.IS_SHOW_CAMERA, isShowCamera);
            }
            if (mSelectedPicPathList != null) {
                bundle_.putParcelableArrayList(Keys.M_SELECTED_PIC_PATH_LIST, mSelectedPicPathList);
            }
            if (isSelectForPost != null) {
                bundle_.putBoolean(Keys.IS_SELECT_FOR_POST, isSelectForPost);
            }
            // Class is Serializable, so it is stored with putSerializable, and Parser.mClass()
            // reads it back through Utils.silentCast.
            if (mClass != null) {
                bundle_.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle_.putString(Keys.M_ID, mId);
            }
            if (mHasVideoFile != null) {
                bundle_.putBoolean(Keys.M_HAS_VIDEO_FILE, mHasVideoFile);
            }
            if (mHasImageFile != null) {
                bundle_.putBoolean(Keys.M_HAS_IMAGE_FILE, mHasImageFile);
            }
            if (mShowTakeVideo != null) {
                bundle_.putBoolean(Keys.M_SHOW_TAKE_VIDEO, mShowTakeVideo);
            }
            if (mOldImages != null) {
                bundle_.putParcelableArrayList(Keys.M_OLD_IMAGES, mOldImages);
            }
            if (mOrigin != null) {
                bundle_.putBoolean(Keys.M_ORIGIN, mOrigin);
            }
            if (mIsOcr != null) {
                bundle_.putBoolean(Keys.M_IS_OCR, mIsOcr);
            }

            return bundle_;
        }

        /**
         * setFlags replaces the new Intent's flags with the accumulated value, so with no
         * addFlag() calls the flags are 0. The explicit component always targets
         * ImageSelectorActivity, whatever the context.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, ImageSelectorActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(this.flags);
            return intent;
        }

        /**
         * Builds a fresh Intent through intent(context) on each call, so later Builder changes
         * affect later starts.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // overridePendingTransition is applied right after startActivity so it affects this
            // transition. Other contexts, such as an application context, skip the call, and the
            // animation resources then have no effect.
            if (context instanceof android.app.Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    /**
     * Read-only view over a Bundle that may be null. Each hasX() is false when the Bundle is null
     * or lacks the key. Each getter that takes a defaultValue returns that default in the same
     * cases, while the list, String and Class getters return null instead.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasIsSingleSelect() {
            return !isNull() && bundle.containsKey(Keys.IS_SINGLE_SELECT);
        }

        public boolean isSingleSelect(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_SINGLE_SELECT, defaultValue);
        }

        public boolean hasMMaxSelectCount() {
            return !isNull() && bundle.containsKey(Keys.M_MAX_SELECT_COUNT);
        }

        /**
         * Bundle.getInt also falls back to defaultValue when the key is missing. For example,
         * mMaxSelectCount(9) on a Bundle without the key returns 9.
         */
        public int mMaxSelectCount(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_MAX_SELECT_COUNT, defaultValue);
        }

        public boolean hasIsShowCamera() {
            return !isNull() && bundle.containsKey(Keys.IS_SHOW_CAMERA);
        }

        public boolean isShowCamera(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_SHOW_CAMERA, defaultValue);
        }

        public boolean hasMSelectedPicPathList() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_PIC_PATH_LIST);
        }

        /**
         * Returns null both when the Bundle is null and when the key is absent, so callers that
         * must tell these cases apart use hasMSelectedPicPathList() or isNull().
         */
        public ArrayList<ImageFile> mSelectedPicPathList() {
            return isNull() ? null : bundle.<ImageFile>getParcelableArrayList(Keys.M_SELECTED_PIC_PATH_LIST);
        }

        public boolean hasIsSelectForPost() {
            return !isNull() && bundle.containsKey(Keys.IS_SELECT_FOR_POST);
        }

        public boolean isSelectForPost(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_SELECT_FOR_POST, defaultValue);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the other getters, this one guards with hasMClass(), so Utils.silentCast runs
         * only when the key exists; otherwise it returns null.
         */
        public Class mClass() {
            return hasMClass() ? Utils.silentCast(
                "mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG
            ) : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMHasVideoFile() {
            return !isNull() && bundle.containsKey(Keys.M_HAS_VIDEO_FILE);
        }

        public boolean mHasVideoFile(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_HAS_VIDEO_FILE, defaultValue);
        }

        public boolean hasMHasImageFile() {
            return !isNull() && bundle.containsKey(Keys.M_HAS_IMAGE_FILE);
        }

        public boolean mHasImageFile(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_HAS_IMAGE_FILE, defaultValue);
        }

        public boolean hasMShowTakeVideo() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_TAKE_VIDEO);
        }

        public boolean mShowTakeVideo(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_SHOW_TAKE_VIDEO, defaultValue);
        }

        public boolean hasMOldImages() {
            return !isNull() && bundle.containsKey(Keys.M_OLD_IMAGES);
        }

        public ArrayList<PreviewImage> mOldImages() {
            return isNull() ? null : bundle.<PreviewImage>getParcelableArrayList(Keys.M_OLD_IMAGES);
        }

        public boolean hasMOrigin() {
            return !isNull() && bundle.containsKey(Keys.M_ORIGIN);
        }

        public boolean mOrigin(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_ORIGIN, defaultValue);
        }

        public boolean hasMIsOcr() {
            return !isNull() && bundle.containsKey(Keys.M_IS_OCR);
        }

        public boolean mIsOcr(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_IS_OCR, defaultValue);
        }


        /**
         * Copies each present key onto the matching field of target, writing those fields
         * directly, so they must be accessible from this package. Absent keys leave fields
         * untouched. For the primitive fields, the current field value is passed as the default,
         * so a key holding a value of the wrong type also keeps the field as it was.
         */
        public void into(ImageSelectorActivity target) {
            if(hasIsSingleSelect()) {
                target.isSingleSelect = isSingleSelect(target.isSingleSelect);
            }
            if(hasMMaxSelectCount()) {
                target.mMaxSelectCount = mMaxSelectCount(target.mMaxSelectCount);
            }
            if(hasIsShowCamera()) {
                target.isShowCamera = isShowCamera(target.isShowCamera);
            }
            // A present key is enough to assign. If it maps to null, the field is overwritten with
            // null rather than kept.
            if(hasMSelectedPicPathList()) {
                target.mSelectedPicPathList = mSelectedPicPathList();
            }
            if(hasIsSelectForPost()) {
                target.isSelectForPost = isSelectForPost(target.isSelectForPost);
            }
            if(hasMClass()) {
                target.mClass = mClass();
            }
            if(hasMId()) {
                target.mId = mId();
            }
            if(hasMHasVideoFile()) {
                target.mHasVideoFile = mHasVideoFile(target.mHasVideoFile);
            }
            if(hasMHasImageFile()) {
                target.mHasImageFile = mHasImageFile(target.mHasImageFile);
            }
            if(hasMShowTakeVideo()) {
                target.mShowTakeVideo = mShowTakeVideo(target.mShowTakeVideo);
            }
            if(hasMOldImages()) {
                target.mOldImages = mOldImages();
            }
            if(hasMOrigin()) {
                target.mOrigin = mOrigin(target.mOrigin);
            }
            if(hasMIsOcr()) {
                target.mIsOcr = mIsOcr(target.mIsOcr);
            }

        }
    }
}
