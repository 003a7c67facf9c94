/*
 * Carries the two launch arguments of DepartmentContactListActivity, a SelectDepartment and a
 * project id, in Intent extras. Builder collects these values along with intent flags, transition
 * animations and start options, puts only the non-null values into a Bundle, and starts the
 * activity. Parser reads a Bundle or Intent back, and its into method copies each present key onto
 * the activity's fields. saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.SelectDepartment;

public class DepartmentContactListActivityBundler {

    public static final String TAG = "DepartmentContactListActivityBundler";

    /**
     * These bundle keys are written by Builder.bundle and read by Parser.
     */
    public interface Keys {
        String M_DEPARTMENT = "m_department";
        String M_PROJECT_ID = "m_project_id";
    }

    public static Bundle saveState(DepartmentContactListActivity target, Bundle state) {
        // No field is saved, so the given bundle comes back unchanged, or a new empty one when
        // state is null.
        Bundle newState = state == null ? new Bundle() : state;
        return newState;
    }

    public static void restoreState(DepartmentContactListActivity target, Bundle newState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null Intent gives a Parser over a null bundle, and so does an Intent with no extras.
        // Such a Parser's getters return null and its has-checks return false.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private SelectDepartment mDepartment;
        private String mProjectId;

        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mDepartment(SelectDepartment mDepartment) {
            this.mDepartment = mDepartment;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags combine with bitwise OR, so adding 0x1 and then 0x4 leaves 0x5.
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

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Null values are left out of the bundle, so the Parser reports them as absent and
            // into leaves the matching field untouched.
            if (mDepartment != null) bundle.putParcelable(Keys.M_DEPARTMENT, mDepartment);
            if (mProjectId != null) bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, DepartmentContactListActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the combined value, which stays 0 if
            // addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition is applied only when context is an Activity; both animation ids stay
            // 0 unless they were set.
            if(context instanceof Activity)((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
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

        public boolean hasMDepartment() {
            return !isNull() && bundle.containsKey(Keys.M_DEPARTMENT);
        }

        public SelectDepartment mDepartment() {
            // Returns null both when the bundle is null and when the key is absent; hasMDepartment
            // tells these cases apart from a stored value.
            return isNull() ? null : (SelectDepartment) bundle.getParcelable(Keys.M_DEPARTMENT);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        /**
         * Only keys present in the bundle overwrite fields, so an absent argument keeps whatever
         * value the target already holds.
         */
        public void into(DepartmentContactListActivity target) {
            if (hasMDepartment()) target.mDepartment = mDepartment();
            if (hasMProjectId()) target.mProjectId = mProjectId();
        }
    }
}
