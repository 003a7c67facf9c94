/*
 * Builds and reads the launch extras for the share-folder creation screen, and saves part of its
 * state across recreation. Builder collects optional arguments, puts only the non-null ones into a
 * Bundle under the Keys names, and starts the activity. Parser reads the same keys back, and its
 * into method copies each present value onto the activity's fields. saveState and restoreState
 * handle only defaultCompany, under a separate key, so the other arguments are not part of saved
 * state.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;

import in.workarounds.bundler.annotations.Utils;

public class CreateShareFolderActivityBundler {

    public static final String TAG = "CreateShareFolderActivityBundler";

    /**
     * Extra names shared by Builder.bundle and Parser, so both sides always use the same strings.
     */
    public interface Keys {
        String DEFAULT_COMPANY = "default_company";
        String M_APP_ID = "m_app_id";
        String M_PROJECTID = "m_projectid";
        String M_CLASS = "m_class";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null Intent gives a Parser whose has-checks all return false and whose getters all
        // return null.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    /**
     * Writes defaultCompany under "defaultCompany", which differs from the launch key
     * "default_company". A null company is left out, and a new Bundle is created when none is
     * passed.
     */
    public static Bundle saveState(CreateShareFolderActivity activity, Bundle bundle) {
        if (bundle == null)
            bundle = new Bundle();

        if (activity.defaultCompany != null)
            bundle.putParcelable("defaultCompany", activity.defaultCompany);
        return bundle;
    }

    public static void restoreState(CreateShareFolderActivity activity, Bundle bundle) {
        if (bundle == null)
            return;
        // Leaves the field unchanged when the saved state has no company.
        if (bundle.containsKey("defaultCompany")) {
            activity.defaultCompany = (Company) bundle.getParcelable("defaultCompany");
        }
    }

    public static class Builder {
        private Company defaultCompany;
        private String mAppId;
        private String mProjectid;
        private Class mClass;
        /**
         * addFlag ORs flags together; for example, adding 0x1 and then 0x4 gives 0x5.
         */
        private int flags;
        /**
         * Both animation ids default to 0 and are passed to overridePendingTransition unchanged.
         */
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder defaultCompany(Company defaultCompany) {
            this.defaultCompany = defaultCompany;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mProjectid(String mProjectid) {
            this.mProjectid = mProjectid;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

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
         * Null arguments are left out rather than stored, so Parser's has-checks can tell a set
         * argument from an unset one. mClass is stored with putSerializable because Class
         * implements Serializable.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.defaultCompany != null)
                bundle.putParcelable(Keys.DEFAULT_COMPANY, this.defaultCompany);
            if (this.mAppId != null)
                bundle.putString(Keys.M_APP_ID, this.mAppId);
            if (this.mProjectid != null)
                bundle.putString(Keys.M_PROJECTID, this.mProjectid);
            if (this.mClass != null)
                bundle.putSerializable(Keys.M_CLASS, this.mClass);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, CreateShareFolderActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the new Intent's flags with the value accumulated by addFlag.
            intent.setFlags(this.flags);
            return intent;
        }

        /**
         * When options are set they go to the two-argument startActivity. The transition override
         * applies only when context is an Activity.
         */
        public void start(Context context) {
            if (options == null)
                context.startActivity(intent(context));
            else
                context.startActivity(intent(context), options);
            if (context instanceof Activity)
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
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

        public boolean hasDefaultCompany() {
            return !isNull() && bundle.containsKey(Keys.DEFAULT_COMPANY);
        }

        public Company defaultCompany() {
            return isNull() ? null :
                    (Company) bundle.getParcelable(Keys.DEFAULT_COMPANY);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMProjectid() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECTID);
        }

        public String mProjectid() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECTID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the other getters, this one checks the key first and passes the stored value
         * through Utils.silentCast with a null fallback, tagged with TAG.
         */
        public Class mClass() {
            return !hasMClass() ? null :
                    (Class) Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class",
                            null, TAG);
        }

        /**
         * Copies only the keys that are present, so a field whose argument the caller never set
         * keeps its current value.
         */
        public void into(CreateShareFolderActivity activity) {
            if (hasDefaultCompany())
                activity.defaultCompany = defaultCompany();
            if (hasMAppId())
                activity.mAppId = mAppId();
            if (hasMProjectid())
                activity.mProjectid = mProjectid();
            if (hasMClass())
                activity.mClass = mClass();
        }
    }

}
