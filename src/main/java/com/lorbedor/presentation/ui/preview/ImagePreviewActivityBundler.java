/*
 * Carries ImagePreviewActivity's inputs in and out of Bundles. Builder collects optional values,
 * writes only the ones that were set as extras under the Keys names, then builds the Intent and
 * starts the activity. Parser wraps a received Bundle, which may be null, and its into method
 * copies only the keys that are present onto the activity's fields. restoreState and saveState
 * round-trip just three fields (images, index, from) through saved instance state, using their own
 * key strings rather than Keys.
 */
package com.lorbedor.presentation.ui.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import java.util.ArrayList;

public class ImagePreviewActivityBundler {
    public static final String TAG = "ImagePreviewActivityBundler";

    /**
     * A null state does nothing. The list is replaced only when its key exists, and index and from
     * use the page's current value as the default, so missing keys leave all three fields
     * unchanged.
     */
    public static void restoreState(ImagePreviewActivity page, Bundle state) {
        if (state != null) {
            if (state.containsKey("mImages")) {
                page.mImages = state.getParcelableArrayList("mImages");
            }
            page.mIndex = state.getInt("mIndex", page.mIndex);
            page.mFrom = state.getInt("mFrom", page.mFrom);
        }
    }

    /**
     * A new Bundle is created when null is passed, so the result is never null. The key strings
     * here ("mImages", "mIndex", "mFrom") differ from the Keys values ("m_images" and so on), so
     * Parser cannot read a saved-state bundle and restoreState cannot read launch extras. Keep
     * saveState and restoreState matched when renaming a key.
     */
    public static Bundle saveState(ImagePreviewActivity page, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        // A null list writes no key, so restoreState then keeps the page's own value instead of
        // assigning null.
        if (page.mImages != null) {
            state.putParcelableArrayList("mImages", page.mImages);
        }
        state.putInt("mIndex", page.mIndex);
        state.putInt("mFrom", page.mFrom);
        return state;
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null intent gives a Parser with no bundle, and so does an intent whose getExtras returns
     * null. Every Parser getter guards against that case.
     */
    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Extra names shared by Builder.bundle and Parser, so a value changed here changes the writer
     * and the reader together.
     */
    public interface Keys {
        String M_IMAGES = "m_images";
        String M_INDEX = "m_index";
        String M_FROM = "m_from";
        String M_TYPE_FROM = "m_type_from";
        String M_SOURCE_ID = "m_source_id";
        String M_SOURCE_NAME = "m_source_name";
        String M_ROOT_ID = "m_root_id";
        String M_PARENT_ID = "m_parent_id";
        String M_EXTENDS_ID = "m_extends_id";
        String M_CAN_NOT_DOWNLOAD = "m_can_not_download";
        String M_HAS_DELETE_WORK_SHEET_PERMISSION = "m_has_delete_work_sheet_permission";
        String M_EVENT_BUS_ID = "m_event_bus_id";
    }

    public static class Builder {

        /**
         * Boxed types let null mean "not set". bundle() writes a key only for non-null fields, so
         * Parser.into can tell an absent value from a real 0 or false.
         */
        private ArrayList<PreviewImage> mImages;
        private Integer mIndex;
        private Integer mFrom;
        private Integer mTypeFrom;
        private String  mSourceId;
        private String  mSourceName;
        private String  mRootId;
        private String  mParentId;
        private String  mExtendsId;
        private Boolean mCanNotDownload;
        private Boolean mHasDeleteWorkSheetPermission;
        private String  mEventBusId;

        private Builder() {
        }

        public Builder mImages(ArrayList<PreviewImage> mImages) {
            this.mImages = mImages;
            return this;
        }

        public Builder mIndex(int mIndex) {
            this.mIndex = mIndex;
            return this;
        }

        public Builder mFrom(int mFrom) {
            this.mFrom = mFrom;
            return this;
        }

        public Builder mTypeFrom(int mTypeFrom) {
            this.mTypeFrom = mTypeFrom;
            return this;
        }

        public Builder mSourceId(String mSourceId) {
            this.mSourceId = mSourceId;
            return this;
        }

        public Builder mSourceName(String mSourceName) {
            this.mSourceName = mSourceName;
            return this;
        }

        public Builder mRootId(String mRootId) {
            this.mRootId = mRootId;
            return this;
        }

        public Builder mParentId(String mParentId) {
            this.mParentId = mParentId;
            return this;
        }

        public Builder mExtendsId(String mExtendsId) {
            this.mExtendsId = mExtendsId;
            return this;
        }

        public Builder mCanNotDownload(boolean mCanNotDownload) {
            this.mCanNotDownload = mCanNotDownload;
            return this;
        }

        public Builder mHasDeleteWorkSheetPermission(boolean mHasDeleteWorkSheetPermission) {
            this.mHasDeleteWorkSheetPermission = mHasDeleteWorkSheetPermission;
            return this;
        }

        public Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }


        /**
         * Each addFlag ORs a bit into this field, for example addFlag(0x1).addFlag(0x4) gives 0x5.
         * intent() then applies the total with setFlags, which replaces any flags the Intent
         * already had.
         */
        private int flags;

        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        /**
         * Stays 0 when never set and is passed unchanged to overridePendingTransition in start.
         */
        private int enterAnimRes;

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        private int exitAnimRes;

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        /**
         * A non-null value selects the startActivity overload that takes options.
         */
        private Bundle options;

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Builds a fresh Bundle on every call. For example,
         * build().mIndex(2).mCanNotDownload(true).bundle() holds exactly two keys: m_index=2 and
         * m_can_not_download=true.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mImages != null) {
                bundle.putParcelableArrayList(Keys.M_IMAGES, mImages);
            }

