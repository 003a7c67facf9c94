/*
 * Carries the launch arguments of NewSendPostActivity through an Intent. Builder collects optional
 * values in nullable fields, and bundle() writes only the non-null ones under the string constants
 * in Keys. intent() and start() then add the explicit target, the flags, the options and the
 * transition animations. On the receiving side, parse() wraps the extras in a Parser whose has/get
 * pairs read each key back, and into() copies the present keys onto the activity's fields.
 * saveState and restoreState take part in instance-state handling but carry no fields, so the
 * values survive only through the Intent.
 */
package com.lorbedor.presentation.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorkSheetMemberControl;

import in.workarounds.bundler.annotations.Utils;

import java.io.File;
import java.util.ArrayList;

public class NewSendPostActivityBundler {
    /**
     * Passed as the last argument to Utils.silentCast by the two getters that read Serializable
     * values (mClass and mShareFileList).
     */
    public static final String TAG = "NewSendPostActivityBundler";

    /**
     * Both Builder.bundle() and Parser read and write through these constants, so a value must
     * stay in step on both sides; the key strings are used exactly as written, including
     * "m_share_link_ur_l" for the link URL.
     */
    public interface Keys {
        String M_SEND_TYPE = "m_send_type";
        String M_SOURCE_ID = "m_source_id";
        String M_SOURCE_NAME = "m_source_name";
        String M_REPLY_ID = "m_reply_id";
        String IS_SHARE = "is_share";
        String M_CLASS = "m_class";
        String M_REPLY2_USER_NAME = "m_reply2_user_name";
        String M_REPLY2_USER_ID = "m_reply2_user_id";
        String M_DEFAULT_SHARE_GROUP_ID = "m_default_share_group_id";
        String M_SELECTED_IMAGE_FILE_LIST = "m_selected_image_file_list";
        String M_SHARE_FILE_LIST = "m_share_file_list";
        String M_SELECT_NODE_LIST = "m_select_node_list";
        String M_SHARE_TEXT = "m_share_text";
        String M_SHARE_LINK_TITLE = "m_share_link_title";
        String M_SHARE_LINK_UR_L = "m_share_link_ur_l";
        String M_MEMBERS = "m_members";
        String M_EXTENDS_ID = "m_extends_id";
        String M_MEMBER_JSON = "m_member_json";
        String M_PROJECT_ID = "m_project_id";
        String M_RECUR_TIME = "m_recur_time";
    }

    /**
     * Each call returns a fresh Builder with every field unset, so nothing leaks from one launch
     * to the next.
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Wraps a Bundle that may be null, for example when the intent had no extras. Every accessor
     * checks isNull() first, so reading from a missing bundle yields null or the caller's default
     * instead of throwing.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMSendType() {
            return !isNull() && bundle.containsKey(Keys.M_SEND_TYPE);
        }

        /**
         * The caller supplies the fallback because an int cannot be null. It is returned when the
         * bundle is null or the key is absent, e.g. mSendType(1) on an intent built without
         * mSendType returns 1.
         */
        public int mSendType(int defaultValue) {
            if (isNull() || !bundle.containsKey(Keys.M_SEND_TYPE)) return defaultValue;
            return bundle.getInt(Keys.M_SEND_TYPE, defaultValue);
        }

