/*
 * Packs arguments for ImageSelectorFragment into a Bundle and reads them back. Builder collects
 * optional values and bundle() writes only those that were set. create() attaches that Bundle to a
 * new fragment as its arguments, and a Parser from parse() copies present keys onto the fragment's
 * fields through into(). Keys is the only contract between writer and reader, and ten of its
 * strings match ImageSelectorActivityBundler.Keys, so a Bundle built for the activity can be
 * parsed here for those options.
 */
package com.lorbedor.presentation.ui.image;

import android.os.Bundle;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

/**
 * This class contains a set of helper methods to bundle/restore {@link ImageSelectorFragment}.
 */
public class ImageSelectorFragmentBundler {
    public static final String TAG = "ImageSelectorFragmentBundler";

    /**
     * Writes no entries. It returns the given Bundle, or a new empty one when given null, so the
     * result is never null.
     */
    public static Bundle saveState(ImageSelectorFragment target, Bundle bundle) {
        if(bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Leaves the target unchanged; within this class, only Parser.into() assigns the fragment's
     * fields.
     */
    public static void restoreState(ImageSelectorFragment target, Bundle savedState) {}

    /**
     * result_list and m_already_selected_pic_list appear only here, while the activity's Builder
     * writes its list under m_selected_pic_path_list. A Bundle from the activity's Builder
     * therefore leaves resultList and mAlreadySelectedPicList unset after into().
     */
    public interface Keys {
        String RESULT_LIST = "result_list";
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String IS_SINGLE_SELECT = "is_single_select";
        String M_MAX_SELECT_COUNT = "m_max_select_count";
        String IS_SHOW_CAMERA = "is_show_camera";
        String M_HAS_VIDEO_FILE = "m_has_video_file";
        String M_SHOW_TAKE_VIDEO = "m_show_take_video";
        String M_HAS_IMAGE_FILE = "m_has_image_file";
        String M_ALREADY_SELECTED_PIC_LIST = "m_already_selected_pic_list";
        String M_ORIGIN = "m_origin";
        String M_OLD_IMAGES = "m_old_images";
        String M_IS_OCR = "m_is_ocr";
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * There is no Intent overload here. A null Bundle gives a Parser whose hasX() checks are all
     * false, so into() changes nothing.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Fields are boxed or reference types so that null marks an option as unset. Unlike the
     * activity's Builder, there are no flags, animations or start options, since the fragment is
     * only created, never launched.
     */
    public static class Builder {
        private ArrayList<ImageFile> resultList;
        private Class mClass;
        private String mId;
        private Boolean isSingleSelect;
        private Integer mMaxSelectCount;
        private Boolean isShowCamera;
        private Boolean mHasVideoFile;
        private Boolean mShowTakeVideo;
        private Boolean mHasImageFile;
        private ArrayList<ImageFile> mAlreadySelectedPicList;
        private Boolean mOrigin;
        private ArrayList<PreviewImage> mOldImages;
        private Boolean mIsOcr;

        private Builder() {

        }
        public Builder resultList(ArrayList<ImageFile> resultList) {
            this.resultList = resultList;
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
        public Builder mHasVideoFile(boolean mHasVideoFile) {
            this.mHasVideoFile = mHasVideoFile;
            return this;
        }
        public Builder mShowTakeVideo(boolean mShowTakeVideo) {
            this.mShowTakeVideo = mShowTakeVideo;
            return this;
        }
        public Builder mHasImageFile(boolean mHasImageFile) {
            this.mHasImageFile = mHasImageFile;
            return this;
        }
        public Builder mAlreadySelectedPicList(ArrayList<ImageFile> mAlreadySelectedPicList) {
            this.mAlreadySelectedPicList = mAlreadySelectedPicList;
            return this;
        }
        public Builder mOrigin(boolean mOrigin) {
            this.mOrigin = mOrigin;
            return this;
        }
        public Builder mOldImages(ArrayList<PreviewImage> mOldImages) {
            this.mOldImages = mOldImages;
            return this;
        }
        public Builder mIsOcr(boolean mIsOcr) {
            this.mIsOcr = mIsOcr;
            return this;
        }

        /**
         * A fresh Bundle holds only the options that were set. For example, resultList(list) plus
         * isSingleSelect(true) gives exactly two keys. mMaxSelectCount is then absent, and into()
         * keeps the fragment's own initial value.
         */
        public Bundle bundle() {
            Bundle bundle_ = new Bundle();
            if (resultList != null) {
                bundle_.putParcelableArrayList(Keys.RESULT_LIST, resultList);
            }
            if (mClass != null) {
                bundle_.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle_.putString(Keys.M_ID, mId);
            }
            if (isSingleSelect != null) {
                bundle_.putBoolean(Keys.IS_SINGLE_SELECT, isSingleSelect);
            }
            if (mMaxSelectCount != null) {
                bundle_.putInt(Keys.M_MAX_SELECT_COUNT, mMaxSelectCount);
            }
            if (isShowCamera != null) {
                bundle_.putBoolean(Keys.IS_SHOW_CAMERA, isShowCamera);
            }
            if (mHasVideoFile != null) {
                bundle_.putBoolean(Keys.M_HAS_VIDEO_FILE, mHasVideoFile);
            }
            if (mShowTakeVideo != null) {
                bundle_.putBoolean(Keys.M_SHOW_TAKE_VIDEO, mShowTakeVideo);
            }
            if (mHasImageFile != null) {
                bundle_.putBoolean(Keys.M_HAS_IMAGE_FILE, mHasImageFile);
            }
            if (mAlreadySelectedPicList != null) {
                bundle_.putParcelableArrayList(Keys.M_ALREADY_SELECTED_PIC_LIST, mAlreadySelectedPicList);
            }
            if (mOrigin != null) {
                bundle_.putBoolean(Keys.M_ORIGIN, mOrigin);
            }
            if (mOldImages != null) {
                bundle_.putParcelableArrayList(Keys.M_OLD_IMAGES, mOldImages);
            }
            if (mIsOcr != null) {
                bundle_.putBoolean(Keys.M_IS_OCR, mIsOcr);
            }

            return bundle_;
        }

        /**
         * Each call makes a separate fragment with its own newly built argument Bundle, so one
         * Builder can produce several fragments with the same arguments.
         */
        public ImageSelectorFragment create() {
            ImageSelectorFragment fragment = new ImageSelectorFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    /**
     * Wraps a Bundle that may be null. hasX() is false for a null Bundle or a missing key,
     * primitive getters then return their defaultValue, and the list, String and Class getters
     * return null.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasResultList() {
            return !isNull() && bundle.containsKey(Keys.RESULT_LIST);
        }

        public ArrayList<ImageFile> resultList() {
            return isNull() ? null : bundle.<ImageFile>getParcelableArrayList(Keys.RESULT_LIST);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Guarded by hasMClass() instead of isNull(), so Utils.silentCast is reached only when the
         * key exists; otherwise the result is null.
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
         * getInt returns defaultValue when the key is absent. into() passes the fragment's current
         * mMaxSelectCount, so a missing value leaves it as it was.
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

        public boolean hasMHasVideoFile() {
            return !isNull() && bundle.containsKey(Keys.M_HAS_VIDEO_FILE);
        }

        public boolean mHasVideoFile(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_HAS_VIDEO_FILE, defaultValue);
        }

        public boolean hasMShowTakeVideo() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_TAKE_VIDEO);
        }

        public boolean mShowTakeVideo(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_SHOW_TAKE_VIDEO, defaultValue);
        }

        public boolean hasMHasImageFile() {
            return !isNull() && bundle.containsKey(Keys.M_HAS_IMAGE_FILE);
        }

        public boolean mHasImageFile(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_HAS_IMAGE_FILE, defaultValue);
        }

        public boolean hasMAlreadySelectedPicList() {
            return !isNull() && bundle.containsKey(Keys.M_ALREADY_SELECTED_PIC_LIST);
        }

        /**
         * A null result does not tell a null Bundle apart from a missing key; use
         * hasMAlreadySelectedPicList() when that matters.
         */
        public ArrayList<ImageFile> mAlreadySelectedPicList() {
            return isNull() ? null : bundle.<ImageFile>getParcelableArrayList(Keys.M_ALREADY_SELECTED_PIC_LIST);
        }

        public boolean hasMOrigin() {
            return !isNull() && bundle.containsKey(Keys.M_ORIGIN);
        }

        public boolean mOrigin(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_ORIGIN, defaultValue);
        }

        public boolean hasMOldImages() {
            return !isNull() && bundle.containsKey(Keys.M_OLD_IMAGES);
        }

        public ArrayList<PreviewImage> mOldImages() {
            return isNull() ? null : bundle.<PreviewImage>getParcelableArrayList(Keys.M_OLD_IMAGES);
        }

        public boolean hasMIsOcr() {
            return !isNull() && bundle.containsKey(Keys.M_IS_OCR);
        }

        public boolean mIsOcr(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_IS_OCR, defaultValue);
        }


        /**
         * Assigns the fragment's fields directly for each key the Bundle contains, skipping the
         * rest. Primitive fields pass their current value as the default, so a key holding a value
         * of the wrong type leaves them unchanged.
         */
        public void into(ImageSelectorFragment target) {
            if(hasResultList()) {
                // A present key that maps to null sets resultList to null.
                target.resultList = resultList();
            }
            if(hasMClass()) {
                target.mClass = mClass();
            }
            if(hasMId()) {
                target.mId = mId();
            }
            if(hasIsSingleSelect()) {
                target.isSingleSelect = isSingleSelect(target.isSingleSelect);
            }
            if(hasMMaxSelectCount()) {
                target.mMaxSelectCount = mMaxSelectCount(target.mMaxSelectCount);
            }
            if(hasIsShowCamera()) {
                target.isShowCamera = isShowCamera(target.isShowCamera);
            }
            if(hasMHasVideoFile()) {
                target.mHasVideoFile = mHasVideoFile(target.mHasVideoFile);
            }
            if(hasMShowTakeVideo()) {
                target.mShowTakeVideo = mShowTakeVideo(target.mShowTakeVideo);
            }
            if(hasMHasImageFile()) {
                target.mHasImageFile = mHasImageFile(target.mHasImageFile);
            }
            if(hasMAlreadySelectedPicList()) {
                target.mAlreadySelectedPicList = mAlreadySelectedPicList();
            }
            if(hasMOrigin()) {
                target.mOrigin = mOrigin(target.mOrigin);
            }
            if(hasMOldImages()) {
                target.mOldImages = mOldImages();
            }
            if(hasMIsOcr()) {
                target.mIsOcr = mIsOcr(target.mIsOcr);
            }

        }
    }
}
