/*
 * Passes search parameters to SearchActivity through Intent extras. Builder collects optional
 * values and writes only the ones that were set into a Bundle under the Keys names; it can also
 * build and start the Intent with flags, options and transition animations. Parser reads the same
 * keys back from a Bundle or an Intent and tolerates a missing bundle. Its into method copies only
 * the values that are present onto the activity's fields, and saveState and restoreState store
 * nothing of their own.
 */
package com.lorbedor.presentation.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SearchActivityBundler {

    public static final String TAG = "SearchActivityBundler";

    /**
     * Returns the given bundle, or a new empty one when it is null, without writing any values
     * into it.
     */
    public static Bundle saveState(SearchActivity target, Bundle bundle) {
        if (bundle == null) bundle = new Bundle();
        return bundle;
    }

    public static void restoreState(SearchActivity target, Bundle bundle) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null Intent gives a Parser over null, whose getters return their defaults or null. An
        // Intent without extras behaves the same way, because getExtras then returns null.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * These fields are boxed so that null means "not set"; bundle() then skips them instead of
         * writing zero or false.
         */
        private Integer mType;
        private String mSelectedCompanyId;
        private String mKeywords;
        private Boolean mShowTaskInitView;
        private Boolean mSyncFirst;
        private Boolean mUserRelateTaskApi;

        private Builder() {
        }

        public Builder mType(int arg) {
            mType = arg;
            return this;
        }

        public Builder mSelectedCompanyId(String arg) {
            mSelectedCompanyId = arg;
            return this;
        }

        public Builder mKeywords(String arg) {
            mKeywords = arg;
            return this;
        }

        public Builder mShowTaskInitView(boolean arg) {
            mShowTaskInitView = arg;
            return this;
        }

        public Builder mSyncFirst(boolean arg) {
            mSyncFirst = arg;
            return this;
        }

        public Builder mUserRelateTaskApi(boolean arg) {
            mUserRelateTaskApi = arg;
            return this;
        }

        /**
         * These launch settings are used only by intent() and start(), never by bundle().
         */
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        public Builder addFlag(int arg) {
            // Flags are OR-ed together, so repeated calls add up: addFlag(0x1) followed by
            // addFlag(0x4) gives 0x5.
            flags |= arg;
            return this;
        }

        public Builder enterAnimRes(int arg) {
            enterAnimRes = arg;
            return this;
        }

        public Builder exitAnimRes(int arg) {
            exitAnimRes = arg;
            return this;
        }

        public Builder options(Bundle arg) {
            options = arg;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Each key is written only if its setter was called, which lets the Parser's
            // has-methods tell an unset value apart from a default.
            if (mType != null) bundle.putInt(Keys.M_TYPE, mType);
            if (mSelectedCompanyId != null)
                bundle.putString(Keys.M_SELECTED_COMPANY_ID, mSelectedCompanyId);
            if (mKeywords != null) bundle.putString(Keys.M_KEYWORDS, mKeywords);
            if (mShowTaskInitView != null)
                bundle.putBoolean(Keys.M_SHOW_TASK_INIT_VIEW, mShowTaskInitView);
            if (mSyncFirst != null) bundle.putBoolean(Keys.M_SYNC_FIRST, mSyncFirst);
            if (mUserRelateTaskApi != null)
                bundle.putBoolean(Keys.M_USER_RELATE_TASK_API, mUserRelateTaskApi);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SearchActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the accumulated set. Starting from a
            // non-Activity context requires FLAG_ACTIVITY_NEW_TASK to have been added.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Transition animations need an Activity, so with any other Context they are skipped.
            // If neither resource was set, both are 0, which Android treats as no animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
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

        /**
         * The has-methods tell a missing key apart from a stored value equal to the default, which
         * the getters that take defaults cannot do.
         */
        public boolean hasMType() {
            return !isNull() && bundle.containsKey(Keys.M_TYPE);
        }

        /**
         * getInt returns defaultValue when the key is absent, and the null check gives the same
         * result when there is no bundle.
         */
        public int mType(int defaultValue) {
            return !isNull() ? bundle.getInt(Keys.M_TYPE, defaultValue) : defaultValue;
        }

        public boolean hasMSelectedCompanyId() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_COMPANY_ID);
        }

        /**
         * The String getters take no default and return null when the key or the bundle is
         * missing.
         */
        public String mSelectedCompanyId() {
            return isNull() ? null : bundle.getString(Keys.M_SELECTED_COMPANY_ID);
        }

        public boolean hasMKeywords() {
            return !isNull() && bundle.containsKey(Keys.M_KEYWORDS);
        }

        public String mKeywords() {
            return isNull() ? null : bundle.getString(Keys.M_KEYWORDS);
        }

        public boolean hasMShowTaskInitView() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_TASK_INIT_VIEW);
        }

        public boolean mShowTaskInitView(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.M_SHOW_TASK_INIT_VIEW, defaultValue) : defaultValue;
        }

        public boolean hasMSyncFirst() {
            return !isNull() && bundle.containsKey(Keys.M_SYNC_FIRST);
        }

        public boolean mSyncFirst(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.M_SYNC_FIRST, defaultValue) : defaultValue;
        }

        public boolean hasMUserRelateTaskApi() {
            return !isNull() && bundle.containsKey(Keys.M_USER_RELATE_TASK_API);
        }

        public boolean mUserRelateTaskApi(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.M_USER_RELATE_TASK_API, defaultValue) : defaultValue;
        }

        /**
         * A field is assigned only when its key is present. The field's current value is passed as
         * the default, so a key holding a value of another type makes the typed getter return that
         * default and leaves the field unchanged.
         */
        public void into(SearchActivity target) {
            if (hasMType()) target.mType = mType(target.mType);
            if (hasMSelectedCompanyId()) target.mSelectedCompanyId = mSelectedCompanyId();
            if (hasMKeywords()) target.mKeywords = mKeywords();
            if (hasMShowTaskInitView()) target.mShowTaskInitView = mShowTaskInitView(target.mShowTaskInitView);
            if (hasMSyncFirst()) target.mSyncFirst = mSyncFirst(target.mSyncFirst);
            if (hasMUserRelateTaskApi()) target.mUserRelateTaskApi = mUserRelateTaskApi(target.mUserRelateTaskApi);
        }
    }

    /**
     * Builder and Parser both use these strings. Renaming one means intents built under the old
     * name can no longer be read.
     */
    public interface Keys {
        String M_TYPE = "m_type";
        String M_SELECTED_COMPANY_ID = "m_selected_company_id";
        String M_KEYWORDS = "m_keywords";
        String M_SHOW_TASK_INIT_VIEW = "m_show_task_init_view";
        String M_SYNC_FIRST = "m_sync_first";
        String M_USER_RELATE_TASK_API = "m_user_relate_task_api";
    }
}
