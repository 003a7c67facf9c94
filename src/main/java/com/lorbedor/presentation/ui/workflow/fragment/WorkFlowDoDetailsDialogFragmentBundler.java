/*
 * Carries the launch arguments of WorkFlowDoDetailsDialogFragment through a Bundle and back into
 * the fragment's fields. Builder collects optional values, bundle() writes only those that were
 * set, and create() attaches that bundle as a new fragment's arguments. Parser wraps a bundle that
 * may be null, and into() copies each key that is present onto the matching fragment field. Both
 * sides share the string keys in Keys, so a key must stay identical for writing and reading.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class WorkFlowDoDetailsDialogFragmentBundler {
        public static final String TAG = "WorkFlowDoDetailsDialogFragmentBundler";
        public interface Keys {
                String M_APP_ID = "m_app_id";
                String M_WORKSHEET_ID = "m_worksheet_id";
                String M_WORK_SHEET_VIEW = "m_work_sheet_view";
                String M_GET_TYPE = "m_get_type";
        }

        public static Bundle saveState(WorkFlowDoDetailsDialogFragment object, Bundle savedState) {
                // Reuses the caller's bundle when one is given and otherwise makes a new one; no
                // fragment field is written into it.
                Bundle bundle = savedState == null ? new Bundle() : savedState;
                return bundle;
        }

        public static void restoreState(WorkFlowDoDetailsDialogFragment object, Bundle savedState) {
        }

        public static Builder build() {
                return new Builder();
        }

        /**
         * The bundle may be null; the Parser then reports every key as absent and its getters
         * return null or the supplied default.
         */
        public static Parser parse(Bundle bundle) {
                return new Parser(bundle);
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
                 * The has-checks test key presence, not value, so a key stored with a null value
                 * still counts as present.
                 */
                public boolean hasMAppId() {
                        return (!isNull() && bundle.containsKey(Keys.M_APP_ID));
                }

                public String mAppId() {
                        return (isNull() ? null : bundle.getString(Keys.M_APP_ID));
                }

                public boolean hasMWorksheetId() {
                        return (!isNull() && bundle.containsKey(Keys.M_WORKSHEET_ID));
                }

                public String mWorksheetId() {
                        return (isNull() ? null : bundle.getString(Keys.M_WORKSHEET_ID));
                }

                public boolean hasMWorkSheetView() {
                        return (!isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW));
                }

                /**
                 * Returns null when the bundle is null or the key is missing.
                 */
                public WorkSheetView mWorkSheetView() {
                        return (isNull() ? null : (WorkSheetView)bundle.getParcelable(Keys.M_WORK_SHEET_VIEW));
                }

                public boolean hasMGetType() {
                        return (!isNull() && bundle.containsKey(Keys.M_GET_TYPE));
                }

                /**
                 * The fallback is returned when the bundle is null or lacks the key; for example,
                 * mGetType(-1) on an empty bundle yields -1.
                 */
                public int mGetType(int $default) {
                        return (!isNull() ? bundle.getInt(Keys.M_GET_TYPE, $default) : $default);
                }

                /**
                 * Only keys present in the bundle overwrite fields, so missing keys leave the
                 * fragment's current values in place; mGetType passes the field's own value as its
                 * fallback for the same reason.
                 */
                public void into(WorkFlowDoDetailsDialogFragment object) {
                        if (hasMAppId()) object.mAppId = mAppId();
                        if (hasMWorksheetId()) object.mWorksheetId = mWorksheetId();
                        if (hasMWorkSheetView()) object.mWorkSheetView = mWorkSheetView();
                        if (hasMGetType()) object.mGetType = mGetType(object.mGetType);
                }
        }

        public static class Builder {
                private String mAppId;
                private String mWorksheetId;
                private WorkSheetView mWorkSheetView;
                /**
                 * Boxed so that "never set" (null) differs from 0; when it is unset, bundle()
                 * omits the key and the fragment keeps its own default.
                 */
                private Integer mGetType;

                private Builder() {
                }

                public Builder mAppId(String value) {
                        mAppId = value;
                        return this;
                }

                public Builder mWorksheetId(String value) {
                        mWorksheetId = value;
                        return this;
                }

                public Builder mWorkSheetView(WorkSheetView value) {
                        mWorkSheetView = value;
                        return this;
                }

                public Builder mGetType(int value) {
                        mGetType = value;
                        return this;
                }

                /**
                 * Each value is written only when set; for example, a Builder given only
                 * mAppId("a") yields a bundle holding just m_app_id, and into() then leaves the
                 * other three fields untouched.
                 */
                public Bundle bundle() {
                        Bundle bundle = new Bundle();
                        if (mAppId != null) bundle.putString(Keys.M_APP_ID, mAppId);
                        if (mWorksheetId != null) bundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
                        if (mWorkSheetView != null) bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
                        if (mGetType != null) bundle.putInt(Keys.M_GET_TYPE, mGetType);
                        return bundle;
                }

                /**
                 * Arguments are set on the fresh instance before it is attached to any
                 * FragmentManager, where setArguments can fail once the fragment's state has been
                 * saved.
                 */
                public WorkFlowDoDetailsDialogFragment create() {
                        WorkFlowDoDetailsDialogFragment fragment = new WorkFlowDoDetailsDialogFragment();
                        fragment.setArguments(bundle());
                        return fragment;
                }

        }

}
