/*
 * Moves the nine launch arguments of a NewWorkSheetViewTabFragment through an Android Bundle under
 * the names in Keys. Builder gathers values, bundle() writes only those that were set, and
 * create() attaches that bundle as the new fragment's arguments. Parser wraps a bundle that may be
 * null, offering presence checks and typed getters. Its into() copies only the keys that are
 * present onto the fragment's fields. saveState and restoreState carry no fields, so no instance
 * state passes through them.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;

public class NewWorkSheetViewTabFragmentBundler {
    /**
     * Holds the simple class name, "NewWorkSheetViewTabFragmentBundler".
     */
    public static final String TAG = NewWorkSheetViewTabFragmentBundler.class.getSimpleName();

    /**
     * Interface constants are implicitly public static final. Builder writes and Parser reads
     * through these same names, so both sides change together when one is edited.
     */
    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_APP_WORK_SHEET = "m_app_work_sheet";
        String M_APP_SECTION_ID = "m_app_section_id";
        String M_CURRENT_VIEW_ID = "m_current_view_id";
        String M_INTO_COMMENT = "m_into_comment";
        String M_IS_APP_ADMIN_OR_OWNER = "m_is_app_admin_or_owner";
        String M_APP_COLOR = "m_app_color";
        String M_SHARE_URL = "m_share_url";
        String M_GET_TYPE = "m_get_type";
    }

    /**
     * Reads nothing, so no fragment field is restored from savedInstanceState.
     */
    public static void restoreState(final NewWorkSheetViewTabFragment target, final Bundle savedInstanceState) {

    }

    /**
     * Writes no field. It returns the given bundle unchanged, or a new empty Bundle when passed
     * null, so callers always get a non-null result.
     */
    public static Bundle saveState(final NewWorkSheetViewTabFragment target, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    /**
     * The fields use boxed types so that null means "never set". This lets bundle() omit that key
     * entirely.
     */
    public static class Builder {
        private String mAppId;
        private AppWorkSheet mAppWorkSheet;
        private String mAppSectionId;
        private String mCurrentViewId;
        /**
         * Boxed so that an unset value can be told apart from an explicit false.
         */
        private Boolean mIntoComment;
        private Boolean mIsAppAdminOrOwner;
        private String mAppColor;
        private String mShareUrl;
        private Integer mGetType;

        /**
         * Private, so instances come only from build().
         */
        private Builder() {
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
            this.mAppWorkSheet = mAppWorkSheet;
            return this;
        }

        public Builder mAppSectionId(String mAppSectionId) {
            this.mAppSectionId = mAppSectionId;
            return this;
        }

        public Builder mCurrentViewId(String mCurrentViewId) {
            this.mCurrentViewId = mCurrentViewId;
            return this;
        }

        /**
         * The primitive parameter is autoboxed. Once called, the flag cannot be returned to the
         * unset state.
         */
        public Builder mIntoComment(boolean mIntoComment) {
            this.mIntoComment = mIntoComment;
            return this;
        }

        public Builder mIsAppAdminOrOwner(boolean mIsAppAdminOrOwner) {
            this.mIsAppAdminOrOwner = mIsAppAdminOrOwner;
            return this;
        }

        public Builder mAppColor(String mAppColor) {
            this.mAppColor = mAppColor;
            return this;
        }

        public Builder mShareUrl(String mShareUrl) {
            this.mShareUrl = mShareUrl;
            return this;
        }

        /**
         * Boxed into mGetType. Any int, including 0, counts as set and is written.
         */
        public Builder mGetType(int mGetType) {
            this.mGetType = mGetType;
            return this;
        }

        /**
         * Builds a fresh Bundle on every call and puts each key only when its field is non-null.
         * For example, after mAppId("a") and mGetType(2), the bundle holds just M_APP_ID and
         * M_GET_TYPE, so Parser.into changes only mAppId and mGetType.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }

            if (mAppWorkSheet != null) {
                // Stored as a Parcelable, so the sheet object is carried in the bundle rather than
                // by an id.
                bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
            }

            if (mAppSectionId != null) {
                bundle.putString(Keys.M_APP_SECTION_ID, mAppSectionId);
            }

            if (mCurrentViewId != null) {
                bundle.putString(Keys.M_CURRENT_VIEW_ID, mCurrentViewId);
            }

            if (mIntoComment != null) {
                bundle.putBoolean(Keys.M_INTO_COMMENT, mIntoComment);
            }

            if (mIsAppAdminOrOwner != null) {
                bundle.putBoolean(Keys.M_IS_APP_ADMIN_OR_OWNER, mIsAppAdminOrOwner);
            }

            if (mAppColor != null) {
                bundle.putString(Keys.M_APP_COLOR, mAppColor);
            }

            if (mShareUrl != null) {
                bundle.putString(Keys.M_SHARE_URL, mShareUrl);
            }

            if (mGetType != null) {
                // Unboxes the stored Integer. The null check above keeps that from throwing.
                bundle.putInt(Keys.M_GET_TYPE, mGetType);
            }

            return bundle;
        }

        /**
         * Each call makes a new fragment with its own new bundle, so two calls never share one
         * arguments object.
         */
        public NewWorkSheetViewTabFragment create() {
            final NewWorkSheetViewTabFragment fragment = new NewWorkSheetViewTabFragment();
            fragment.setArguments(bundle());

            return fragment;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Every getter and has-check tests isNull first, so a Parser built on a null bundle reports
     * every key as absent and returns null or the caller's default.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        /**
         * Returns null when the bundle is null or the key is absent, which matches
         * Bundle.getString's behavior for a missing key.
         */
        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMAppWorkSheet() {
            return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
        }

        public AppWorkSheet mAppWorkSheet() {
            // The cast is needed because getParcelable is generic over its return type. A missing
            // key yields null.
            return isNull() ? null : (AppWorkSheet) bundle.getParcelable(Keys.M_APP_WORK_SHEET);
        }

        public boolean hasMAppSectionId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_SECTION_ID);
        }

        public String mAppSectionId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_SECTION_ID);
        }

        public boolean hasMCurrentViewId() {
            return !isNull() && bundle.containsKey(Keys.M_CURRENT_VIEW_ID);
        }

        public String mCurrentViewId() {
            return isNull() ? null : bundle.getString(Keys.M_CURRENT_VIEW_ID);
        }

        public boolean hasMIntoComment() {
            return !isNull() && bundle.containsKey(Keys.M_INTO_COMMENT);
        }

        /**
         * Returns defaultVal when there is no bundle or no such key. For example,
         * parse(null).mIntoComment(true) returns true.
         */
        public boolean mIntoComment(boolean defaultVal) {
            return isNull() ? defaultVal : bundle.getBoolean(Keys.M_INTO_COMMENT, defaultVal);
        }

        public boolean hasMIsAppAdminOrOwner() {
            return !isNull() && bundle.containsKey(Keys.M_IS_APP_ADMIN_OR_OWNER);
        }

        public boolean mIsAppAdminOrOwner(boolean defaultVal) {
            return isNull() ? defaultVal : bundle.getBoolean(Keys.M_IS_APP_ADMIN_OR_OWNER, defaultVal);
        }

        public boolean hasMAppColor() {
            return !isNull() && bundle.containsKey(Keys.M_APP_COLOR);
        }

        public String mAppColor() {
            return isNull() ? null : bundle.getString(Keys.M_APP_COLOR);
        }

        public boolean hasMShareUrl() {
            return !isNull() && bundle.containsKey(Keys.M_SHARE_URL);
        }

        public String mShareUrl() {
            return isNull() ? null : bundle.getString(Keys.M_SHARE_URL);
        }

        public boolean hasMGetType() {
            return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
        }

        /**
         * Same rule as the boolean getters. For example, parse(null).mGetType(3) returns 3.
         */
        public int mGetType(int defaultVal) {
            return isNull() ? defaultVal : bundle.getInt(Keys.M_GET_TYPE, defaultVal);
        }

        /**
         * The target must be non-null. A field whose key is absent keeps its current value, so
         * defaults set in the fragment survive a partial bundle.
         */
        public void into(final NewWorkSheetViewTabFragment target) {
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }

            if (hasMAppWorkSheet()) {
                target.mAppWorkSheet = mAppWorkSheet();
            }

            if (hasMAppSectionId()) {
                target.mAppSectionId = mAppSectionId();
            }

            if (hasMCurrentViewId()) {
                target.mCurrentViewId = mCurrentViewId();
            }

            if (hasMIntoComment()) {
                // The field's current value is passed as the default. Since the key is known to
                // exist, that default is used only if the stored value is not a boolean.
                target.mIntoComment = mIntoComment(target.mIntoComment);
            }

            if (hasMIsAppAdminOrOwner()) {
                target.mIsAppAdminOrOwner = mIsAppAdminOrOwner(target.mIsAppAdminOrOwner);
            }

            if (hasMAppColor()) {
                target.mAppColor = mAppColor();
            }

            if (hasMShareUrl()) {
                target.mShareUrl = mShareUrl();
            }

            if (hasMGetType()) {
                target.mGetType = mGetType(target.mGetType);
            }
        }
    }

    /**
     * Accepts null and defers the check to the Parser, so callers can pass getArguments()
     * directly.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

}
