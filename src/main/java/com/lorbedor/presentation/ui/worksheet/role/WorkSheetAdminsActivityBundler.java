/*
 * Carries the launch arguments for WorkSheetAdminsActivity through an Intent's extras Bundle and
 * reads them back on the other side. A Builder collects optional values, writes only the non-null
 * ones under the string keys in Keys, and then builds or starts the Intent with flags, options and
 * transition animations. On the receiving side, a Parser wraps the extras, and its into method
 * copies each key that is present onto the activity's fields. Fields whose key is absent keep
 * their own values. The Keys strings are the only link between writer and reader, so both sides
 * must use the same constant for each argument.
 */
package com.lorbedor.presentation.ui.worksheet.role;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.net.apk.ApkEntity;

import java.util.ArrayList;

public class WorkSheetAdminsActivityBundler {
    public static final String TAG = "WorkSheetAdminsActivityBundler";

    /**
     * Writes no activity field into the state. It returns the given Bundle, or a new empty one
     * when the argument is null, so callers always get a non-null result.
     */
    public static Bundle saveState(WorkSheetAdminsActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Reads nothing from the state and leaves the target unchanged.
     */
    public static void restoreState(WorkSheetAdminsActivity target, Bundle state) {

    }

    /**
     * Each constant is used both by Builder.bundle and by the matching Parser getter. The values
     * must stay distinct, because a repeated string would make one argument overwrite another in
     * the same Bundle.
     */
    public interface Keys {
        String M_DATA_LIST = "m_data_list";
        String M_ADMINS_FROM_APK = "m_admins_from_apk";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_ROLE = "m_role";
        String M_PERMISSION_TYPE = "m_permission_type";
        String M_MEMBER_ROLE = "m_member_role";
        String M_NOTICE_ROLE = "m_notice_role";
        String M_ALL_MEMBERS = "m_all_members";
        String M_CHARGER = "m_charger";
        String M_APK_ENTITY = "m_apk_entity";
        String M_ENTITY_NAME = "m_entity_name";
    }

    /**
     * Returns a fresh Builder on each call, so values set for one launch do not carry over to the
     * next.
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Accepts a null Bundle. The Parser then reports every key as absent instead of throwing.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent gives a Parser over null. An Intent with no extras gives the same result,
     * because getExtras returns null in that case.
     */
    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Every has method and getter checks this first, which keeps the Parser usable when no
         * extras exist.
         */
        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Checks only whether the key exists, not its value, so a null stored by some other writer
         * still counts as present. Builder itself never writes nulls.
         */
        public boolean hasMDataList() {
            return !isNull() && bundle.containsKey(Keys.M_DATA_LIST);
        }

        /**
         * Returns null both when the bundle is missing and when the key is absent. Call
         * hasMDataList first to tell these cases apart from a stored list.
         */
        public ArrayList<Contact> mDataList() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_DATA_LIST);
        }

        public boolean hasMAdminsFromApk() {
            return !isNull() && bundle.containsKey(Keys.M_ADMINS_FROM_APK);
        }

        public ArrayList<Contact> mAdminsFromApk() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_ADMINS_FROM_APK);
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMRole() {
            return !isNull() && bundle.containsKey(Keys.M_ROLE);
        }

        public SummaryRole mRole() {
            return isNull() ? null : bundle.getParcelable(Keys.M_ROLE);
        }

        public boolean hasMPermissionType() {
            return !isNull() && bundle.containsKey(Keys.M_PERMISSION_TYPE);
        }

        /**
         * Returns $default when the bundle is null, when the key is missing, or when the stored
         * value is not an int. For example, mPermissionType(3) on an empty Bundle returns 3.
         */
        public int mPermissionType(int $default) {
            return isNull() ? $default : bundle.getInt(Keys.M_PERMISSION_TYPE, $default);
        }

        public boolean hasMMemberRole() {
            return !isNull() && bundle.containsKey(Keys.M_MEMBER_ROLE);
        }

        public SummaryRole mMemberRole() {
            return isNull() ? null : bundle.getParcelable(Keys.M_MEMBER_ROLE);
        }

        public boolean hasMNoticeRole() {
            return !isNull() && bundle.containsKey(Keys.M_NOTICE_ROLE);
        }

        public SummaryRole mNoticeRole() {
            return isNull() ? null : bundle.getParcelable(Keys.M_NOTICE_ROLE);
        }

        public boolean hasMAllMembers() {
            return !isNull() && bundle.containsKey(Keys.M_ALL_MEMBERS);
        }

        public ArrayList<Contact> mAllMembers() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_ALL_MEMBERS);
        }

        public boolean hasMCharger() {
            return !isNull() && bundle.containsKey(Keys.M_CHARGER);
        }

        public Contact mCharger() {
            return isNull() ? null : bundle.getParcelable(Keys.M_CHARGER);
        }

        public boolean hasMApkEntity() {
            return !isNull() && bundle.containsKey(Keys.M_APK_ENTITY);
        }

        public ApkEntity mApkEntity() {
            return isNull() ? null : bundle.getParcelable(Keys.M_APK_ENTITY);
        }

        public boolean hasMEntityName() {
            return !isNull() && bundle.containsKey(Keys.M_ENTITY_NAME);
        }

        public String mEntityName() {
            return isNull() ? null : bundle.getString(Keys.M_ENTITY_NAME);
        }

        /**
         * The target must be non-null. Each assignment is guarded by its has check, so a launch
         * that omits an argument leaves that field at whatever the activity already holds. Keys
         * are independent, so the order of these blocks does not matter.
         */
        public void into(WorkSheetAdminsActivity target) {
            if (hasMDataList()) {
                target.mDataList = mDataList();
            }
            if (hasMAdminsFromApk()) {
                target.mAdminsFromApk = mAdminsFromApk();
            }
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMRole()) {
                target.mRole = mRole();
            }
            if (hasMPermissionType()) {
                // Passing the field's current value as the default keeps it unchanged if the
                // stored value cannot be read as an int.
                target.mPermissionType = mPermissionType(target.mPermissionType);
            }
            if (hasMMemberRole()) {
                target.mMemberRole = mMemberRole();
            }
            if (hasMNoticeRole()) {
                target.mNoticeRole = mNoticeRole();
            }
            if (hasMAllMembers()) {
                target.mAllMembers = mAllMembers();
            }
            if (hasMCharger()) {
                target.mCharger = mCharger();
            }
            if (hasMApkEntity()) {
                target.mApkEntity = mApkEntity();
            }
            if (hasMEntityName()) {
                target.mEntityName = mEntityName();
            }
        }
    }

    public static class Builder {
        private ArrayList<Contact> mDataList;
        private ArrayList<Contact> mAdminsFromApk;
        private String mWorkSheetId;
        private SummaryRole mRole;
        /**
         * Boxed so that null can mean "not set" and bundle() can skip the key. A primitive would
         * always write 0 and overwrite the activity's own default.
         */
        private Integer mPermissionType;
        private SummaryRole mMemberRole;
        private SummaryRole mNoticeRole;
        private ArrayList<Contact> mAllMembers;
        private Contact mCharger;
        private ApkEntity mApkEntity;
        private String mEntityName;

        /**
         * Built up only by addFlag and applied in intent().
         */
        private int flags;
        private Bundle options;
        /**
         * Both resources stay 0 unless set, and start() passes them as they are.
         */
        private int enterAnimRes;
        private int exitAnimRes;

        private Builder() {

        }

        public Builder mDataList(ArrayList<Contact> mDataList) {
            this.mDataList = mDataList;
            return this;
        }

        public Builder mAdminsFromApk(ArrayList<Contact> mAdminsFromApk) {
            this.mAdminsFromApk = mAdminsFromApk;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mRole(SummaryRole mRole) {
            this.mRole = mRole;
            return this;
        }

        /**
         * The int is autoboxed, so after this call the key is always written, even when the value
         * is 0.
         */
        public Builder mPermissionType(int mPermissionType) {
            this.mPermissionType = mPermissionType;
            return this;
        }

        public Builder mMemberRole(SummaryRole mMemberRole) {
            this.mMemberRole = mMemberRole;
            return this;
        }

        public Builder mNoticeRole(SummaryRole mNoticeRole) {
            this.mNoticeRole = mNoticeRole;
            return this;
        }

        public Builder mAllMembers(ArrayList<Contact> mAllMembers) {
            this.mAllMembers = mAllMembers;
            return this;
        }

        public Builder mCharger(Contact mCharger) {
            this.mCharger = mCharger;
            return this;
        }

        public Builder mApkEntity(ApkEntity mApkEntity) {
            this.mApkEntity = mApkEntity;
            return this;
        }

        public Builder mEntityName(String mEntityName) {
            this.mEntityName = mEntityName;
            return this;
        }

        /**
         * ORs each flag into the existing set, so flags only accumulate. For example, addFlag(0x1)
         * followed by addFlag(0x4) gives 0x5, and no method clears them.
         */
        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int res) {
            this.enterAnimRes = res;
            return this;
        }

        public Builder exitAnimRes(int res) {
            this.exitAnimRes = res;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Builds a new Bundle on each call and omits every null field. An omitted field makes the
         * Parser's has method return false, so into leaves that activity field as it was.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mDataList != null) {
                bundle.putParcelableArrayList(Keys.M_DATA_LIST, mDataList);
            }
            if (mAdminsFromApk != null) {
                bundle.putParcelableArrayList(Keys.M_ADMINS_FROM_APK, mAdminsFromApk);
            }
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mRole != null) {
                bundle.putParcelable(Keys.M_ROLE, mRole);
            }
            if (mPermissionType != null) {
                bundle.putInt(Keys.M_PERMISSION_TYPE, mPermissionType);
            }
            if (mMemberRole != null) {
                bundle.putParcelable(Keys.M_MEMBER_ROLE, mMemberRole);
            }
            if (mNoticeRole != null) {
                bundle.putParcelable(Keys.M_NOTICE_ROLE, mNoticeRole);
            }
            if (mAllMembers != null) {
                bundle.putParcelableArrayList(Keys.M_ALL_MEMBERS, mAllMembers);
            }
            if (mCharger != null) {
                bundle.putParcelable(Keys.M_CHARGER, mCharger);
            }
            if (mApkEntity != null) {
                bundle.putParcelable(Keys.M_APK_ENTITY, mApkEntity);
            }
            if (mEntityName != null) {
                bundle.putString(Keys.M_ENTITY_NAME, mEntityName);
            }
            return bundle;
        }

        /**
         * setFlags replaces any flags on the new Intent with exactly those gathered through
         * addFlag. Each call rebuilds the extras from the Builder's current values.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetAdminsActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The options Bundle is passed only when it was set, which keeps the single-argument
         * startActivity path for plain launches.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // overridePendingTransition must run right after startActivity to affect this
            // transition, and only an Activity has it. With any other Context the animation
            // resources are ignored, and with both left at 0 no custom animation is applied.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
