/*
 * Carries ShareTaskListActivity's launch arguments through Intent extras. Builder collects each
 * argument, writes only the ones set into a Bundle under the Keys names, and starts the activity
 * with optional flags, options and transition animations. Parser reads the same keys back, and
 * into copies only the present keys onto the activity, so absent keys leave field defaults such as
 * mIsShare = true untouched. Class and the File list travel as Serializable and are read back
 * through silentCast, while the Contact and ImageFile lists travel as Parcelable lists.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.io.File;
import java.util.ArrayList;

public class ShareTaskListActivityBundler {

    /**
     * Passed as the tag argument to Utils.silentCast when a serialized value is read back.
     */
    public static final String TAG = "ShareTaskListActivityBundler";

    /**
     * No saved-state fields exist, so restore does nothing and save only guarantees a non-null
     * Bundle.
     */
    public static void restoreState(ShareTaskListActivity target, Bundle savedState) {
    }

    public static Bundle saveState(ShareTaskListActivity target, Bundle outState) {
        if (outState == null)
            outState = new Bundle();

        return outState;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a parser whose getters all return their fallbacks; an intent with
        // null extras has the same effect.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    /**
     * Builder.bundle and Parser must use the same names, or that argument is silently dropped on
     * the way.
     */
    public interface Keys {

        String M_FROM_SOURCE_TYPE = "m_from_source_type";
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_TASK_MEMBERS = "m_task_members";
        String M_IS_SHARE = "m_is_share";
        String M_SHARE_TEXT = "m_share_text";
        String M_SHARE_FILES = "m_share_files";
        String M_SHARE_IMAGES = "m_share_images";
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return (bundle == null);
        }

        public boolean hasMFromSourceType() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_SOURCE_TYPE);
        }

        public int mFromSourceType(int ifNull) {
            // The fallback covers both a missing bundle and a missing key; for example,
            // mFromSourceType(0) on an empty bundle returns 0.
            return !isNull() ? bundle.getInt(Keys.M_FROM_SOURCE_TYPE, ifNull) : ifNull;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Guarded by hasMClass, so a missing key returns null without calling silentCast, and
            // a value of the wrong type goes through silentCast with null as its fallback.
            return hasMClass() ? Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            // No presence check is needed because Bundle.getString returns null for a missing key.
            return !isNull() ? bundle.getString(Keys.M_ID) : null;
        }

        public boolean hasMTaskMembers() {
            return !isNull() && bundle.containsKey(Keys.M_TASK_MEMBERS);
        }

        public ArrayList<Contact> mTaskMembers() {
            // Like getString, getParcelableArrayList returns null for a missing key.
            return !isNull() ? bundle.<Contact>getParcelableArrayList(Keys.M_TASK_MEMBERS) : null;
        }

        public boolean hasMIsShare() {
            return !isNull() && bundle.containsKey(Keys.M_IS_SHARE);
        }

        public boolean mIsShare(boolean ifNull) {
            return !isNull() ? bundle.getBoolean(Keys.M_IS_SHARE, ifNull) : ifNull;
        }

        public boolean hasMShareText() {
            return !isNull() && bundle.containsKey(Keys.M_SHARE_TEXT);
        }

        public String mShareText() {
            return !isNull() ? bundle.getString(Keys.M_SHARE_TEXT) : null;
        }

        public boolean hasMShareFiles() {
            return !isNull() && bundle.containsKey(Keys.M_SHARE_FILES);
        }

        public ArrayList<File> mShareFiles() {
            return hasMShareFiles() ? Utils.<ArrayList<File>>silentCast("mShareFiles", bundle.getSerializable(Keys.M_SHARE_FILES), "java.util.ArrayList<java.io.File>", null, TAG) : null;
        }

        public boolean hasMShareImages() {
            return !isNull() && bundle.containsKey(Keys.M_SHARE_IMAGES);
        }

        public ArrayList<ImageFile> mShareImages() {
            return !isNull() ? bundle.<ImageFile>getParcelableArrayList(Keys.M_SHARE_IMAGES) : null;
        }

        /**
         * The primitive getters get the current field value as fallback, so a stored value of
         * another type leaves the field as it was.
         */
        public void into(ShareTaskListActivity target) {
            if (hasMFromSourceType())
                target.mFromSourceType = mFromSourceType(target.mFromSourceType);
            if (hasMClass())
                target.mClass = mClass();
            if (hasMId())
                target.mId = mId();
            if (hasMTaskMembers())
                target.mTaskMembers = mTaskMembers();
            if (hasMIsShare())
                target.mIsShare = mIsShare(target.mIsShare);
            if (hasMShareText())
                target.mShareText = mShareText();
            if (hasMShareFiles())
                target.mShareFiles = mShareFiles();
            if (hasMShareImages())
                target.mShareImages = mShareImages();
        }

    }

    public static class Builder {

        /**
         * Boxed types tell unset apart from 0 or false, so bundle() leaves out arguments that were
         * never given.
         */
        private Integer mFromSourceType;
        private Class mClass;
        private String mId;
        private ArrayList<Contact> mTaskMembers;
        private Boolean mIsShare;
        private String mShareText;
        private ArrayList<File> mShareFiles;
        private ArrayList<ImageFile> mShareImages;

        private Bundle options;
        /**
         * Both animation ids default to 0 and are still passed to overridePendingTransition
         * whenever the context is an Activity.
         */
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;

        private Builder() {

        }

        public Builder mFromSourceType(int fromSourceType) {
            this.mFromSourceType = fromSourceType;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String id) {
            this.mId = id;
            return this;
        }

        public Builder mTaskMembers(ArrayList<Contact> taskMembers) {
            this.mTaskMembers = taskMembers;
            return this;
        }

        public Builder mIsShare(boolean isShare) {
            this.mIsShare = isShare;
            return this;
        }

        public Builder mShareText(String shareText) {
            this.mShareText = shareText;
            return this;
        }

        public Builder mShareFiles(ArrayList<File> shareFiles) {
            this.mShareFiles = shareFiles;
            return this;
        }

        public Builder mShareImages(ArrayList<ImageFile> shareImages) {
            this.mShareImages = shareImages;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags are OR-ed, so repeated calls combine.
            flags |= flag;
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

        public Bundle bundle() {
            // The null checks keep unset arguments out of the bundle, so the parser's has checks
            // report them as absent.
            Bundle bundler = new Bundle();

            if (mFromSourceType != null)
                bundler.putInt(Keys.M_FROM_SOURCE_TYPE, mFromSourceType);
            if (mClass != null)
                bundler.putSerializable(Keys.M_CLASS, mClass);
            if (mId != null)
                bundler.putString(Keys.M_ID, mId);
            if (mTaskMembers != null)
                bundler.putParcelableArrayList(Keys.M_TASK_MEMBERS, mTaskMembers);
            if (mIsShare != null)
                bundler.putBoolean(Keys.M_IS_SHARE, mIsShare);
            if (mShareText != null)
                bundler.putString(Keys.M_SHARE_TEXT, mShareText);
            if (mShareFiles != null)
                bundler.putSerializable(Keys.M_SHARE_FILES, mShareFiles);
            if (mShareImages != null)
                bundler.putParcelableArrayList(Keys.M_SHARE_IMAGES, mShareImages);

            return bundler;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ShareTaskListActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with exactly the accumulated set, which is
            // 0 if addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // A non-Activity context, such as an application context, is started without the
            // transition override.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

    }

}