            if (mIndex != null) {
                bundle.putInt(Keys.M_INDEX, mIndex);
            }

            if (mFrom != null) {
                bundle.putInt(Keys.M_FROM, mFrom);
            }

            if (mTypeFrom != null) {
                bundle.putInt(Keys.M_TYPE_FROM, mTypeFrom);
            }

            if (mSourceId != null) {
                bundle.putString(Keys.M_SOURCE_ID, mSourceId);
            }

            if (mSourceName != null) {
                bundle.putString(Keys.M_SOURCE_NAME, mSourceName);
            }

            if (mRootId != null) {
                bundle.putString(Keys.M_ROOT_ID, mRootId);
            }

            if (mParentId != null) {
                bundle.putString(Keys.M_PARENT_ID, mParentId);
            }

            if (mExtendsId != null) {
                bundle.putString(Keys.M_EXTENDS_ID, mExtendsId);
            }

            if (mCanNotDownload != null) {
                bundle.putBoolean(Keys.M_CAN_NOT_DOWNLOAD, mCanNotDownload);
            }

            if (mHasDeleteWorkSheetPermission != null) {
                bundle.putBoolean(Keys.M_HAS_DELETE_WORK_SHEET_PERMISSION, mHasDeleteWorkSheetPermission);
            }

            if (mEventBusId != null) {
                bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            }
            return bundle;
        }

        /**
         * The target is always ImagePreviewActivity. Extras come from bundle(), and flags are
         * whatever addFlag accumulated, which is 0 if it was never called.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, ImagePreviewActivity.class);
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

            // The transition override only applies when the context is an Activity; any other
            // context starts without it. The call comes after startActivity because it affects the
            // transition just started.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    /**
     * A read-only view over a possibly null Bundle. The has methods report whether a key is
     * present. When the bundle or key is missing, object getters return null and primitive getters
     * return the caller's default.
     */
    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMImages() {
            return !isNull() && bundle.containsKey(Keys.M_IMAGES);
        }

        public ArrayList<PreviewImage> mImages() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_IMAGES);
        }

        public boolean hasMIndex() {
            return !isNull() && bundle.containsKey(Keys.M_INDEX);
        }

        /**
         * Bundle.getInt also returns defaultVal when the key is missing or holds a non-int value.
         */
        public int mIndex(int defaultVal) {
            return !isNull() ? bundle.getInt(Keys.M_INDEX, defaultVal) : defaultVal;
        }

        public boolean hasMFrom() {
            return !isNull() && bundle.containsKey(Keys.M_FROM);
        }

        public int mFrom(int defaultVal) {
            return !isNull() ? bundle.getInt(Keys.M_FROM, defaultVal) : defaultVal;
        }

        public boolean hasMTypeFrom() {
            return !isNull() && bundle.containsKey(Keys.M_TYPE_FROM);
        }

        public int mTypeFrom(int defaultVal) {
            return !isNull() ? bundle.getInt(Keys.M_TYPE_FROM, defaultVal) : defaultVal;
        }

        public boolean hasMSourceId() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
        }

        public String mSourceId() {
            return isNull() ? null : bundle.getString(Keys.M_SOURCE_ID);
        }

        public boolean hasMSourceName() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_NAME);
        }

        public String mSourceName() {
            return isNull() ? null : bundle.getString(Keys.M_SOURCE_NAME);
        }

        public boolean hasMRootId() {
            return !isNull() && bundle.containsKey(Keys.M_ROOT_ID);
        }

        public String mRootId() {
            return isNull() ? null : bundle.getString(Keys.M_ROOT_ID);
        }

        public boolean hasMParentId() {
            return !isNull() && bundle.containsKey(Keys.M_PARENT_ID);
        }

        public String mParentId() {
            return isNull() ? null : bundle.getString(Keys.M_PARENT_ID);
        }

        public boolean hasMExtendsId() {
            return !isNull() && bundle.containsKey(Keys.M_EXTENDS_ID);
        }

        public String mExtendsId() {
            return isNull() ? null : bundle.getString(Keys.M_EXTENDS_ID);
        }

        public boolean hasMCanNotDownload() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_NOT_DOWNLOAD);
        }

        /**
         * If the stored value is not a boolean, the caller's default comes back, just as for a
         * missing key.
         */
        public boolean mCanNotDownload(boolean defaultVal) {
            return !isNull() ? bundle.getBoolean(Keys.M_CAN_NOT_DOWNLOAD, defaultVal) : defaultVal;
        }

        public boolean hasMHasDeleteWorkSheetPermission() {
            return !isNull() && bundle.containsKey(Keys.M_HAS_DELETE_WORK_SHEET_PERMISSION);
        }

        public boolean mHasDeleteWorkSheetPermission(boolean defaultVal) {
            return !isNull() ? bundle.getBoolean(Keys.M_HAS_DELETE_WORK_SHEET_PERMISSION, defaultVal) : defaultVal;
        }

        public boolean hasMEventBusId() {
            return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        public String mEventBusId() {
            return isNull() ? null : bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        /**
         * Each field is copied only when its key is present, so an absent key keeps the activity's
         * value. The primitive getters receive the page's current value as their default. For
         * example, a bundle holding only m_index=2 sets page.mIndex to 2 and touches nothing else.
         */
        public void into(ImagePreviewActivity page) {
            // A key that is present but holds null still assigns null here. Builder never writes
            // such a key, but other callers might.
            if (hasMImages()) {
                page.mImages = mImages();
            }

            if (hasMIndex()) {
                // Passing the current mIndex as the default means a key stored with a non-int type
                // leaves the field unchanged rather than resetting it to 0.
                page.mIndex = mIndex(page.mIndex);
            }

            if (hasMFrom()) {
                page.mFrom = mFrom(page.mFrom);
            }

            if (hasMTypeFrom()) {
                page.mTypeFrom = mTypeFrom(page.mTypeFrom);
            }

            // String fields take getString's result directly, so a present key overwrites whatever
            // value the activity had.
            if (hasMSourceId()) {
                page.mSourceId = mSourceId();
            }

            if (hasMSourceName()) {
                page.mSourceName = mSourceName();
            }

            if (hasMRootId()) {
                page.mRootId = mRootId();
            }

            if (hasMParentId()) {
                page.mParentId = mParentId();
            }

            if (hasMExtendsId()) {
                page.mExtendsId = mExtendsId();
            }

            // As with the int fields, the page's current boolean is the fallback, so a wrong-typed
            // entry changes nothing.
            if (hasMCanNotDownload()) {
                page.mCanNotDownload = mCanNotDownload(page.mCanNotDownload);
            }

            if (hasMHasDeleteWorkSheetPermission()) {
                page.mHasDeleteWorkSheetPermission = mHasDeleteWorkSheetPermission(page.mHasDeleteWorkSheetPermission);
            }

            // This is the last field copied. Adding a new extra needs a Keys constant, a Builder
            // field and write in bundle(), a Parser getter pair, and a branch here.
            if (hasMEventBusId()) {
                page.mEventBusId = mEventBusId();
            }
        }
    }

}
