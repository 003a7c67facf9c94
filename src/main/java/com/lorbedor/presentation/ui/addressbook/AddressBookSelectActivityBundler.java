/*
 * Carries the launch arguments of AddressBookSelectActivity through an Intent's extras bundle
 * under fixed string keys. Callers chain Builder setters, then call intent() or start(); the
 * activity passes its intent to parse(Intent) and calls Parser.into() to copy the values into its
 * fields. Builder fields left unset are never written, and into() writes only the keys it finds,
 * so the activity's own field values stay in place as defaults. saveState and restoreState carry
 * no fields.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class AddressBookSelectActivityBundler {

    public static final String TAG = "AddressBookSelectActivityBundler";
    /**
     * Bundle keys shared by Builder.bundle() and Parser; renaming one means Parser stops finding
     * values that a Builder wrote under the old name.
     */
    public interface Keys {
        String M_SELECT_TYPE = "m_select_type";
        String M_CLASS = "m_class";
        String M_SOURCE_ID = "m_source_id";
        String M_SOURCE_NAME = "m_source_name";
        String M_MAX_SELECTABLE_COUNT = "m_max_selectable_count";
        String M_OVER_SELECTABLE_COUNT_TIPS = "m_over_selectable_count_tips";
        String SHOW_SEARCH = "show_search";
        String M_IS_LEADER = "m_is_leader";
        String M_SHIELD_CONTACT_LIST = "m_shield_contact_list";
        String M_SELECTED_CONTACT_LIST = "m_selected_contact_list";
        String M_SELECTED_GROUP_LIST = "m_selected_group_list";
        String M_SELECTED_CONTACT_ID_LIST = "m_selected_contact_id_list";
        String M_KNOWLEDGE_COMPANY_ID = "m_knowledge_company_id";
        String M_SELECT_MODE = "m_select_mode";
    }

    /**
     * No field is saved, so the result is the given bundle unchanged, or a new empty one when
     * state is null.
     */
    public static Bundle saveState(AddressBookSelectActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Nothing is restored; a null or non-null state is ignored alike.
     */
    public static void restoreState(AddressBookSelectActivity target, Bundle state) {
        if (state == null) {
            return;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives a Parser over a null bundle, so every has* check returns false and every
     * getter returns null or the caller's default.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * Read side of the bundle. Each has* method checks isNull() first, so none of them throws on a
     * missing bundle.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMSelectType() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_TYPE);
        }

        /**
         * Returns the stored int. It falls back to defaultValue when the bundle is null or the key
         * is absent, and Android's Bundle also returns it when the stored value is not an int.
         */
        public int mSelectType(int defaultValue) {
            if (!isNull()) {
                return bundle.getInt(Keys.M_SELECT_TYPE, defaultValue);
            }
            return defaultValue;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Read through getSerializable because the Builder stores the Class with
            // putSerializable; yields null when the key is absent.
            return hasMClass() ? (java.lang.Class) Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMSourceId() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
        }

        /**
         * Yields null both when the bundle is null and when the key is absent, so callers that
         * need to tell these apart use hasMSourceId().
         */
        public String mSourceId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_SOURCE_ID);
        }

        public boolean hasMSourceName() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_NAME);
        }

        public String mSourceName() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_SOURCE_NAME);
        }

        public boolean hasMMaxSelectableCount() {
            return !isNull() && bundle.containsKey(Keys.M_MAX_SELECTABLE_COUNT);
        }

        public int mMaxSelectableCount(int defaultValue) {
            if (!isNull()) {
                return bundle.getInt(Keys.M_MAX_SELECTABLE_COUNT, defaultValue);
            }
            return defaultValue;
        }

        public boolean hasMOverSelectableCountTips() {
            return !isNull() && bundle.containsKey(Keys.M_OVER_SELECTABLE_COUNT_TIPS);
        }

        public String mOverSelectableCountTips() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_OVER_SELECTABLE_COUNT_TIPS);
        }

        public boolean hasShowSearch() {
            return !isNull() && bundle.containsKey(Keys.SHOW_SEARCH);
        }

        public boolean showSearch(boolean defaultValue) {
            if (!isNull()) {
                return bundle.getBoolean(Keys.SHOW_SEARCH, defaultValue);
            }
            return defaultValue;
        }

        public boolean hasMIsLeader() {
            return !isNull() && bundle.containsKey(Keys.M_IS_LEADER);
        }

        public boolean mIsLeader(boolean defaultValue) {
            if (!isNull()) {
                return bundle.getBoolean(Keys.M_IS_LEADER, defaultValue);
            }
            return defaultValue;
        }

        public boolean hasMShieldContactList() {
            return !isNull() && bundle.containsKey(Keys.M_SHIELD_CONTACT_LIST);
        }

        /**
         * Read as a Serializable, not a parcelable list, to match the Builder, which stores this
         * list with putSerializable.
         */
        public ArrayList<? extends Contact> mShieldContactList() {
            return hasMShieldContactList() ? (java.util.ArrayList<? extends Contact>) Utils.silentCast("mShieldContactList", bundle.getSerializable(Keys.M_SHIELD_CONTACT_LIST), "java.util.ArrayList<? extends com.lorbedor.data.model.local.Contact>", null, TAG) : null;
        }

        public boolean hasMSelectedContactList() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_CONTACT_LIST);
        }

        /**
         * Read with getParcelableArrayList to match the Builder's putParcelableArrayList for this
         * key; yields null when the key is absent.
         */
        public ArrayList<Contact> mSelectedContactList() {
            if (isNull()) return null;
            return bundle.getParcelableArrayList(Keys.M_SELECTED_CONTACT_LIST);
        }

        public boolean hasMSelectedGroupList() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_GROUP_LIST);
        }

        public ArrayList<Group> mSelectedGroupList() {
            if (isNull()) return null;
            return bundle.getParcelableArrayList(Keys.M_SELECTED_GROUP_LIST);
        }

        public boolean hasMSelectedContactIdList() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_CONTACT_ID_LIST);
        }

        public ArrayList<String> mSelectedContactIdList() {
            if (isNull()) return null;
            return bundle.getStringArrayList(Keys.M_SELECTED_CONTACT_ID_LIST);
        }

        public boolean hasMKnowledgeCompanyId() {
            return !isNull() && bundle.containsKey(Keys.M_KNOWLEDGE_COMPANY_ID);
        }

        public String mKnowledgeCompanyId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_KNOWLEDGE_COMPANY_ID);
        }

        public boolean hasMSelectMode() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_MODE);
        }

        public int mSelectMode(int defaultValue) {
            if (!isNull()) {
                return bundle.getInt(Keys.M_SELECT_MODE, defaultValue);
            }
            return defaultValue;
        }

        /**
         * Copies each value only when its key is present, so absent arguments never overwrite a
         * field with null or zero. Primitive fields pass their current value as the default. For
         * example, with mMaxSelectableCount set to 9 in the activity and a bundle that has no such
         * key, the field stays 9.
         */
        public void into(AddressBookSelectActivity target) {
            if (hasMSelectType()) {
                target.mSelectType = mSelectType(target.mSelectType);
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMSourceId()) {
                target.mSourceId = mSourceId();
            }
            if (hasMSourceName()) {
                target.mSourceName = mSourceName();
            }
            if (hasMMaxSelectableCount()) {
                target.mMaxSelectableCount = mMaxSelectableCount(target.mMaxSelectableCount);
            }
            if (hasMOverSelectableCountTips()) {
                target.mOverSelectableCountTips = mOverSelectableCountTips();
            }
            if (hasShowSearch()) {
                target.showSearch = showSearch(target.showSearch);
            }
            if (hasMIsLeader()) {
                target.mIsLeader = mIsLeader(target.mIsLeader);
            }
            if (hasMShieldContactList()) {
                target.mShieldContactList = mShieldContactList();
            }
            if (hasMSelectedContactList()) {
                target.mSelectedContactList = mSelectedContactList();
            }
            if (hasMSelectedGroupList()) {
                target.mSelectedGroupList = mSelectedGroupList();
            }
            if (hasMSelectedContactIdList()) {
                target.mSelectedContactIdList = mSelectedContactIdList();
            }
            if (hasMKnowledgeCompanyId()) {
                target.mKnowledgeCompanyId = mKnowledgeCompanyId();
            }
            if (hasMSelectMode()) {
                target.mSelectMode = mSelectMode(target.mSelectMode);
            }
        }
    }

    /**
     * Write side. Boxed Integer and Boolean fields let null mean "not set", so an explicit 0 or
     * false is still written. For example, mMaxSelectableCount(0) puts the key with value 0, while
     * never calling it leaves the key out.
     */
    public static class Builder {
        private Integer mSelectType;
        private Class mClass;
        private String mSourceId;
        private String mSourceName;
        private Integer mMaxSelectableCount;
        private String mOverSelectableCountTips;
        private Boolean showSearch;
        private Boolean mIsLeader;
        private ArrayList<? extends Contact> mShieldContactList;
        private ArrayList<Contact> mSelectedContactList;
        private ArrayList<Group> mSelectedGroupList;
        private ArrayList<String> mSelectedContactIdList;
        private String mKnowledgeCompanyId;
        private Integer mSelectMode;

        /**
         * Launch settings that are not placed in the bundle. They start at 0 or null until the
         * matching setter is called.
         */
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mSelectType(int mSelectType) {
            this.mSelectType = mSelectType;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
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

        public Builder mMaxSelectableCount(int mMaxSelectableCount) {
            this.mMaxSelectableCount = mMaxSelectableCount;
            return this;
        }

        public Builder mOverSelectableCountTips(String mOverSelectableCountTips) {
            this.mOverSelectableCountTips = mOverSelectableCountTips;
            return this;
        }

        public Builder showSearch(boolean showSearch) {
            this.showSearch = showSearch;
            return this;
        }

        public Builder mIsLeader(boolean mIsLeader) {
            this.mIsLeader = mIsLeader;
            return this;
        }

        public Builder mShieldContactList(ArrayList<? extends Contact> mShieldContactList) {
            this.mShieldContactList = mShieldContactList;
            return this;
        }

        public Builder mSelectedContactList(ArrayList<Contact> mSelectedContactList) {
            this.mSelectedContactList = mSelectedContactList;
            return this;
        }

        public Builder mSelectedGroupList(ArrayList<Group> mSelectedGroupList) {
            this.mSelectedGroupList = mSelectedGroupList;
            return this;
        }

        public Builder mSelectedContactIdList(ArrayList<String> mSelectedContactIdList) {
            this.mSelectedContactIdList = mSelectedContactIdList;
            return this;
        }

        public Builder mKnowledgeCompanyId(String mKnowledgeCompanyId) {
            this.mKnowledgeCompanyId = mKnowledgeCompanyId;
            return this;
        }

        public Builder mSelectMode(int mSelectMode) {
            this.mSelectMode = mSelectMode;
            return this;
        }

        /**
         * Flags accumulate by bitwise OR. For example, addFlag(A).addFlag(B) leaves A|B, and
         * adding the same flag twice changes nothing.
         */
        public Builder addFlag(int flag) {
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

        /**
         * Builds a new Bundle on every call and puts only the non-null fields, so Parser's has*
         * checks report exactly which setters were called.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mSelectType != null) {
                bundle.putInt(Keys.M_SELECT_TYPE, mSelectType);
            }
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mSourceId != null) {
                bundle.putString(Keys.M_SOURCE_ID, mSourceId);
            }
            if (mSourceName != null) {
                bundle.putString(Keys.M_SOURCE_NAME, mSourceName);
            }
            if (mMaxSelectableCount != null) {
                bundle.putInt(Keys.M_MAX_SELECTABLE_COUNT, mMaxSelectableCount);
            }
            if (mOverSelectableCountTips != null) {
                bundle.putString(Keys.M_OVER_SELECTABLE_COUNT_TIPS, mOverSelectableCountTips);
            }
            if (showSearch != null) {
                bundle.putBoolean(Keys.SHOW_SEARCH, showSearch);
            }
            if (mIsLeader != null) {
                bundle.putBoolean(Keys.M_IS_LEADER, mIsLeader);
            }
            // Stored with putSerializable because the field is typed ArrayList<? extends Contact>,
            // which the parcelable list overload does not take; Parser reads it back the same way.
            if (mShieldContactList != null) {
                bundle.putSerializable(Keys.M_SHIELD_CONTACT_LIST, mShieldContactList);
            }
            if (mSelectedContactList != null) {
                bundle.putParcelableArrayList(Keys.M_SELECTED_CONTACT_LIST, mSelectedContactList);
            }
            if (mSelectedGroupList != null) {
                bundle.putParcelableArrayList(Keys.M_SELECTED_GROUP_LIST, mSelectedGroupList);
            }
            if (mSelectedContactIdList != null) {
                bundle.putStringArrayList(Keys.M_SELECTED_CONTACT_ID_LIST, mSelectedContactIdList);
            }
            if (mKnowledgeCompanyId != null) {
                bundle.putString(Keys.M_KNOWLEDGE_COMPANY_ID, mKnowledgeCompanyId);
            }
            if (mSelectMode != null) {
                bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
            }
            return bundle;
        }

        /**
         * Targets AddressBookSelectActivity explicitly and attaches a fresh bundle().
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, AddressBookSelectActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with the accumulated value; with no
            // addFlag call this sets 0.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * When options were given, the activity is launched with them as the start bundle;
         * otherwise with the intent alone.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition override needs an Activity, so it is skipped for other contexts. The
            // defaults of 0 for both resources mean no animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

    }
}
