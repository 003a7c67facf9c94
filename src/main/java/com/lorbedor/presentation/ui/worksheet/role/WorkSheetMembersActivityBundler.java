/*
 * Packs the launch arguments of WorkSheetMembersActivity into an Intent and unpacks them again on
 * the receiving side. Builder collects optional values, writes only the non-null ones into a
 * Bundle under the constants in Keys, and starts the activity with its flags, options and
 * transition animations. Parser wraps the received Bundle, or null, and reports per key whether a
 * value is present. It reads each value with its matching type, and into() copies every present
 * value onto the activity's fields. Both sides must agree on the key and the value type for each
 * argument.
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

/**
 * Bundler for Intent arguments for type com.lorbedor.presentation.ui.worksheet.role.WorkSheetMembersActivity
 */
public class WorkSheetMembersActivityBundler {
    public static final String TAG = "WorkSheetMembersActivityBundler";

    /**
     * Saves the state of a WorkSheetMembersActivity in a Bundle
     *
     * @param instance the activity that serves as source for the arguments
     * @param bundle   the bundle to save the arguments to
     * @return the Bundle object with saved values
     */
    public static Bundle saveState(WorkSheetMembersActivity instance, Bundle bundle) {
        // No activity field is written, so the result is either the caller's bundle unchanged or a
        // new empty one; this matches restoreState, which reads nothing back.
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Restores the state of a WorkSheetMembersActivity from a bundle; no state is kept at present
     *
     * @param instance the activity that serves as target for the arguments
     * @param bundle   the bundle to restore the arguments from
     */
    public static void restoreState(WorkSheetMembersActivity instance, Bundle bundle) {
    }

    /**
     * Each call returns a fresh Builder, so values set for one launch never carry over into the
     * next.
     */
    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null Intent, or one whose getExtras() returns null because it has no extras, yields a
        // Parser over null. Every has method then returns false and every getter returns null or
        // the caller's default, instead of throwing NullPointerException.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    /**
     * Builder.bundle() writes under these strings and Parser reads under the same ones. Changing a
     * value here changes both sides together, but a Bundle built elsewhere with literal strings
     * would stop matching.
     */
    public interface Keys {
        String M_DATA_LIST = "m_data_list";
        String M_APK_MEMBERS_DATA_LIST = "m_apk_members_data_list";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_ROLE = "m_role";
        String M_PERMISSION_TYPE = "m_permission_type";
        String M_ADMIN_ROLE = "m_admin_role";
        String M_NOTICE_ROLE = "m_notice_role";
        String M_ALL_MEMBERS = "m_all_members";
        String M_APK_ENTITY = "m_apk_entity";
        String M_ENTITY_NAME = "m_entity_name";
    }

    /**
     * Every accessor first checks isNull(), so a Parser built over a missing Bundle is safe to
     * query.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Builder.bundle() never stores nulls, so for a Bundle made by Builder a present key means
         * the sender supplied a non-null value.
         */
        public boolean hasMDataList() {
            return !isNull() && bundle.containsKey(Keys.M_DATA_LIST);
        }

        public ArrayList<Contact> mDataList() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_DATA_LIST);
        }

        public boolean hasMApkMembersDataList() {
            return !isNull() && bundle.containsKey(Keys.M_APK_MEMBERS_DATA_LIST);
        }

        public ArrayList<Contact> mApkMembersDataList() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_APK_MEMBERS_DATA_LIST);
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            return isNull() ? null : (String) bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMRole() {
            return !isNull() && bundle.containsKey(Keys.M_ROLE);
        }

        public SummaryRole mRole() {
            return isNull() ? null : (SummaryRole) bundle.getParcelable(Keys.M_ROLE);
        }

        public boolean hasMPermissionType() {
            return !isNull() && bundle.containsKey(Keys.M_PERMISSION_TYPE);
        }

        /**
         * A primitive int cannot signal absence, so the caller supplies the fallback. For example,
         * with no M_PERMISSION_TYPE entry and a defaultValue of 3, the result is 3.
         */
        public int mPermissionType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_PERMISSION_TYPE, defaultValue);
        }

        public boolean hasMAdminRole() {
            return !isNull() && bundle.containsKey(Keys.M_ADMIN_ROLE);
        }

        public SummaryRole mAdminRole() {
            return isNull() ? null : (SummaryRole) bundle.getParcelable(Keys.M_ADMIN_ROLE);
        }

        public boolean hasMNoticeRole() {
            return !isNull() && bundle.containsKey(Keys.M_NOTICE_ROLE);
        }

        public SummaryRole mNoticeRole() {
            return isNull() ? null : (SummaryRole) bundle.getParcelable(Keys.M_NOTICE_ROLE);
        }

        public boolean hasMAllMembers() {
            return !isNull() && bundle.containsKey(Keys.M_ALL_MEMBERS);
        }

        public ArrayList<Contact> mAllMembers() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_ALL_MEMBERS);
        }

        public boolean hasMApkEntity() {
            return !isNull() && bundle.containsKey(Keys.M_APK_ENTITY);
        }

        public ApkEntity mApkEntity() {
            return isNull() ? null : (ApkEntity) bundle.getParcelable(Keys.M_APK_ENTITY);
        }

        public boolean hasMEntityName() {
            return !isNull() && bundle.containsKey(Keys.M_ENTITY_NAME);
        }

        public String mEntityName() {
            return isNull() ? null : (String) bundle.getString(Keys.M_ENTITY_NAME);
        }

        /**
         * Injects every argument present in the bundle into the matching field of WorkSheetMembersActivity.
         *
         * @param target An instance of the target class
         */
        public void into(WorkSheetMembersActivity target) {
            // Only keys present in the bundle overwrite fields. Any argument the sender did not
            // pass leaves the activity's field at its own initial value.
            if (hasMDataList())
                target.mDataList = mDataList();
            if (hasMApkMembersDataList())
                target.mApkMembersDataList = mApkMembersDataList();
            if (hasMWorkSheetId())
                target.mWorkSheetId = mWorkSheetId();
            if (hasMRole())
                target.mRole = mRole();
            // The field's current value is passed as the default, so if the entry is not an int,
            // getInt returns that value and the field is left as it was.
            if (hasMPermissionType())
                target.mPermissionType = mPermissionType(target.mPermissionType);
            if (hasMAdminRole())
                target.mAdminRole = mAdminRole();
            if (hasMNoticeRole())
                target.mNoticeRole = mNoticeRole();
            if (hasMAllMembers())
                target.mAllMembers = mAllMembers();
            if (hasMApkEntity())
                target.mApkEntity = mApkEntity();
            if (hasMEntityName())
                target.mEntityName = mEntityName();
        }
    }

    /**
     * Values are held until bundle(), intent() or start() is called. A null field means the
     * argument is not sent at all.
     */
    public static class Builder {
        private ArrayList<Contact> mDataList;
        private ArrayList<Contact> mApkMembersDataList;
        private String mWorkSheetId;
        private SummaryRole mRole;
        /**
         * The field is boxed so that null can mean "not set". Without it, an explicit 0 could not
         * be told apart from an argument that was never passed.
         */
        private Integer mPermissionType;
        private SummaryRole mAdminRole;
        private SummaryRole mNoticeRole;
        private ArrayList<Contact> mAllMembers;
        private ApkEntity mApkEntity;
        private String mEntityName;
        private Bundle options;
        /**
         * Accumulated with bitwise OR by addFlag; 0 means the Intent is created with no flags.
         */
        private int flags;
        /**
         * Both animation resources default to 0, which overridePendingTransition treats as no
         * animation.
         */
        private int enterAnimRes;
        private int exitAnimRes;

        private Builder() {
        }

        public Builder mDataList(ArrayList<Contact> mDataList) {
            this.mDataList = mDataList;
            return this;
        }

        public Builder mApkMembersDataList(ArrayList<Contact> mApkMembersDataList) {
            this.mApkMembersDataList = mApkMembersDataList;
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

        public Builder mPermissionType(int mPermissionType) {
            this.mPermissionType = mPermissionType;
            return this;
        }

        public Builder mAdminRole(SummaryRole mAdminRole) {
            this.mAdminRole = mAdminRole;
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

        public Builder mApkEntity(ApkEntity mApkEntity) {
            this.mApkEntity = mApkEntity;
            return this;
        }

        public Builder mEntityName(String mEntityName) {
            this.mEntityName = mEntityName;
            return this;
        }

        /**
         * Flags combine rather than replace. Adding FLAG_ACTIVITY_NEW_TASK and then
         * FLAG_ACTIVITY_CLEAR_TOP leaves both set, and adding the same flag twice changes nothing.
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
         * Each call builds a new Bundle from the current field values, so calling it again after
         * changing a setter reflects the change.
         */
        public Bundle bundle() {
            Bundle bundler = new Bundle();
            if (this.mDataList != null)
                bundler.putParcelableArrayList(Keys.M_DATA_LIST, this.mDataList);
            if (this.mApkMembersDataList != null)
                bundler.putParcelableArrayList(Keys.M_APK_MEMBERS_DATA_LIST, this.mApkMembersDataList);
            if (this.mWorkSheetId != null)
                bundler.putString(Keys.M_WORK_SHEET_ID, this.mWorkSheetId);
            if (this.mRole != null)
                bundler.putParcelable(Keys.M_ROLE, this.mRole);
            // The boxed Integer is unboxed here; the null check above is what keeps this from
            // throwing.
            if (this.mPermissionType != null)
                bundler.putInt(Keys.M_PERMISSION_TYPE, this.mPermissionType);
            if (this.mAdminRole != null)
                bundler.putParcelable(Keys.M_ADMIN_ROLE, this.mAdminRole);
            if (this.mNoticeRole != null)
                bundler.putParcelable(Keys.M_NOTICE_ROLE, this.mNoticeRole);
            if (this.mAllMembers != null)
                bundler.putParcelableArrayList(Keys.M_ALL_MEMBERS, this.mAllMembers);
            if (this.mApkEntity != null)
                bundler.putParcelable(Keys.M_APK_ENTITY, this.mApkEntity);
            if (this.mEntityName != null)
                bundler.putString(Keys.M_ENTITY_NAME, this.mEntityName);
            return bundler;
        }

        /**
         * setFlags replaces the Intent's flags with exactly the accumulated value rather than
         * merging with any existing ones.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetMembersActivity.class);
            intent.putExtras(this.bundle());
            intent.setFlags(this.flags);
            return intent;
        }

        /**
         * Uses the two-argument startActivity only when options were given. Starting from a
         * non-Activity Context normally requires FLAG_ACTIVITY_NEW_TASK, which the caller must add
         * through addFlag.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(this.intent(context));
            } else {
                context.startActivity(this.intent(context), options);
            }
            // Only an Activity can override its pending transition, so other contexts skip this
            // step. When no animation resources were set, both values are 0 and the default
            // transition is replaced by none.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
            }
        }
    }

}
