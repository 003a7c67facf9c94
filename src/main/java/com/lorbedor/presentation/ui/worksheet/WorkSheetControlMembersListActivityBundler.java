/*
 * Passes launch arguments to WorkSheetControlMembersListActivity through an Intent bundle. Builder
 * collects values, writes only those that were set, and starts the activity with optional flags,
 * options and transition animations. Parser reads a Bundle or Intent back and, through into,
 * copies each present key onto the activity's fields. The key strings in Keys must match the
 * literals used in bundle() and Parser, because both use the literals directly.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorkSheetControlMembersListActivityBundler {
    public static final String TAG = "WorkSheetControlMembersListActivityBundler";

    /**
     * Public names for the bundle keys. They mirror the literals that bundle() writes and Parser
     * reads.
     */
    public interface Keys {
        String M_DATA_LIST = "m_data_list";
        String HAS_EDIT_PERMISSION = "has_edit_permission";
        String M_CLASS = "m_class";
        String M_ID = "m_id";
    }

    /**
     * No activity field is persisted. The given state is returned unchanged, or a fresh Bundle
     * when state is null.
     */
    @SuppressWarnings("unused")
    public static Bundle saveState(WorkSheetControlMembersListActivity target, Bundle state) {
        Bundle bundler = state == null ? new Bundle() : state;
        return bundler;
    }

    /**
     * Does nothing, matching saveState, which stores nothing.
     */
    @SuppressWarnings("unused")
    public static void restoreState(WorkSheetControlMembersListActivity target, Bundle state) {
    }

    public static class Builder {
        private ArrayList<Contact> mDataList;
        /**
         * Boxed so that "never set" (null) is distinct from false. Only a set value is written to
         * the bundle.
         */
        private Boolean hasEditPermission;
        private Class mClass;
        private String mId;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mDataList(ArrayList<Contact> mDataList) {
            this.mDataList = mDataList;
            return this;
        }


        public Builder hasEditPermission(boolean hasEditPermission) {
            this.hasEditPermission = hasEditPermission;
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

        /**
         * Flags accumulate by OR. For example, addFlag(0x10000000) then addFlag(0x4000000) gives
         * 0x14000000.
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
         * A null field writes no key, so Parser's has-checks report it absent and into leaves the
         * activity's default.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mDataList != null) {
                bundle.putParcelableArrayList("m_data_list", mDataList);
            }
            if (hasEditPermission != null) {
                bundle.putBoolean("has_edit_permission", hasEditPermission);
            }
            if (mClass != null) {
                bundle.putSerializable("m_class", mClass);
            }
            if (mId != null) {
                bundle.putString("m_id", mId);
            }
            return bundle;
        }

        public Intent intent(android.content.Context context) {
            Intent intent = new Intent(context, com.lorbedor.presentation.ui.worksheet.WorkSheetControlMembersListActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with the accumulated value.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Options are used only when supplied. The transition override applies only when the
         * context is an Activity; when no resources were set, both ids are 0.
         */
        public void start(android.content.Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof android.app.Activity) {
                android.app.Activity activity = (android.app.Activity) context;
                activity.overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static WorkSheetControlMembersListActivityBundler.Builder build() {
        return new WorkSheetControlMembersListActivityBundler.Builder();
    }











    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Every reader checks this first, so a Parser built from a null intent or null extras
         * returns null or the default instead of failing.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMDataList() {
            return !isNull() && bundle.containsKey("m_data_list");
        }

        public ArrayList<Contact> mDataList() {
            if (isNull()) return null;
            return bundle.<Contact>getParcelableArrayList("m_data_list");
        }

        public boolean hasHasEditPermission() {
            return !isNull() && bundle.containsKey("has_edit_permission");
        }

        /**
         * The caller's default is returned when the bundle is null or has no such key.
         */
        public boolean hasEditPermission(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean("has_edit_permission", defaultValue) : defaultValue;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey("m_class");
        }

        public Class mClass() {
            // The key is checked first, so a missing key returns null. The stored value is then
            // converted through silentCast.
            if(!hasMClass()) return null;
            Object target = bundle.getSerializable("m_class");
            return (Class) Utils.<Class>silentCast("mClass", target, "java.lang.Class", null, "WorkSheetControlMembersListActivityBundler");
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey("m_id");
        }

        public String mId() {
            return isNull() ? null : bundle.getString("m_id");
        }

        /**
         * Only keys present in the bundle overwrite fields. The boolean passes its current value
         * as the default, so an absent key keeps false.
         */
        public void into(WorkSheetControlMembersListActivity target) {
            if (hasMDataList()) {
                target.mDataList = (java.util.ArrayList<com.lorbedor.data.model.local.Contact>)mDataList();
            }
            if (hasHasEditPermission()) {
                target.hasEditPermission = (boolean)hasEditPermission(target.hasEditPermission);
            }
            if (hasMClass()) {
                target.mClass = (java.lang.Class)mClass();
            }
            if (hasMId()) {
                target.mId = (java.lang.String)mId();
            }

        }
    }

    public static WorkSheetControlMembersListActivityBundler.Parser parse(Bundle bundle) {
        return new WorkSheetControlMembersListActivityBundler.Parser(bundle);
    }

    /**
     * A null intent gives a Parser over a null bundle, which reports every key as absent.
     */
    public static WorkSheetControlMembersListActivityBundler.Parser parse(Intent intent) {
        if (intent == null) return new WorkSheetControlMembersListActivityBundler.Parser(null);
        return parse(intent.getExtras());
    }
}