        public boolean hasMSourceId() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
        }

        /**
         * Returns null both for a null bundle and for an absent key. Builder never stores a null
         * string, so null here means the key was not set; hasMSourceId() gives the same answer
         * without reading the value.
         */
        public String mSourceId() {
            return isNull() ? null : bundle.getString(Keys.M_SOURCE_ID);
        }

        public boolean hasMSourceName() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_NAME);
        }

        public String mSourceName() {
            return isNull() ? null : bundle.getString(Keys.M_SOURCE_NAME);
        }

        public boolean hasMReplyId() {
            return !isNull() && bundle.containsKey(Keys.M_REPLY_ID);
        }

        public String mReplyId() {
            return isNull() ? null : bundle.getString(Keys.M_REPLY_ID);
        }

        public boolean hasIsShare() {
            return !isNull() && bundle.containsKey(Keys.IS_SHARE);
        }

        /**
         * Same pattern as mSendType: the default covers both a missing bundle and a missing key,
         * so a caller can keep an existing field value by passing it in.
         */
        public boolean isShare(boolean defaultValue) {
            if (isNull() || !bundle.containsKey(Keys.IS_SHARE)) return defaultValue;
            return bundle.getBoolean(Keys.IS_SHARE, defaultValue);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the plain string getters, this checks hasMClass() first. It then hands the
         * Serializable read under M_CLASS to Utils.silentCast with the field name, the expected
         * type name, a null default and TAG.
         */
        @SuppressWarnings("unchecked")
        public Class mClass() {
            return hasMClass() ? Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMReply2UserName() {
            return !isNull() && bundle.containsKey(Keys.M_REPLY2_USER_NAME);
        }

        public String mReply2UserName() {
            return isNull() ? null : bundle.getString(Keys.M_REPLY2_USER_NAME);
        }

        public boolean hasMReply2UserId() {
            return !isNull() && bundle.containsKey(Keys.M_REPLY2_USER_ID);
        }

        public String mReply2UserId() {
            return isNull() ? null : bundle.getString(Keys.M_REPLY2_USER_ID);
        }

        public boolean hasMDefaultShareGroupId() {
            return !isNull() && bundle.containsKey(Keys.M_DEFAULT_SHARE_GROUP_ID);
        }

        public String mDefaultShareGroupId() {
            return isNull() ? null : bundle.getString(Keys.M_DEFAULT_SHARE_GROUP_ID);
        }

        public boolean hasMSelectedImageFileList() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_IMAGE_FILE_LIST);
        }

        /**
         * Read as a Parcelable list because bundle() stores it with putParcelableArrayList;
         * mSelectNodeList, mMembers and mMemberJson follow the same pairing.
         */
        public ArrayList<ImageFile> mSelectedImageFileList() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_SELECTED_IMAGE_FILE_LIST);
        }

        public boolean hasMShareFileList() {
            return !isNull() && bundle.containsKey(Keys.M_SHARE_FILE_LIST);
        }

        /**
         * java.io.File is Serializable but not Parcelable, so this list travels as a Serializable.
         * It comes back through silentCast rather than getParcelableArrayList, with an explicit
         * unchecked cast to the generic type.
         */
        @SuppressWarnings("unchecked")
        public ArrayList<File> mShareFileList() {
            return hasMShareFileList() ? Utils.<ArrayList<File>>silentCast("mShareFileList", bundle.getSerializable(Keys.M_SHARE_FILE_LIST), "java.util.ArrayList<java.io.File>", null, TAG) : null;
        }

        public boolean hasMSelectNodeList() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_NODE_LIST);
        }

        public ArrayList<Node> mSelectNodeList() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_SELECT_NODE_LIST);
        }

        public boolean hasMShareText() {
            return !isNull() && bundle.containsKey(Keys.M_SHARE_TEXT);
        }

        public String mShareText() {
            return isNull() ? null : bundle.getString(Keys.M_SHARE_TEXT);
        }

        public boolean hasMShareLinkTitle() {
            return !isNull() && bundle.containsKey(Keys.M_SHARE_LINK_TITLE);
        }

        public String mShareLinkTitle() {
            return isNull() ? null : bundle.getString(Keys.M_SHARE_LINK_TITLE);
        }

        public boolean hasMShareLinkURL() {
            return !isNull() && bundle.containsKey(Keys.M_SHARE_LINK_UR_L);
        }

        public String mShareLinkURL() {
            return isNull() ? null : bundle.getString(Keys.M_SHARE_LINK_UR_L);
        }

        public boolean hasMMembers() {
            return !isNull() && bundle.containsKey(Keys.M_MEMBERS);
        }

        public ArrayList<Contact> mMembers() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_MEMBERS);
        }

        public boolean hasMExtendsId() {
            return !isNull() && bundle.containsKey(Keys.M_EXTENDS_ID);
        }

        public String mExtendsId() {
            return isNull() ? null : bundle.getString(Keys.M_EXTENDS_ID);
        }

        public boolean hasMMemberJson() {
            return !isNull() && bundle.containsKey(Keys.M_MEMBER_JSON);
        }

        public ArrayList<WorkSheetMemberControl> mMemberJson() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_MEMBER_JSON);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMRecurTime() {
            return !isNull() && bundle.containsKey(Keys.M_RECUR_TIME);
        }

        public String mRecurTime() {
            return isNull() ? null : bundle.getString(Keys.M_RECUR_TIME);
        }

        /**
         * Copies only the keys present in the bundle. An absent key leaves the activity's field as
         * it was, so a field initializer acts as the default. For the int and boolean fields the
         * current value is passed as the fallback. Example: an intent carrying only m_send_type =
         * 3 sets mSendType to 3 and changes nothing else. With a null bundle every has-check is
         * false and no field changes.
         */
        public void into(NewSendPostActivity newSendPostActivity) {
            if (hasMSendType()) {
                newSendPostActivity.mSendType = mSendType(newSendPostActivity.mSendType);
            }
            if (hasMSourceId()) {
                newSendPostActivity.mSourceId = mSourceId();
            }
            if (hasMSourceName()) {
                newSendPostActivity.mSourceName = mSourceName();
            }
            if (hasMReplyId()) {
                newSendPostActivity.mReplyId = mReplyId();
            }
            if (hasIsShare()) {
                newSendPostActivity.isShare = isShare(newSendPostActivity.isShare);
            }
            if (hasMClass()) {
                newSendPostActivity.mClass = mClass();
            }
            if (hasMReply2UserName()) {
                newSendPostActivity.mReply2UserName = mReply2UserName();
            }
            if (hasMReply2UserId()) {
                newSendPostActivity.mReply2UserId = mReply2UserId();
            }
            if (hasMDefaultShareGroupId()) {
                newSendPostActivity.mDefaultShareGroupId = mDefaultShareGroupId();
            }
            if (hasMSelectedImageFileList()) {
                newSendPostActivity.mSelectedImageFileList = mSelectedImageFileList();
            }
            if (hasMShareFileList()) {
                newSendPostActivity.mShareFileList = mShareFileList();
            }
            if (hasMSelectNodeList()) {
                newSendPostActivity.mSelectNodeList = mSelectNodeList();
            }
            if (hasMShareText()) {
                newSendPostActivity.mShareText = mShareText();
            }
            if (hasMShareLinkTitle()) {
                newSendPostActivity.mShareLinkTitle = mShareLinkTitle();
            }
            if (hasMShareLinkURL()) {
                newSendPostActivity.mShareLinkURL = mShareLinkURL();
            }
            if (hasMMembers()) {
                newSendPostActivity.mMembers = mMembers();
            }
            if (hasMExtendsId()) {
                newSendPostActivity.mExtendsId = mExtendsId();
            }
            if (hasMMemberJson()) {
                newSendPostActivity.mMemberJson = mMemberJson();
            }
            if (hasMProjectId()) {
                newSendPostActivity.mProjectId = mProjectId();
            }
            if (hasMRecurTime()) {
                newSendPostActivity.mRecurTime = mRecurTime();
            }
        }
    }

    /**
     * A null bundle is accepted and produces a Parser whose isNull() is true.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent and an intent without extras both end up as a Parser over a null bundle, so
     * callers need no null check before into().
     */
    public static Parser parse(Intent intent) {
        return (intent == null) ? new Parser(null) : parse(intent.getExtras());
    }

    /**
     * Boxed Integer and Boolean fields are used so that "not set" stays distinct from 0 or false.
     * Only fields given a value through their setter reach the Bundle, and a setter called with
     * null takes a field back out.
     */
    public static class Builder {
        private Integer mSendType;
        private String mSourceId;
        private String mSourceName;
        private String mReplyId;
        private Boolean isShare;
        private Class mClass;
        private String mReply2UserName;
        private String mReply2UserId;
        private String mDefaultShareGroupId;
        private ArrayList<ImageFile> mSelectedImageFileList;
        private ArrayList<File> mShareFileList;
        private ArrayList<Node> mSelectNodeList;
        private String mShareText;
        private String mShareLinkTitle;
        private String mShareLinkURL;
        private ArrayList<Contact> mMembers;
        private String mExtendsId;
        private ArrayList<WorkSheetMemberControl> mMemberJson;
        private String mProjectId;
        private String mRecurTime;
        /**
         * Accumulated by addFlag and applied wholesale in intent(); it stays 0 when no flag is
         * added.
         */
        private int flags;
        /**
         * Both animation ids default to 0 and are passed unchanged to overridePendingTransition in
         * start().
         */
        private int enterAnimRes;
        private int exitAnimRes;
        /**
         * When non-null, start() uses the startActivity overload that takes an options Bundle.
         */
        private Bundle options;

        private Builder() {
            // private constructor
        }

        public Builder mSendType(int mSendType) {
            this.mSendType = mSendType;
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

        public Builder mReplyId(String mReplyId) {
            this.mReplyId = mReplyId;
            return this;
        }

        public Builder isShare(boolean isShare) {
            this.isShare = isShare;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mReply2UserName(String mReply2UserName) {
            this.mReply2UserName = mReply2UserName;
            return this;
        }

        public Builder mReply2UserId(String mReply2UserId) {
            this.mReply2UserId = mReply2UserId;
            return this;
        }

        public Builder mDefaultShareGroupId(String mDefaultShareGroupId) {
            this.mDefaultShareGroupId = mDefaultShareGroupId;
            return this;
        }

        public Builder mSelectedImageFileList(ArrayList<ImageFile> mSelectedImageFileList) {
            this.mSelectedImageFileList = mSelectedImageFileList;
            return this;
        }

        public Builder mShareFileList(ArrayList<File> mShareFileList) {
            this.mShareFileList = mShareFileList;
            return this;
        }

        public Builder mSelectNodeList(ArrayList<Node> mSelectNodeList) {
            this.mSelectNodeList = mSelectNodeList;
            return this;
        }

        public Builder mShareText(String mShareText) {
            this.mShareText = mShareText;
            return this;
        }

        public Builder mShareLinkTitle(String mShareLinkTitle) {
            this.mShareLinkTitle = mShareLinkTitle;
            return this;
        }

        public Builder mShareLinkURL(String mShareLinkURL) {
            this.mShareLinkURL = mShareLinkURL;
            return this;
        }

        public Builder mMembers(ArrayList<Contact> mMembers) {
            this.mMembers = mMembers;
            return this;
        }

        public Builder mExtendsId(String mExtendsId) {
            this.mExtendsId = mExtendsId;
            return this;
        }

        public Builder mMemberJson(ArrayList<WorkSheetMemberControl> mMemberJson) {
            this.mMemberJson = mMemberJson;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mRecurTime(String mRecurTime) {
            this.mRecurTime = mRecurTime;
            return this;
        }

        /**
         * Flags are OR-ed together, so repeated calls accumulate and adding the same flag twice
         * changes nothing. For example, addFlag(0x1) followed by addFlag(0x4) leaves 0x5.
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
         * Builds a new Bundle on each call and writes only non-null fields. A value left unset or
         * set to null produces no key, and Parser's has-methods then report it as absent. Each put
         * uses the method that matches the getter Parser uses for the same key.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mSendType != null) {
                bundle.putInt(Keys.M_SEND_TYPE, mSendType);
            }
            if (mSourceId != null) {
                bundle.putString(Keys.M_SOURCE_ID, mSourceId);
            }
            if (mSourceName != null) {
                bundle.putString(Keys.M_SOURCE_NAME, mSourceName);
            }
            if (mReplyId != null) {
                bundle.putString(Keys.M_REPLY_ID, mReplyId);
            }
            if (isShare != null) {
                bundle.putBoolean(Keys.IS_SHARE, isShare);
            }
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mReply2UserName != null) {
                bundle.putString(Keys.M_REPLY2_USER_NAME, mReply2UserName);
            }
            if (mReply2UserId != null) {
                bundle.putString(Keys.M_REPLY2_USER_ID, mReply2UserId);
            }
            if (mDefaultShareGroupId != null) {
                bundle.putString(Keys.M_DEFAULT_SHARE_GROUP_ID, mDefaultShareGroupId);
            }
            if (mSelectedImageFileList != null) {
                bundle.putParcelableArrayList(Keys.M_SELECTED_IMAGE_FILE_LIST, mSelectedImageFileList);
            }
            if (mShareFileList != null) {
                // Stored with putSerializable rather than as a Parcelable list, matching the
                // silentCast read in Parser.mShareFileList().
                bundle.putSerializable(Keys.M_SHARE_FILE_LIST, mShareFileList);
            }
            if (mSelectNodeList != null) {
                bundle.putParcelableArrayList(Keys.M_SELECT_NODE_LIST, mSelectNodeList);
            }
            if (mShareText != null) {
                bundle.putString(Keys.M_SHARE_TEXT, mShareText);
            }
            if (mShareLinkTitle != null) {
                bundle.putString(Keys.M_SHARE_LINK_TITLE, mShareLinkTitle);
            }
            if (mShareLinkURL != null) {
                bundle.putString(Keys.M_SHARE_LINK_UR_L, mShareLinkURL);
            }
            if (mMembers != null) {
                bundle.putParcelableArrayList(Keys.M_MEMBERS, mMembers);
            }
            if (mExtendsId != null) {
                bundle.putString(Keys.M_EXTENDS_ID, mExtendsId);
            }
            if (mMemberJson != null) {
                bundle.putParcelableArrayList(Keys.M_MEMBER_JSON, mMemberJson);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mRecurTime != null) {
                bundle.putString(Keys.M_RECUR_TIME, mRecurTime);
            }
            return bundle;
        }

        /**
         * Targets NewSendPostActivity explicitly. setFlags replaces any flags on the Intent with
         * the accumulated value rather than adding to them.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, NewSendPostActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The options overload is used only when options were set. The transition is overridden
         * only when the context is an Activity and right after the start call, which is where
         * Android applies it. Starting from a context that is not an Activity normally needs
         * FLAG_ACTIVITY_NEW_TASK, which the caller has to add through addFlag.
         */
        public void start(Context context) {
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

    /**
     * Reads nothing from savedInstanceState; the activity's fields are restored only from the
     * Intent through Parser.into().
     */
    public static void restoreState(NewSendPostActivity newSendPostActivity, Bundle savedInstanceState) {

    }

    /**
     * Writes no fields. It only guarantees a non-null Bundle to return, creating one when outState
     * is null.
     */
    public static Bundle saveState(NewSendPostActivity newSendPostActivity, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }

        return outState;
    }
}
